/*
 * Shows one detail page. It reads the "jgjd" extra from the launching intent, asks JgjdnrPresenter
 * for that item and renders the returned HTML string in a WebView. The presenter reports back
 * through the anonymous JgjdnrView field: its onSuccess loads the markup, and its onError only
 * logs. The back row finishes the activity.
 */
package news.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.android.R;
import news.android.server.service.entity.Data1;
import news.android.server.service.presenter.JgjdnrPresenter;
import news.android.server.service.view.JgjdnrView;

public class JgjdnrActivity extends Activity {
    LinearLayout back;
    TextView title;
    /**
     * Built during construction with this activity; onCreate then calls the presenter's onCreate,
     * attachView and jgjdnr, in that order.
     */
    JgjdnrPresenter jgjdnrPresenter=new JgjdnrPresenter(this);
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuetang_layout);
        title=(TextView)findViewById(R.id.tv_seacher);
        webView=(WebView)findViewById(R.id.web_xuetang);
        back=(LinearLayout)findViewById(R.id.back);
        Intent intent=getIntent();
        intent.getStringExtra("news_title");
        // With no "jgjd" extra, getStringExtra returns null, and that null is what gets passed to
        // the presenter.
        String jgjd=intent.getStringExtra("jgjd");
        title.setText("详情");
        jgjdnrPresenter.onCreate();
        // jgjdnrView is declared below onCreate, but field initialisers run before it, so it is not
        // null here.
        jgjdnrPresenter.attachView(jgjdnrView);
        jgjdnrPresenter.jgjdnr(jgjd);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    JgjdnrView jgjdnrView=new JgjdnrView() {
        @Override
        public void onError(String result) {
            Log.i("我爱上我","失败");
        }

        @Override
        public void onSuccess(Data1 data) {
            // A reply with null data leaves the WebView as it was, so the page stays blank.
            if(data.getData()!=null){
                // With a null base URL, relative links inside the HTML have no page to resolve
                // against; the string is read as UTF-8 text/html.
                webView.loadDataWithBaseURL(null,data.getData(), "text/html","utf-8",null);
            }
        }
    };
}
