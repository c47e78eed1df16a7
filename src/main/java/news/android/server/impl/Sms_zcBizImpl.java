/*
 * Sends phone, password and the int code to the inherited mApiService's register call and reports
 * back through OnSmszc_Onsuccess. A 2xx HTTP status delivers the parsed body whatever its inner
 * code. Any other status delivers response.message(), and a network or conversion failure delivers
 * the throwable's message.
 */
package news.android.server.impl;

import android.util.Log;

import news.android.api.BaseBiz;
import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_zcBiz;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sms_zcBizImpl extends BaseBiz implements Sms_zcBiz {
    @Override
    public void register(String phone, String password, int code, final OnSmszc_Onsuccess onSmszc_onsuccess) {
        // The call is queued, so register returns before the server replies.
        mApiService.register(phone, password, code).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.isSuccessful()) {
                    Log.i("返回", "onResponse: ");
                    onSmszc_onsuccess.onSms_zcResponse(response.body());
                } else {
                    Log.i("返回", "failure ");
                    onSmszc_onsuccess.onSms_zcFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                onSmszc_onsuccess.onSms_zcFailure(t.getMessage());
            }
        });
    }
}
