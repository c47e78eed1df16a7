/*
 * Runs the login call on the inherited mApiService and maps its outcome onto the caller's
 * OnSms_dlSuccess. A 2xx HTTP reply hands over the parsed body. Any other status passes the HTTP
 * reason phrase. A network or conversion error passes the throwable's message, which can be null.
 */
package news.android.server.impl;

import android.util.Log;

import news.android.api.BaseBiz;
import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_dlBiz;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sms_dlBizImpl extends BaseBiz implements Sms_dlBiz {
    @Override
    public void login(String sms_phone, String sms_password, final OnSms_dlSuccess onSms_dlSuccess) {
        // enqueue returns at once, and Retrofit later runs exactly one of the two callbacks below.
        mApiService.login(sms_phone, sms_password).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel>
                    response) {
                // isSuccessful covers only the HTTP status, so a 2xx reply whose body reports an
                // error still goes to onSms_dlResponse.
                if (response.isSuccessful()) {
                    Log.i("返回", "onResponse: ");
                    onSms_dlSuccess.onSms_dlResponse(response.body());
                } else {
                    Log.i("返回", "failure ");
                    onSms_dlSuccess.onSms_dlFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                onSms_dlSuccess.onSms_dlFailure(t.getMessage());
            }
        });
    }
}
