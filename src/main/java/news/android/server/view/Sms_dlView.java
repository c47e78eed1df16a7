/*
 * Extends BaseView: it supplies the phone and password input and receives the ResultModel through
 * onSms_dlSuccess.
 */
package news.android.server.view;

import news.android.api.BaseView;
import news.android.server.base.ResultModel;

public interface Sms_dlView extends BaseView {

    void onSms_dlSuccess(ResultModel result);

    String getPassword();

    String getPhone();

}
