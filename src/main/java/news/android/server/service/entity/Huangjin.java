/*
 * Holds the huangjin reply as a list of items with four string fields, read through getters; the
 * field names must match the JSON keys for Gson to fill them.
 */
package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.huangjin:
 * data : [{"timestamp":"..","title":"..","url":"..","video_id":".."}]
 */
public class Huangjin {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String timestamp;
        private String title;
        private String url;
        private String video_id;

        public String getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideo_id() {
            return video_id;
        }

        /**
         * Declares no members, and no field in this file has this type.
         */
        public static class TagBean {
        }
    }
}
