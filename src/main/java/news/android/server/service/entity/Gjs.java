/*
 * Holds the gjs reply as a list of four-string items; Gson fills the private fields by name, so
 * each field name must match its JSON key.
 */
package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.gjs: data : [{"title":"..","time":"..","img":"..","url":".."}]
 */
public class Gjs {

    /**
     * Stays null when the reply lacks the data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
