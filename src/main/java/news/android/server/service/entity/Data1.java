package news.android.server.service.entity;

/**
 * Response of RetrofitService.jgjdnr: data is the article HTML.
 */
public class Data1 {

    private String data;

    public String getData() {
        return data;
    }
}
