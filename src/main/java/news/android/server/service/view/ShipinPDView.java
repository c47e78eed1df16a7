/*
 * Callback pair for ShipinPD results: onSuccess delivers a ShipinPD, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.ShipinPD;

public interface ShipinPDView extends  View{

    void onError(String result);

    void onSuccess(ShipinPD shipinPD);
}
