/*
 * Asks the inherited mApiService for a code for the given phone and relays the reply to
 * OnSms_yzmSuccess. The body is typed ResultModel<Duanxin> here, but it reaches the listener as a
 * raw ResultModel. A 2xx status forwards the body. Other statuses forward the HTTP reason phrase,
 * and thrown errors forward their message.
 */
package news.android.server.impl;

import android.util.Log;

import news.android.api.BaseBiz;
import news.android.server.base.Duanxin;
import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_yzmBiz;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sms_yzmBizImpl extends BaseBiz implements Sms_yzmBiz {
    @Override
    public void sms_yzm(String phone, final OnSms_yzmSuccess onSms_yzmSuccess) {
        // The phone string is passed through unchanged, with no format check before the request is
        // queued.
        mApiService.sms_yzm(phone).enqueue(new Callback<ResultModel<Duanxin>>() {
            @Override
            public void onResponse(Call<ResultModel<Duanxin>> call,
                                   Response<ResultModel<Duanxin>> response) {
                if (response.isSuccessful()) {
                    Log.i("返回", "onResponse: ");
                    onSms_yzmSuccess.onSms_yzmResponse(response.body());
                } else {
                    Log.i("返回", "failure ");
                    onSms_yzmSuccess.onSms_yzmFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultModel<Duanxin>> call, Throwable t) {
                onSms_yzmSuccess.onSms_yzmFailure(t.getMessage());
            }
        });
    }
}
