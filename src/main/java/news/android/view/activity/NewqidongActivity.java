/*
 * Opens a WebView on the link passed in the intent and lets the back key walk its history before
 * leaving.
 */
package news.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import news.android.R;

/**
 * Shows the page LaunchActivity was given for this app ("urlqidong").
 */
public class NewqidongActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newqidong_layout);
        webView = findViewById(R.id.web_qidong);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is off by default in WebView; pages using localStorage need it.
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, link taps would be handed to another app instead of loading
        // here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("urlqidong"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At the first page canGoBack is false, and the default key handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
