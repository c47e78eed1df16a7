/*
 * Connects a Sms_yzmView to a Sms_yzmBizImpl it builds itself. sms_yzm reads the phone from the
 * view when called and requests a code. On the reply, body code 200 shows a toast and calls
 * onSms_yzmSuccess, any other body code calls onViewFailure, and transport or HTTP failures call
 * onServerFailure with the message.
 */
package news.android.server.presenter;

import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_yzmBiz;
import news.android.server.impl.Sms_yzmBizImpl;
import news.android.server.view.Sms_yzmView;
import news.android.utils.ToastUtil;

public class Sms_yzmPresenter {
    private Sms_yzmView sms_yzmView;
    private Sms_yzmBiz sms_yzmBiz;

    public Sms_yzmPresenter(Sms_yzmView sms_yzmView){
        this.sms_yzmView = sms_yzmView;
        sms_yzmBiz = new Sms_yzmBizImpl();
    }

    public void sms_yzm(){
        sms_yzmBiz.sms_yzm(sms_yzmView.getPhone(), new Sms_yzmBiz.OnSms_yzmSuccess() {
            @Override
            public void onSms_yzmResponse(ResultModel model) {
                // The 200 compared here is the server's own body code, separate from the HTTP
                // status already checked in the impl.
                if(model.getCode() == 200){
                    ToastUtil.showToast("成功了");
                    sms_yzmView.onSms_yzmSuccess(model);
                }else{
                    sms_yzmView.onViewFailure(model);
                }
            }

            @Override
            public void onSms_yzmFailure(String msg) {
                sms_yzmView.onServerFailure(msg);
            }
        });
    }
}
