/*
 * Callback pair for Jgjd results: onSuccess delivers a Jgjd, and onError delivers a result string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Jgjd;

public interface JgjdView extends View {

    void onError(String result);

    void onSuccess(Jgjd jgjd);
}
