/*
 * Fetches ResultModel<Lunbotu> from the inherited mApiService with no arguments and forwards the
 * outcome to OnSms_lbtSuccess. The interface callback takes a raw ResultModel, so the Lunbotu type
 * parameter is dropped when the body is passed on. Non-2xx statuses send the reason phrase, and
 * transport or conversion errors send the throwable message.
 */
package news.android.server.impl;

import android.util.Log;

import news.android.api.BaseBiz;
import news.android.server.base.Lunbotu;
import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_lbtBiz;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sms_lbtBizImpl extends BaseBiz implements Sms_lbtBiz {
    @Override
    public void sms_lbt(final OnSms_lbtSuccess onSms_lbtSuccess) {
        // This is asynchronous: sms_lbt returns before any reply, and only one callback fires per
        // call.
        mApiService.lunbo().enqueue(new Callback<ResultModel<Lunbotu>>() {
            @Override
            public void onResponse(Call<ResultModel<Lunbotu>> call, Response<ResultModel<Lunbotu>> response) {
                if (response.isSuccessful()) {
                    Log.i("返回", "onResponse: ");
                    onSms_lbtSuccess.onSms_lbtResponse(response.body());
                } else {
                    Log.i("返回", "failure ");
                    onSms_lbtSuccess.onSms_lbtFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultModel<Lunbotu>> call, Throwable t) {
                onSms_lbtSuccess.onSms_lbtFailure(t.getMessage());
            }
        });
    }
}
