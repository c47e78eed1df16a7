/*
 * Connects a Sms_zcView to a Sms_zcBizImpl it builds itself. register reads phone, password and
 * phone code from the view at the moment it is called, so the view must hold final input by then.
 * A body code of 200 shows a toast and calls onSms_zcSuccess, other codes go to onViewFailure, and
 * HTTP or network failures go to onServerFailure.
 */
package news.android.server.presenter;

import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_zcBiz;
import news.android.server.impl.Sms_zcBizImpl;
import news.android.server.view.Sms_zcView;
import news.android.utils.ToastUtil;

public class Sms_zcPresenter {
    private Sms_zcView sms_zcView;
    private Sms_zcBiz sms_zcBiz;

    public Sms_zcPresenter(Sms_zcView sms_zcView){
        this.sms_zcView = sms_zcView;
        sms_zcBiz = new Sms_zcBizImpl();
    }

    public void register(){
        sms_zcBiz.register(sms_zcView.getPhone(),sms_zcView.getPassword(),
                sms_zcView.getPhoneCode(), new Sms_zcBiz.OnSmszc_Onsuccess() {
            @Override
            public void onSms_zcResponse(ResultModel resultModel) {
                // The code here comes from the body, so an HTTP 2xx reply with body code 400 is
                // reported through onViewFailure.
                if(resultModel.getCode() == 200){
                    ToastUtil.showToast("注册成功");
                    sms_zcView.onSms_zcSuccess(resultModel);
                }else{
                    sms_zcView.onViewFailure(resultModel);
                }
            }

            @Override
            public void onSms_zcFailure(String msg) {
                sms_zcView.onServerFailure(msg);
            }
        });
    }
}
