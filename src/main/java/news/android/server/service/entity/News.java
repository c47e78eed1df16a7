/*
 * Holds a paged news reply: data carries the paging id and a list of items, each with publish
 * time, title, image, link and its own id. Gson fills the fields by matching key names.
 */
package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.news, yuanyou, xiayiye and detals:
 * data : {"id":100,"list":[{"publishTime":"2017-10-27 12:40:00","newsTitle":"..","image":"..",
 * "appNewsUrl":"..","id":101}]}, data.id = the maxid of the next page.
 */
public class News {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Separate from each item's id; it is 0 when the key is absent.
         */
        private int id;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Kept as the server's text; nothing here parses it into a date or time value.
             */
            private String publishTime;
            private String newsTitle;
            private String image;
            private String appNewsUrl;
            private int id;

            public String getPublishTime() {
                return publishTime;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getImage() {
                return image;
            }

            public String getAppNewsUrl() {
                return appNewsUrl;
            }

            public int getId() {
                return id;
            }
        }
    }
}
