package news.android.server.base;

/**
 * Reply of the ApiService calls: the body code (200 = success) and the reply's data.
 */
public class ResultModel<T> {
    private int code;
    private T data;

    public int getCode() { return code; }

    public T getData() { return data; }
}
