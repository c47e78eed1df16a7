/*
 * Connects a Sms_dlView to its own Sms_dlBizImpl. login reads phone and password from the view at
 * call time, then routes the reply one of three ways: body code 200 goes to onSms_dlSuccess, any
 * other body code to onViewFailure, and transport or HTTP failures to onServerFailure.
 */
package news.android.server.presenter;

import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_dlBiz;
import news.android.server.impl.Sms_dlBizImpl;
import news.android.server.view.Sms_dlView;

public class Sms_dlPresenter {
    private Sms_dlView sms_dlView;
    private Sms_dlBiz sms_dlBiz;

    public Sms_dlPresenter(Sms_dlView sms_dlView){
        this.sms_dlView = sms_dlView;
        sms_dlBiz = new Sms_dlBizImpl();
    }

    public void login(){
        sms_dlBiz.login(sms_dlView.getPhone(), sms_dlView.getPassword(), new Sms_dlBiz.OnSms_dlSuccess() {
            @Override
            public void onSms_dlResponse(ResultModel model) {
                // This tests the code inside the body, not the HTTP status: an HTTP 200 reply
                // whose body code is 500 goes to onViewFailure.
                if(model.getCode() == 200){
                    sms_dlView.onSms_dlSuccess(model);
                }else{
                    sms_dlView.onViewFailure(model);
                }
            }

            @Override
            public void onSms_dlFailure(String msg) {
                sms_dlView.onServerFailure(msg);
            }
        });
    }
}
