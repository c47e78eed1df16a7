/*
 * Callback pair for PhoneInfor results: onSuccess delivers a PhoneInfor, and onError delivers a
 * result string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.PhoneInfor;

public interface PhoneInforView extends View {

    void onError(String result);

    void onSuccess(PhoneInfor shipinPD);


}
