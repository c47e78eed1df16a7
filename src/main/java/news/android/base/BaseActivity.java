package news.android.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities. A FragmentActivity, so that BottomBar can switch support fragments.
 */
public class BaseActivity extends FragmentActivity {
}
