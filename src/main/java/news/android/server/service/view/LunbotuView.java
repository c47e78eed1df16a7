/*
 * Callback pair for Lunbotu results: onSuccess delivers a Lunbotu, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Lunbotu;

public interface LunbotuView extends View {

    void onError(String result);

    void onSuccess(Lunbotu lunbotu);

}
