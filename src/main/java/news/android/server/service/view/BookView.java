/*
 * Callback pair for Book results: onSuccess delivers a Book, and onError delivers a result string.
 */
package news.android.server.service.view;

import news.android.server.service.entity.Book;

public interface BookView extends View {

    void onError(String result);

    void onSuccess(Book book);

}
