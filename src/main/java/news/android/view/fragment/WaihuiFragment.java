/*
 * Shows a news list in a pull-to-refresh ListView, with a first page and then further pages on
 * load-more. initData sends the first-page request through mNewsPresenter, creates mList and the
 * ZixunAdapter over it, and wires item clicks, refresh and load-more. Replies reach mNewsView for
 * the first page and xiayiye_newsView for later pages. Both record the page id each reply carries
 * in ldlist, and the index i picks which id the next load-more sends. The list is updated directly
 * or through messages 1 and 2 to handler, and loadContent plays a loading animation and swaps the
 * empty view after four seconds.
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

/**
 * 额每次点进来，都在这里请求一次数据
 */
public class WaihuiFragment extends BaseFragment {

    /**
     * The list on screen. initData finds it by R.id.list_qihuo, and the handler, the callbacks and
     * the listeners all act on it.
     */
    private ListView news_2;
    private ImageView imageView;
    static int  id = 0 ;
    static int id_page = 0 ;
    /**
     * mList is the list the adapter wraps, created by initDtat. mListNews holds the items of the
     * latest reply and is set in either callback before the handler reads it.
     */
    List<News.DataBean.ListBean> mList , mListNews ;
    ZixunAdapter newsAdapter;
    LinearLayout jiazai,wang,wuwang;
    TextView text_woring;
    /**
     * Page ids from the replies, in arrival order. A first-page reply resets it to one entry and
     * each load-more reply appends one, so entry i is the id the next load-more sends.
     */
    List<Integer>ldlist=new ArrayList<>();
    /**
     * Taken from the loading image's background in initData before loadContent first runs, since
     * loadContent starts it.
     */
    AnimationDrawable loadingDrawable;
    /**
     * Index into ldlist for the next load-more. It goes up by one for each request sent, and back
     * by one when that request fails.
     */
    int i = 0 ;

    /**
     * 检查当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when there is no active network, and otherwise whether the active one is
        // connected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }



    /**
     * Bound to the looper of the thread that constructs the fragment, so messages sent from worker
     * threads are handled there. Message 1 shows a fresh first page and message 2 redraws after a
     * load-more.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what) {
                case 1:
                    // Replaces the items of the list the adapter wraps with the page held in
                    // mListNews, so mList must already be set by initDtat.
                    mList.clear();
                    mList.addAll(mListNews);
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // ldlist is not empty here, because a load-more request is only sent once
                    // ldlist has an entry. Index 0 is the first page's id.
                    Log.i("第i次id", String.valueOf(ldlist.get(0) ));
                    // Setting the same adapter again and notifying redraws the list with the items
                    // onSuccess_news appended.
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * A Thread object can be started only once. A second thread1.start() throws
     * IllegalThreadStateException, which the callback catches and prints; each first page runs
     * thread in a new Thread.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    });

    /**
     * Only the first successful load-more gets through to message 2. Later pages still appear
     * because onSuccess_news notifies the adapter itself.
     */
    Thread thread1 = new Thread(new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    });



    /**
     * Creates the list the adapter wraps. It must run before GetData, and the handler and the
     * callbacks write into whichever list is current.
     */
    public void initDtat() {

        mList =new ArrayList<>();

    }

    /**
     * The adapter keeps the mList current at this call, so the code refills that list with clear
     * and addAll instead of replacing it.
     */
    public void GetData() {
        newsAdapter = new ZixunAdapter(getActivity(), mList);
        news_2.setAdapter(newsAdapter);
    }


    //呼叫两条线
    private YuanyouPresenter mNewsPresenter = new YuanyouPresenter(getActivity());
    /**
     * Fetches pages after the first. It reports to xiayiye_newsView, which onLoadMore attaches
     * before each request.
     */
    private XiayiyePresenter xiayiyePresenter = new XiayiyePresenter(getActivity());


    //翻页
    NewsView xiayiye_newsView = new NewsView() {


        @Override
        public void onError(String result) {
            // The page was not fetched, so the next load-more asks for it again.
            i--;
        }

        @Override
        public void onSuccess_news(News news)
        {
                // Appends the page to the items already shown and records its id, so the next
                // load-more asks for the page after it. Example: ldlist is [a] and i is 1 after
                // the first load-more; a reply with id b makes ldlist [a, b], and the next
                // load-more sends b.
                mListNews =news.getData().getList();
                mList.addAll(mListNews);
                ldlist.add(news.getData().getId());
                newsAdapter.notifyDataSetChanged();
                Log.i("获取到的我的",news.getData().toString());

                try {
                    thread1.start();
                }catch (Exception e){

                    e.printStackTrace();
                }




        }
    };



    //首次加载数据
    private NewsView mNewsView = new NewsView() {

        @Override
        public void onError(String result) {
            //在这里写错误结果
            Log.i("新闻",result);
        }

        @Override
        public void onSuccess_news(News news) {
            // A first page restarts paging: ldlist holds just this page's id and i goes back to 0,
            // so the next load-more sends this id.
            Log.i("新闻",news.getData().toString());
            //把这一页的id放在这儿，翻页时用
          ldlist =new ArrayList<>();
            ldlist.add(news.getData().getId());
            i=0;
            // The items go to the handler through mListNews, and message 1 then replaces what
            // mList held.
            mListNews =news.getData().getList();
            try {
                new Thread(thread).start();
            }catch (Exception e){

                e.printStackTrace();
            }

        }


    };

