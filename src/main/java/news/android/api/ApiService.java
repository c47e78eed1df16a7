/*
 * Declares the Retrofit endpoints for carousel images, sending an SMS code, login and
 * registration, each path resolved against a base URL. The POST calls send form-encoded fields
 * rather than JSON.
 */
package news.android.api;

import news.android.server.base.Duanxin;
import news.android.server.base.Lunbotu;
import news.android.server.base.ResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * <p>
 *     描述：接口管理类
 * </p>
 */

public interface ApiService {
    /**
     * Endpoint paths below are relative and get appended to this base, so it needs its trailing
     * slash.
     */
    String BASE_URL = "https://203.0.113.1/index.php/";
    String LUNBO_API = "Home/interface2/caijing_turns_img";
    String LOGIN_API = "home/user/login";//登录接口
    String CODE_API = "home/sms/sendSms";//发送验证码接口
    String REGISTER_API = "home/user/register";//注册接口

    @GET(LUNBO_API)
    Call<ResultModel<Lunbotu>> lunbo();

    /**
     * Only the phone field is posted; the reply is parsed into a ResultModel carrying Duanxin.
     */
    @POST(CODE_API)
    @FormUrlEncoded
    Call<ResultModel<Duanxin>> sms_yzm(@Field("phone") String phone);

    /**
     * The raw ResultModel type leaves the payload type unspecified for Gson.
     */
    @POST(LOGIN_API)
    @FormUrlEncoded
    Call<ResultModel> login(@Field("phone") String phone,
                                @Field("password") String password);

    @POST(REGISTER_API)
    @FormUrlEncoded
    Call<ResultModel> register(@Field("phone") String phone,
                                        @Field("password") String password,
                                        @Field("code") int code);
}
