/*
 * Callback pair for Gjs results: onSuccess delivers a Gjs, and onError delivers a result string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Gjs;

public interface GjsView extends View {

    void onError(String result);

    void onSuccess(Gjs gjs);

}
