/*
 * Shows one static page from page_layout: a title and a body, both string resources, plus a back
 * control that closes the activity. onCreate reads the two protected fields, so a subclass changes
 * the page by assigning them in its constructor, which runs before onCreate.
 */
package news.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import news.android.R;

/**
 * 新手指南
 */
public class XinshouActivity extends Activity {
    // GonggActivity and XitongActivity show their own title and text on this page.
    protected int title = R.string.xinshou_title;
    protected int text = R.string.xinshou_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_layout);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_page)).setText(text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
