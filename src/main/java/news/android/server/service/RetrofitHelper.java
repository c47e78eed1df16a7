package news.android.server.service;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RetrofitService. The context is not needed (callers may pass null). The server
 * address (serverUrl) is read on each getInstance.
 */
public class RetrofitHelper {
    private Retrofit mRetrofit;

    private RetrofitHelper() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(serverUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance(Context context) {
        return new RetrofitHelper();
    }

    /** The server's base URL: the system property news.server, else the address the app names. */
    public static String serverUrl() {
        return System.getProperty("news.server", "http://203.0.113.10/index.php/");
    }

    public RetrofitService getServer() {
        return mRetrofit.create(RetrofitService.class);
    }
}
