/*
 * Connects a Sms_lbtView to a Sms_lbtBizImpl it builds itself. lunbo starts the fetch, and the
 * reply is routed by the code in the body: 200 shows a toast and then calls onSms_lbtSuccess, and
 * any other code calls onViewFailure with the whole model. HTTP or network failures go to
 * onServerFailure with their message.
 */
package news.android.server.presenter;

import news.android.server.base.ResultModel;
import news.android.server.biz.Sms_lbtBiz;
import news.android.server.impl.Sms_lbtBizImpl;
import news.android.server.view.Sms_lbtView;
import news.android.utils.ToastUtil;

public class Sms_lbtPresenter {
    private Sms_lbtView sms_lbtView;
    private Sms_lbtBiz sms_lbtBiz;

    public Sms_lbtPresenter(Sms_lbtView sms_lbtView){
        this.sms_lbtView = sms_lbtView;
        sms_lbtBiz = new Sms_lbtBizImpl();
    }

    public void lunbo(){
        sms_lbtBiz.sms_lbt(new Sms_lbtBiz.OnSms_lbtSuccess() {
            @Override
            public void onSms_lbtResponse(ResultModel model) {
                // An HTTP 2xx reply with body code 404 still arrives here and ends in
                // onViewFailure.
                if(model.getCode() == 200){
                    ToastUtil.showToast("成功了");
                    sms_lbtView.onSms_lbtSuccess(model);
                }else{
                    sms_lbtView.onViewFailure(model);
                }
            }

            @Override
            public void onSms_lbtFailure(String msg) {
                sms_lbtView.onServerFailure(msg);
            }
        });
    }
}
