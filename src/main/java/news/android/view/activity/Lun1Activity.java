/*
 * Shows a server page in a WebView. The extra "lun1" is appended to the article endpoint, and the
 * extra "lunbotu" to the news-by-id endpoint, both under RetrofitHelper.serverUrl(). Links open
 * inside the same WebView. Back steps through its history before it closes the activity.
 */
package news.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import news.android.R;
import news.android.server.service.RetrofitHelper;

public class Lun1Activity extends Activity {

    private WebView webView;
    private LinearLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lunbo_layout);
        webView=findViewById(R.id.web_gonggao);
        back=findViewById(R.id.back);

        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();

        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setSupportZoom(true);

        Intent intent=getIntent();
        String url1 = intent.getStringExtra("lun1");
        String url2 = intent.getStringExtra("lunbotu");
        // The extra is appended as is, without URL encoding, so its characters go into the query
        // string unchanged.
        String URL=RetrofitHelper.serverUrl()+"Home/interface3/ths_acticle?url=";
        String URL2=RetrofitHelper.serverUrl()+"Home/Interface/news?id=";
        if (url1!=null)webView.loadUrl(URL+url1);
        // If both extras are present, this second loadUrl replaces the first, so lunbotu wins;
        // with neither, the WebView stays blank.
        if (url2!=null)webView.loadUrl(URL2+url2);
        // Returning false keeps every link navigation inside this WebView rather than passing it
        // to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false使用当前webView处理跳转
                // 返回true:自己处理
                return false;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * 返回键优先在WebView内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back only when there is history; otherwise the default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
