/*
 * Contract implemented by every presenter shown. Views and Intents arrive through the attach
 * methods, and lifecycle events through the other calls.
 */
package news.android.server.service.presenter;

import android.content.Intent;

import news.android.server.service.view.View;

public interface Presenter {


    void onCreate();

    void onStart();

    void onStop() ;

    void pause();

    void attachView(View view);

    void attachIncomingIntent(Intent intent);
}
