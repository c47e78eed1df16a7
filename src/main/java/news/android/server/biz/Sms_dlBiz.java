/*
 * Contract for an asynchronous login: login takes a phone and a password and reports later through
 * OnSms_dlSuccess, either with a ResultModel or with a failure message.
 */
package news.android.server.biz;

import news.android.server.base.ResultModel;

public interface Sms_dlBiz {

    /*
     * 定义一个接口来返回登录信息
     */
    public interface OnSms_dlSuccess {
        /*解析成功*/
        void onSms_dlResponse(ResultModel model);

        /*解析失败*/
        void onSms_dlFailure(String msg);
    }

    /*
     * 登录
     */
    void login(String sms_phone, String sms_password, Sms_dlBiz.OnSms_dlSuccess
            onSms_dlSuccess);
}
