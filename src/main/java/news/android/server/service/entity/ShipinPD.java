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

        public static class ListBean {
            private String mp4;
            private String title;
            private String img;

            public String getMp4() {
                return mp4;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
