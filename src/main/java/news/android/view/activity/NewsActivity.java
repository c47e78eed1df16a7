/*
 * Lists gold news. HuangjinPresenter fetches the items, and each entry is copied into a Newsbase
 * and added to mList, which backs the ListView through NewsAdapter. After filling the list, a
 * helper thread posts message 1 to handler, which refreshes the adapter on the main thread. The
 * query starts in onCreate just before mList and the adapter are created, and onSuccess writes
 * into both.
 */
package news.android.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.Newsbase;
import news.android.server.service.entity.Huangjin;
import news.android.server.service.presenter.HuangjinPresenter;
import news.android.server.service.view.HuangjinView;
import news.android.view.adapter.NewsAdapter;

public class NewsActivity extends Activity {
    ListView news;
    NewsAdapter newsAdapter;
    List<Newsbase> mList;
    Newsbase newsbase;
    List<Huangjin.DataBean.TagBean> mListNews;
    @SuppressLint("HandlerLeak")
    final Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 triggers a refresh; the thread below is its only sender.
            if (msg.what==1){
                newsAdapter.notifyDataSetChanged();
            }

        }
    };
    /**
     * Its only job is to post the refresh message. A Thread object can be started once, so this
     * refresh can be sent once per activity instance.
     */
    Thread thread=new Thread(new Runnable() {
        @Override
        public void run() {

            Message message=new Message();
            message.what=1;
            handler.sendMessage(message);
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_layout);
        news=findViewById(R.id.news);

        mNewsPresenter.onCreate();
        mNewsPresenter.attachView(huangjinView);
        mNewsPresenter.huangjin();

        initDtat();
        GetData();
    }
    /**
     * 数据初始化
     */
    public void initDtat()  {
        // Created after the query is started; onSuccess adds to this list, and the adapter shows
        // it.
        mList=new ArrayList<>();
    }

    public void GetData(){
        newsAdapter=new NewsAdapter(this,mList);
        news.setAdapter(newsAdapter);
    }

    /**
     * Field initializers run before onCreate, so the presenter and its view exist when onCreate
     * uses them, even though they are declared below it.
     */
    private HuangjinPresenter mNewsPresenter=new HuangjinPresenter(this);
    private HuangjinView huangjinView = new HuangjinView() {
        @Override
        public void onError(String result) {
            Log.i("新闻", result);
        }

        @Override
        public void onSuccess(Huangjin huangjin) {
            Log.i("新闻", "onSuccess: ");
            for (int i=0;i<huangjin.getData().size();i++){
                newsbase=new Newsbase();
                newsbase.setTime(huangjin.getData().get(i).getTimestamp());
                newsbase.setTitle(huangjin.getData().get(i).getTitle());
                newsbase.setNews_url(huangjin.getData().get(i).getUrl());
                // The URL slot gets the video id, while the item's url goes to news_url.
                newsbase.setUrl(huangjin.getData().get(i).getVideo_id());
                    // Duplicates are filtered by mList.contains, which compares entries with
                    // Newsbase.equals.
                    if (!mList.contains(newsbase)){
                        mList.add(newsbase);
                    }
            }
            Log.i("list数据",mList.toString());
            // Starts the refresh only after every item has been added.
            thread.start();
        }
    };

}
