/*
 * Loads a news list into a ListView with pull-to-refresh and load-more, keeping the first page and
 * later pages in one adapter. initData sends the first-page request, creates mList and a
 * ZixunAdapter over it, and sets up clicks, refresh and load-more. mNewsView handles first-page
 * replies and xiayiye_newsView handles later ones. Each records the id its reply carries in
 * ldlist, and i selects the id the next load-more sends. Updates go to the list directly or as
 * handler messages 1 and 2, while loadContent runs a loading animation and changes the empty view
 * after four seconds.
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
public class YuanyouFragment extends BaseFragment {

    /**
     * The displayed list, found in initData by R.id.list_qihuo and used by the handler, the
     * callbacks and the listeners.
     */
    private ListView news_2;
    private ImageView imageView;
    static int  id = 0 ;
    static int id_page = 0 ;
    /**
     * mList backs the adapter and is created in initDtat. mListNews carries the items of the most
     * recent reply from a callback to the handler.
     */
    List<News.DataBean.ListBean> mList , mListNews ;
    ZixunAdapter newsAdapter;
    LinearLayout jiazai,wang,wuwang;
    TextView text_woring;
    /**
     * Ids returned with each page, oldest first. A first-page reply replaces it with a one-entry
     * list and each load-more reply adds one, so index i holds the id for the next request.
     */
    List<Integer>ldlist=new ArrayList<>();
    /**
     * Read from the loading image's background in initData, before the first loadContent call that
     * starts it.
     */
    AnimationDrawable loadingDrawable;
    /**
     * Next index into ldlist. It rises by one for each load-more request sent, and falls back by
     * one when that request fails.
     */
    int i = 0 ;

    /**
     * 检查当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // False when no network is active, otherwise the connected state of the active network.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }



    /**
     * Uses the looper of the thread that builds the fragment, so work sent from background threads
     * runs there. Message 1 installs a new first page and message 2 refreshes after load-more.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what) {
                case 1:
                    // Puts mListNews in place of the items of the list the adapter wraps, which
                    // initDtat must already have created.
                    mList.clear();
                    mList.addAll(mListNews);
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // ldlist has at least one entry here, because load-more only sends a request
                    // after reading an entry. Entry 0 is the first page's id.
                    Log.i("第i次id", String.valueOf(ldlist.get(0) ));
                    // Re-setting the adapter and notifying shows the items that onSuccess_news has
                    // already appended.
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Each Thread object can be started once. A repeated thread1.start() throws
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
     * Only the first successful load-more delivers message 2 through this thread. Later pages
     * still appear because onSuccess_news notifies the adapter directly.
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
     * Makes the list the adapter will wrap. GetData needs it set, and the handler and the
     * callbacks fill whatever list is current.
     */
    public void initDtat() {

        mList =new ArrayList<>();

    }

    /**
     * The adapter holds the mList current at this call, so updates go through clear and addAll on
     * that same list rather than a new one.
     */
    public void GetData() {
        newsAdapter = new ZixunAdapter(getActivity(), mList);
        news_2.setAdapter(newsAdapter);
    }


    //呼叫两条线
    private YuanyouPresenter mNewsPresenter = new YuanyouPresenter(getActivity());
    /**
     * Requests the pages after the first, reporting to xiayiye_newsView, which onLoadMore attaches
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
                // Adds this page below the items already shown and stores its id for the following
                // request. Example: with ldlist [a] and i 1, a reply carrying id c gives [a, c],
                // so the next load-more sends c.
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
            // A first-page reply starts paging over: ldlist keeps only this page's id and i is 0,
            // so the next load-more sends it.
            Log.i("新闻",news.getData().toString());
            //把这一页的id放在这儿，翻页时用
          ldlist =new ArrayList<>();
            ldlist.add(news.getData().getId());
            i=0;
            // The handler reads mListNews when message 1 arrives and puts these items in place of
            // mList's contents.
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
        // During loading, wuwang is the list's empty view and the loading animation runs.
        news_2.setEmptyView(findViewById(R.id.wuwang));
        imageView
                .setImageResource(R.drawable.loading_animator);
        loadingDrawable.start();

        // A background thread sends a first-page request, sleeps about four seconds, then switches
        // the empty view to wang, whose click starts loadContent again.
        new Thread(new Runnable() {

            @Override
            public void run() {
                mNewsPresenter.onCreate();
                mNewsPresenter.attachView(mNewsView);
                mNewsPresenter.yuanyou("Interface","title",10,2664678);
                try {

                    Thread.sleep(4000);
                } catch (InterruptedException e) {

                }
                // Views may only be changed on the UI thread, so the worker posts this block
                // through the handler, which needs no attached activity.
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
        View view = inflater.inflate(R.layout.yuanyou_layout, container, false);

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
        mNewsPresenter.yuanyou("Interface","title",10,0);


         loadingDrawable=(AnimationDrawable) imageView.getBackground();

        getInfor();
        Log.i("数据","initListener: ");

        // Checked before GetData gives the list an adapter. With no network or no items,
        // loadContent shows the loading view and requests the first page once more.
        if (!isNetworkConnected(getActivity())|| news_2.getCount() ==0) {

            loadContent();

        }
        initDtat();
        GetData();
        // Starts the detail activity, passing the clicked item's id as text under news_url.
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


                // Refresh reloads the first page only when the list shows nothing. In every case
                // the refresh animation stops after 2000 ms.
                if (news_2.getCount() == 0) {
                    mNewsPresenter.onCreate();
                    mNewsPresenter.attachView(mNewsView);
                    mNewsPresenter.yuanyou("Interface","title",10,0);
                }


                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the id stored at index i, returned by the previous reply, and advances i.
                // Example: after the first page, ldlist is [a] and i is 0, so a is sent and i
                // becomes 1.
                xiayiyePresenter.onCreate();
                xiayiyePresenter.attachView(xiayiye_newsView);
                // ldlist holds entry i once the previous reply has come; it gains one entry per
                // successful load-more reply, e.g. [a] then [a, b]. Before that, get throws, the
                // catch prints it and no request is sent.
                try {
                    xiayiyePresenter.xiayiye("Interface","title",10,ldlist.get(i));
                    i++;
                }catch (Exception e){
                    e.printStackTrace();
                }

                Log.i("id_page", String.valueOf(id_page));
                // Stops the load-more animation after 2000 ms, independent of when the reply
                // arrives.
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
