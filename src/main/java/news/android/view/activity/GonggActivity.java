package news.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import news.android.R;

/**
 * 公告
 */
public class GonggActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_layout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.gongg_title);
        ((TextView) findViewById(R.id.tv_page)).setText(R.string.gongg_text);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
