/*
 * Builds a Retrofit client in each constructor call and hands subclasses the ApiService proxy it
 * creates.
 */
package news.android.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * <p>
 *     描述：业务逻辑基类
 * </p>
 */
public class BaseBiz {
    protected ApiService mApiService;

    public BaseBiz() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("news.server", ApiService.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

}
