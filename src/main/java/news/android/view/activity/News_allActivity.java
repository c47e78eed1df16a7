/*
 * Shows an article in a WebView with its title in the header. The link comes from one of three
 * intent keys; a value not starting with http is taken as an id and put into the server's news
 * page address. The header's back button closes the screen, while the back key walks the page
 * history first.
 */
package news.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.android.R;
import news.android.server.service.RetrofitHelper;

/**
 * 文章详情: loads a link as it is, or a bare item id through the server's news page.
 */
public class News_allActivity extends Activity {
    private WebView webView;
    private LinearLayout back;
    private TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_all_layout);
        back = findViewById(R.id.back);
        tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_news);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        Intent intent = getIntent();
        tv_title.setText(intent.getStringExtra("news_title"));
        // One of the three keys arrives, depending on the list that was tapped.
        String url = intent.getStringExtra("guijinshu");
        if (url == null) url = intent.getStringExtra("jieshuo_url");
        // If none of the three keys is set, url is null and the next line throws
        // NullPointerException.
        if (url == null) url = intent.getStringExtra("news_url");
        // https links start with http too and load unchanged; a value such as 42 becomes
        // serverUrl() plus Home/Interface/news?id=42.
        if (!url.startsWith("http")) {
            url = RetrofitHelper.serverUrl() + "Home/Interface/news?id=" + url;
        }
        webView.loadUrl(url);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
