/*
 * Callback pair for News results: onSuccess_news delivers a News, and onError delivers a result
 * string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.News;

public interface NewsView extends View {

    void onError(String result);

    void onSuccess_news(News news);

}
