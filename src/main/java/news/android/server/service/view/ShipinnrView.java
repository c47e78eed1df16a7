/*
 * Callback pair for Shipinnr results: onSuccess delivers a Shipinnr, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Shipinnr;

public interface ShipinnrView extends View {

    void onError(String result);

    void onSuccess(Shipinnr shipinnr);

}
