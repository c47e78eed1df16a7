/*
 * Callback pair for Shipin results: onSuccess delivers a Shipin, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Shipin;

public interface ShipinView extends View {

    void onError(String result);

    void onSuccess(Shipin shipin);

}
