/*
 * Extends BaseView with one callback that receives the ResultModel through onSms_lbtSuccess.
 */
package news.android.server.view;

import news.android.api.BaseView;
import news.android.server.base.ResultModel;

public interface Sms_lbtView extends BaseView {

    void onSms_lbtSuccess(ResultModel result);

}
