/*
 * Reuses the guide page with the system-message title and text, assigned before onCreate reads
 * them.
 */
package news.android.view.activity;

import news.android.R;

/**
 * 系统消息
 */
public class XitongActivity extends XinshouActivity {

    public XitongActivity() {
        title = R.string.xitong_title;
        text = R.string.xitong_text;
    }
}
