package news.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import news.android.base.MyApplication;

/**
 * Login state in the app's SharedPreferences. Call initSharedPreferences before the first read or
 * write.
 */
public class MyPrefs {
    private static final String PREF_NAME = "news_prefs";
    private static MyPrefs instance;
    private SharedPreferences prefs;

    public static MyPrefs getInstance() {
        if (instance == null) {
            instance = new MyPrefs();
        }
        return instance;
    }

    public void initSharedPreferences() {
        prefs = MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Writes in the background (apply). */
    public void writeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Writes at once (commit), to the same store. */
    public void writeString1(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    /** "" when the key is unset. */
    public String readString(String key) {
        return prefs.getString(key, "");
    }
}
