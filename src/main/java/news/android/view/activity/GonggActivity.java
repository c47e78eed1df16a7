/*
 * Reuses XinshouActivity, setting only its title and text string resources.
 */
package news.android.view.activity;

import news.android.R;

/**
 * 公告
 */
public class GonggActivity extends XinshouActivity {

    public GonggActivity() {
        title = R.string.gongg_title;
        text = R.string.gongg_text;
    }
}
