/*
 * Holds a paged reply: one data object with a paging id and a list of items, each with link, name,
 * time and title strings, filled by Gson from matching key names.
 */
package news.android.server.service.entity;

import java.util.List;

/**
 * Response of RetrofitService.jieshuo and qhjs:
 * data : {"id":12,"list":[{"url":"..","name":"..","time":"..","title":".."}]}, id = the next page's id.
 */
public class Jieshuo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it stays 0 when the reply has no id key.
         */
        private int id;
        /**
         * Null, not empty, when the reply has no list key, so callers check before iterating.
         */
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String url;
            private String name;
            private String time;
            private String title;

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
