/*
 * Read-only holder for a carousel list whose entries carry image, title and link strings; with
 * private fields and no setters, only reflection such as Gson fills them.
 */
package news.android.server.base;

import java.util.List;

/**
 * Carousel of ApiService.lunbo: data : {"list":[{"image":"..","title":"..","url":".."}]}
 */
public class Lunbotu {
    /**
     * Null when not filled; getList returns this list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String image;
        private String title;
        private String url;

        public String getImage() { return image; }

        public String getTitle() { return title; }

        public String getUrl() { return url; }
    }
}
