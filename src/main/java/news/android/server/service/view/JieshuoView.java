/*
 * Callback pair for Jieshuo pages; JieshuoActivity implements it twice, once for the first page
 * and once for later pages.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Jieshuo;

public interface JieshuoView extends View {

    void onError(String result);

    void onSuccess(Jieshuo jieshuo);

}
