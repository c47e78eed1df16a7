/*
 * Contract for requesting a code for a phone number: sms_yzm answers later through
 * OnSms_yzmSuccess with a ResultModel or a failure message.
 */
package news.android.server.biz;

import news.android.server.base.ResultModel;

public interface Sms_yzmBiz {

    /*
     * 定义一个接口来返回验证码信息
     */
    public interface OnSms_yzmSuccess {
        /*解析成功*/
        void onSms_yzmResponse(ResultModel model);

        /*解析失败*/
        void onSms_yzmFailure(String msg);
    }

    /*
     * 获取短信验证码
     */
    void sms_yzm(String phone, OnSms_yzmSuccess onSms_yzmSuccess);
}
