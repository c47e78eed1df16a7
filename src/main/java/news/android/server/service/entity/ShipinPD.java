package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.shipinpd: data : [{"list":[{"mp4":"..","title":"..","img":".."}]}]
 */
public class ShipinPD {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** The same fields as Shipin's items. */
        public static class ListBean extends Shipin.DataBean {
        }
    }
}
