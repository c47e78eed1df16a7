/*
 * Shows a paged news list with pull-to-refresh, load-more and a no-network view. initData requests
 * the first page through YuanyouPresenter with mNewsView. That callback stores the page and its
 * id, then a background thread posts message 1 to handler, which replaces mList's items on the
 * main thread. Load-more sends ldlist's id at index i through XiayiyePresenter to
 * xiayiye_newsView, which appends the new page and its id. The fields mList, mListNews, ldlist and
 * i are shared between these callbacks. loadContent shows the no-network view and the loading
 * animation, sends the request again, and after three seconds switches the list's empty view.
 */
package news.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.server.service.entity.News;
import news.android.server.service.presenter.XiayiyePresenter;
import news.android.server.service.presenter.YuanyouPresenter;
import news.android.server.service.view.NewsView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.ZixunAdapter;

public class QihuoFragment extends BaseFragment {

    /**
     * These static fields are shared by every instance. In the shown code id_page is read only by
     * the log line in onLoadMore.
     */
    static int id_page;
    static int id;
    private ListView news_2;
    ZixunAdapter newsAdapter;
    /**
     * Holds the page most recently received. mNewsView sets it before it starts the thread that
     * posts message 1, and handler case 1 reads it.
     */
    List<News.DataBean.ListBean> mListNews;
    /**
     * The adapter's backing list. initDtat creates it, handler case 1 replaces its items, and
     * load-more appends to it.
     */
    List<News.DataBean.ListBean> mList;
    private ImageView imageView;
    private ImageView error_image;
    AnimationDrawable loadingDrawable;
    TextView text_woring;
    LinearLayout wang;
    LinearLayout wuwang;
    LinearLayout jiazai;
    /**
     * Page ids in the order they arrived. Load-more requests with ldlist.get(i) and then
     * increments i; a failed request takes i back.
     */
    List<Integer> ldlist = new ArrayList<>();
    int i = 0;
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qihuo_layout, container, false);
        return view;
    }
    @Override
    protected void initPrepare() {
        news_2 = (ListView) findViewById(R.id.list_qihuo);
        imageView = (ImageView) findViewById(R.id.loading_img);
        error_image = (ImageView) findViewById(R.id.loading_error_img);
        text_woring = (TextView) findViewById(R.id.text_woring);
        wang = (LinearLayout) findViewById(R.id.wang);
        wuwang = (LinearLayout) findViewById(R.id.wuwang);
    }

    @Override
    public void refData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Returns false when there is no active network, in which case getActiveNetworkInfo returns
     * null, and also when the active network is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm
                = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * This must run before GetData, because the adapter is built over the list created here.
     */
    public void initDtat() {
        mList = new ArrayList<>();
    }

    public void GetData() {
        newsAdapter = new ZixunAdapter(getActivity(),mList);
        news_2.setAdapter(newsAdapter);
    }

    public void getInfor() {

    }
    /**
     * loadingDrawable is set in initData before any call to this method reaches
     * loadingDrawable.start().
     */
    private void loadContent() {
        // The wuwang view is the empty view while the request runs. After the sleep it is replaced
        // by wang, and a click on wang calls loadContent again.
        news_2.setEmptyView(findViewById(R.id.wuwang));
        imageView.setImageResource(R.drawable.loading_animator);
        loadingDrawable.start();
        //从网络获取数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                mNewsPresenter.onCreate();
                mNewsPresenter.attachView(mNewsView);
                // Uses mNewsView, so a success here takes the first-page path and resets ldlist
                // and i.
                mNewsPresenter.yuanyou("Interface","title",12,2664678);
                try {
                    // The empty view is switched after a fixed three seconds, whether or not the
                    // request has finished.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                }
                //在主线程中更新UI
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wuwang.setVisibility(View.GONE);
                        news_2.setEmptyView(findViewById(R.id.wang));
                    }
                });
            }
        }).start();
    }
    public void reloadContent(View view) {
        loadContent();
    }
    /**
     * mNewsPresenter fetches first pages and xiayiyePresenter fetches the pages after them.
     */
    private YuanyouPresenter mNewsPresenter = new YuanyouPresenter(getActivity());
    private XiayiyePresenter xiayiyePresenter = new XiayiyePresenter(getActivity());
    NewsView xiayiye_newsView = new NewsView() {
        @Override
        public void onSuccess_news(News news) {
            // A later page is appended directly in this callback, unlike a first page, which goes
            // through handler case 1.
            mListNews = news.getData().getList();
            mList.addAll(mListNews);
            // Appending the returned id gives the next load-more an id at index i. For example:
            // ldlist [A], i 0; load-more requests A and i becomes 1; success gives [A, B], so the
            // next request uses B.
            ldlist.add(news.getData().getId());
            newsAdapter.notifyDataSetChanged();
            Log.i("获取到的我的",news.getData().toString());
            try {
                // thread1 is a single Thread object, so a second start throws
                // IllegalThreadStateException, which is caught here. The list has already been
                // refreshed by notifyDataSetChanged above.
                thread1.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String result) {
            // Takes i back by one, so the next load-more sends the same id again.
            i = i-1;
        }
    };
    private NewsView mNewsView = new NewsView() {
        @Override
        public void onSuccess_news(News news) {
            Log.i("新闻",news.getData().toString());
            // A first-page load replaces ldlist with a new list holding only this page's id, and
            // resets i.
            ldlist = new ArrayList<>();
            ldlist.add(news.getData().getId());
            i = 0;
            mListNews = news.getData().getList();
            try {
                // A Thread starts only once, so each first page runs thread in a new one.
                new Thread(thread).start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String result) {
            Log.i("新闻",result);
        }
    };
    /**
     * Created during field initialisation on the main thread, so handleMessage runs there. what 1
     * puts the first page in place of the list's items; what 2 only refreshes.
     */
    @SuppressLint("HandlerLeak") final
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // mListNews holds the page last fetched by mNewsView; it replaces the items
                    // here, not in the callback.
                    mList.clear();
                    mList.addAll(mListNews);
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Logs the first page's id, stored at index 0.
                    Log.i("第i次id",String.valueOf(ldlist.get(0)));
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Used only as a Runnable, wrapped by new Thread(thread) in mNewsView.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            Message  message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    });
    Thread thread1 = new Thread(new Runnable() {
        @Override
        public void run() {
            Message  message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    });
    /**
     * Both branches bind a new ZixunAdapter over mList. The first branch also looks news_2 up
     * again, under R.id.news.
     */
    private void showListView(){
        if(newsAdapter == null){
            news_2 = (ListView) findViewById(R.id.news);
            newsAdapter = new ZixunAdapter(getActivity(), mList);
            news_2.setAdapter(newsAdapter);
        }else{
            newsAdapter = new ZixunAdapter(getActivity(), mList);
            news_2.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        mNewsPresenter.onCreate();
        mNewsPresenter.attachView(mNewsView);
        mNewsPresenter.yuanyou("Interface","title",12,0);
        // The animation is the loading image's background drawable, which loadContent starts.
        loadingDrawable = (AnimationDrawable)imageView.getBackground();
        getInfor();
        Log.i("数据", "initListener: ");
        // When offline, loadContent runs here and again at the count check below.
        if(!isNetworkConnected(getActivity())){
            loadContent();
        }
        //无网络或者获取数据失败，无数据时提示下载
        if(news_2.getCount() == 0){
            loadContent();
        }
        initDtat();
        // An adapter is now bound over a new, empty mList, and the first-page result later fills
        // that list through handler case 1.
        GetData();

        //listview的item点击事件
        news_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),News_allActivity.class);
                // The item's numeric id is passed as a string under "news_url".
                intent.putExtra("news_url",String.valueOf(mList.get(position).getId()));
                intent.putExtra("news_title","详情");
                startActivity(intent);
            }
        });
        wang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

        RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull only requests the first page again when the list has no items. Otherwise
                // it just ends the refresh animation.
                if (news_2.getCount()==0){
                    mNewsPresenter.onCreate();
                    mNewsPresenter.attachView(mNewsView);
                    mNewsPresenter.yuanyou("Interface","title",12,0);
                }
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                xiayiyePresenter.onCreate();
                xiayiyePresenter.attachView(xiayiye_newsView);
                try {
                    // ldlist.get(i) throws IndexOutOfBoundsException once i reaches ldlist.size().
                    // That is caught here, and i advances only for a request sent.
                    xiayiyePresenter.xiayiye("Interface","title",12,ldlist.get(i));
                    i = i+1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("id_page",String.valueOf(id_page));
                // Ends the load-more footer after a 2000 ms delay, whatever the request's outcome.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onRetryClick() {

    }
}
