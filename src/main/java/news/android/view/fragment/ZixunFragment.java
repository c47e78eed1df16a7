/*
 * Loads news from NewsPresenter, turns each returned ListBean into a Newsbase holding time, title,
 * image URL and link, and shows them in a ListView through NewsAdapter. initData finds the list,
 * sets an empty view, sends the request with ("Interface", "title"), then creates mList and the
 * adapter over it. The success callback fills mList and starts a worker thread whose only job is
 * to send message 1 to handler, which refreshes the adapter on the thread that owns the handler.
 * Tapping a row opens News_allActivity with the item's news link and a fixed title.
 */
package news.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.base.Newsbase;
import news.android.server.service.entity.News;
import news.android.server.service.presenter.NewsPresenter;
import news.android.server.service.view.NewsView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.NewsAdapter;

/*热门*/
public class ZixunFragment extends BaseFragment {
    ListView news;
    List<Newsbase> mList;
    List<News.DataBean.ListBean> mListNews;
    Newsbase newsbase;
    NewsAdapter newsAdapter;
    /**
     * Bound to the thread that constructs the fragment; only message code 1 is acted on, and any
     * other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                newsAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Does no loading itself: it only posts code 1 so that the adapter refresh runs through the
     * handler.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    });

    @Override
    protected void initPrepare() {

    }

    /**
     * Must run before GetData, so that the adapter holds the same list object that onSuccess_news
     * fills.
     */
    public void initDtat() {

        mList = new ArrayList<>();
    }

    public void GetData() {
        newsAdapter=new NewsAdapter(getActivity(),mList);
        news.setAdapter(newsAdapter);

    }

    private NewsPresenter mNewsPresenter = new NewsPresenter(getActivity());
    private NewsView mNewsView = new NewsView() {
        @Override
        public void onError(String result) {
            Log.i("新闻", result);
        }

        @Override
        public void onSuccess_news(News newsResult) {
            Log.i("新闻", newsResult.getData().toString());
            mListNews = newsResult.getData().getList();
            // One Newsbase per ListBean, in the returned order; the image goes to setUrl, while
            // the app news URL goes to setNews_url, the field the click handler reads.
            for (int j = 0; j < mListNews.size(); j++) {
                newsbase = new Newsbase();
                newsbase.setTime(newsResult.getData().getList().get(j).getPublishTime());
                newsbase.setTitle(newsResult.getData().getList().get(j).getNewsTitle());
                newsbase.setUrl(newsResult.getData().getList().get(j).getImage());
                newsbase.setNews_url(newsResult.getData().getList().get(j).getAppNewsUrl());
                mList.add(newsbase);
            }
            Log.i("list数据", mList.toString());
            thread.start();
        }

    };

    @Override
    protected void initData() {
        news = (ListView) findViewById(R.id.list_qihuo);
        // The empty view stays visible until the refreshed adapter reports rows.
        news.setEmptyView(findViewById(R.id.myText));
        mNewsPresenter.onCreate();
        mNewsPresenter.attachView(mNewsView);
        mNewsPresenter.news("Interface", "title");
        initDtat();
        GetData();
        news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(getActivity(), News_allActivity.class);
                // The position indexes mList directly, since rows are built from it in the same
                // order.
                intent.putExtra("news_url", mList.get(position).getNews_url());//链接
                intent.putExtra("news_title", "热门资讯");//名称
                startActivity(intent);
            }

        });

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qihuo_layout, container, false);
        return view;
    }
}
