package news.android.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context that ToastUtil and MyPrefs use.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
