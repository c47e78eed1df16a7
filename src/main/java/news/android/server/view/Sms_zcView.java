/*
 * Extends BaseView: it supplies the phone, the password and an int phone code, and receives the
 * ResultModel through onSms_zcSuccess.
 */
package news.android.server.view;

import news.android.api.BaseView;
import news.android.server.base.ResultModel;

public interface Sms_zcView extends BaseView {

    void onSms_zcSuccess(ResultModel result);

    String getPassword();

    String getPhone();

    int getPhoneCode();

}
