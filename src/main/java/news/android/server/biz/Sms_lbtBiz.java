/*
 * Contract for a fetch that takes no arguments: sms_lbt answers later through OnSms_lbtSuccess
 * with either a ResultModel or a failure message.
 */
package news.android.server.biz;

import news.android.server.base.ResultModel;

public interface Sms_lbtBiz {

    /*
     * 定义一个接口来返回轮播图信息
     */
    public interface OnSms_lbtSuccess {
        /*解析成功*/
        void onSms_lbtResponse(ResultModel model);

        /*解析失败*/
        void onSms_lbtFailure(String msg);
    }

    /*
     * 获取轮播图
     */
    void sms_lbt(OnSms_lbtSuccess onSms_lbtSuccess);
}
