/*
 * Callback pair for Data1 results; JgjdnrActivity renders the delivered Data1 as HTML.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Data1;

public interface JgjdnrView extends View {

    void onError(String result);

    void onSuccess(Data1 data1);
}
