/*
 * Callback pair for Huangjin results: onSuccess delivers a Huangjin, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Huangjin;

public interface HuangjinView extends View {

    void onError(String result);

    void onSuccess(Huangjin huangjin);

}