//加载内容并显示加载动画
    private void loadContent()
    {
        // While the request runs, wuwang serves as the list's empty view and the animation plays.
        news_2.setEmptyView(findViewById(R.id.wuwang));
        imageView
                .setImageResource(R.drawable.loading_animator);
        loadingDrawable.start();

        // Sends the first-page request from a worker thread. After a sleep of about four seconds
        // the empty view is switched to wang, whose click calls loadContent again.
        new Thread(new Runnable() {

            @Override
            public void run() {
                mNewsPresenter.onCreate();
                mNewsPresenter.attachView(mNewsView);
                mNewsPresenter.yuanyou("Interface","title",6,2664678);
                try {

                    Thread.sleep(4000);
                } catch (InterruptedException e) {

                }
                // View changes must happen on the UI thread, so this worker posts them through
                // the handler, which needs no attached activity.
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

    private void showListView() {
        if (newsAdapter == null) {
            news_2 = (ListView) findViewById(R.id.news);
            newsAdapter = new ZixunAdapter(getActivity(), mList);
            news_2.setAdapter(newsAdapter);
        } else {
            newsAdapter = new ZixunAdapter(getActivity(), mList);
            news_2.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
        }
    }


    public void getInfor() {

    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.waihui_layout, container, false);
        return view;
    }


    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }
    @Override
    protected void initData() {


        news_2 = (ListView) findViewById(R.id.list_qihuo);
        imageView = (ImageView) findViewById(R.id.loading_img);
        text_woring = (TextView) findViewById(R.id.text_woring);
        wang= (LinearLayout) findViewById(R.id.wang);
        wuwang= (LinearLayout) findViewById(R.id.wuwang);

         mNewsPresenter.onCreate();
         mNewsPresenter.attachView(mNewsView);
        mNewsPresenter.yuanyou("Interface","title",6,0);


         loadingDrawable=(AnimationDrawable) imageView.getBackground();

        getInfor();
        Log.i("数据","initListener: ");

        // Runs before GetData attaches an adapter. With no network or an empty list, loadContent
        // shows the loading view and sends another first-page request.
        if (!isNetworkConnected(getActivity())|| news_2.getCount() ==0) {

            loadContent();

        }
        initDtat();
        GetData();
        // Opens the detail activity with the clicked item's id, passed as text under news_url.
        news_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getActivity(), News_allActivity.class);
                intent.putExtra("news_url", String.valueOf(mList.get(position).getId()));
                intent.putExtra("news_title", "详情");
                startActivity(intent);
            }
        });
        wang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });


        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                // Refresh asks for the first page again only when the list is empty. Otherwise it
                // just ends the refresh animation after 2000 ms.
                if (news_2.getCount() == 0) {
                    mNewsPresenter.onCreate();
                    mNewsPresenter.attachView(mNewsView);
                    mNewsPresenter.yuanyou("Interface","title",6,0);
                }


                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the id at index i, which is the id the previous reply returned, then moves
                // i on by one. Example: after the first page, ldlist is [a] and i is 0, so this
                // sends a and i becomes 1.
                xiayiyePresenter.onCreate();
                xiayiyePresenter.attachView(xiayiye_newsView);
                // If ldlist has no entry i yet, for example when load-more fires before the
                // previous reply arrives, get throws. The catch prints it and i stays.
                try {
                    xiayiyePresenter.xiayiye("Interface","title",6,ldlist.get(i));
                    i++;
                }catch (Exception e){

                    e.printStackTrace();
                }


                Log.i("id_page", String.valueOf(id_page));
                // Ends the load-more animation after 2000 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishLoadMore(2000);


            }
        });
    }

    @Override
    public void refData() {

    }

    @Override
    public void onRetryClick() {

    }
}
