/*
 * Extends BaseView: it supplies a phone number and receives the ResultModel through
 * onSms_yzmSuccess.
 */
package news.android.server.view;

import news.android.api.BaseView;
import news.android.server.base.ResultModel;

public interface Sms_yzmView extends BaseView {

    void onSms_yzmSuccess(ResultModel result);

    String getPhone();
}
