/*
 * Plain mutable holder of five values: three strings for time, title and a link, a second link
 * string, and an int id, each with its own unchecked getter and setter.
 */
package news.android.base;

/**
 * One news or banner item as the lists show it.
 */
public class Newsbase {
    private String time;
    private String title;
    /**
     * news_url and url are separate fields; setting one leaves the other as it was, null by
     * default.
     */
    private String news_url;
    private String url;
    private int id;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
