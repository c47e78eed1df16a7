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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_layout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.xinshou_title);
        ((TextView) findViewById(R.id.tv_page)).setText(R.string.xinshou_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
