package news.android.utils;

import android.widget.Toast;

import news.android.base.MyApplication;

/**
 * Short toast on the application context; call it on the main thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
