package news.android.server.service.entity;

/**
 * Response of RetrofitService.lunbo. No member is read yet.
 */
public class Book {

    public static class DataBean {
    }
}
