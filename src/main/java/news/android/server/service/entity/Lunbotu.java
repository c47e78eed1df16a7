/*
 * Holds the lunbotu reply as a flat list of carousel entries, each with image, title and link
 * strings and an int id, filled by Gson from matching key names.
 */
package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.lunbotu:
 * data : [{"image":"..","newsTitle":"..","newsUrl":"..","id":5}]
 */
public class Lunbotu {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String newsTitle;
        private String newsUrl;
        /**
         * Stays 0 when an entry has no id key.
         */
        private int id;

        public String getImage() {
            return image;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public int getId() {
            return id;
        }
    }
}
