/*
 * Contract for registration: register sends a phone, a password and an int code, and the outcome
 * arrives through OnSmszc_Onsuccess as a ResultModel or a failure message.
 */
package news.android.server.biz;

import news.android.server.base.ResultModel;

public interface Sms_zcBiz {

    /*
     * 定义一个接口来返回注册信息
     */
    public interface OnSmszc_Onsuccess {
        /*解析成功*/
        void onSms_zcResponse(ResultModel resultModel);

        /*解析失败*/
        void onSms_zcFailure(String msg);
    }

    /*
     * 注册
     */
    void register(String phone, String password, int code,
                  OnSmszc_Onsuccess onSmszc_onsuccess);
}
