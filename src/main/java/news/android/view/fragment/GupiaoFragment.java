/*
 * Shows a paged news list in a pull-to-refresh ListView, with the wuwang and wang panels as its
 * empty views. initData asks YuanyouPresenter for the first page through mNewsView, whose callback
 * stores the items and the page id and has the handler copy the items into mList on the UI thread.
 * Each load-more asks XiayiyePresenter for more, passing the id at ldlist[i], and xiayiye_newsView
 * appends the new items and the next id. mList, ldlist and i are shared by the callbacks, the
 * listeners and the handler, and initPrepare must bind the views before initData uses them.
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
 * 股票
 */

public class GupiaoFragment extends BaseFragment {
    /**
     * Bound to R.id.list_qihuo in initPrepare; its empty view is wuwang during loadContent's wait
     * and wang after it.
     */
    private ListView news_2;
    /**
     * Read from imageView's background in initData and started by loadContent, so initData must
     * set it before calling loadContent.
     */
    AnimationDrawable loadingDrawable;
    ZixunAdapter newsAdapter;
    private ImageView imageView;
    LinearLayout wang,wuwang,jiazai;
    TextView text_woring;
    /**
     * Backing list of the adapter: created in initDtat, cleared and refilled by message 1,
     * appended to by each later page; item clicks index it by row position.
     */
    List<News.DataBean.ListBean> mList;
    /**
     * Items of the latest response, first page or later, held so that the handler can copy them on
     * its thread.
     */
    List<News.DataBean.ListBean> mListNews;
    /**
     * Ids returned by the responses, in order: index 0 holds the first page's id and each later
     * page appends its own, so ldlist.get(i) is the value the next load-more sends.
     */
    List<Integer> ldlist=new ArrayList<>();
    static int id,id_page;
    /**
     * Index into ldlist for the next load-more; each first page resets it to 0.
     */
    int i=0;
    /**
     * A null active network counts as offline, so the result is true only when one exists and
     * reports itself connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
    /**
     * The adapter and both callbacks work on this list, so it has to exist before GetData binds an
     * adapter to it.
     */
    public void initDtat(){
        mList= new ArrayList<>();
    }
    /**
     * Later changes to mList reach the screen through notifyDataSetChanged on this adapter.
     */
    public void GetData() {
        newsAdapter = new ZixunAdapter(GupiaoFragment.this.getActivity(), mList);
        news_2.setAdapter(newsAdapter);
    }
    /**
     * Shows wuwang, starts the loading animation and, on a worker thread, asks YuanyouPresenter
     * for the first page again with a fixed id, then after a 4000 ms wait makes wang the empty
     * view.
     */
    private void loadContent(){
        news_2.setEmptyView(findViewById(R.id.wuwang));
        imageView.setImageResource(R.drawable.loading_animator);
        loadingDrawable.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onCreate and attachView are repeated before each request, as at every call site,
                // so the answer goes to mNewsView.
                mNewsPresenter.onCreate();
                mNewsPresenter.attachView(mNewsView);
                mNewsPresenter.yuanyou("Interface","title",11,2664678);
                //模拟一些费时的事件
                try {
                    // The switch to wang follows this fixed wait whether or not the response has
                    // come; an interrupt only shortens the wait.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                }

                // View changes are posted to the UI thread through the handler, which needs no
                // attached activity, because this code runs on the worker thread. Afterwards an
                // empty list shows wang instead of wuwang.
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
    /**
     * The View parameter is ignored; the call just repeats loadContent.
     */
    public void reloadContent(View view){
        loadContent();//模拟重新请求数据
    }
    /**
     * Both branches build a new ZixunAdapter over mList and set it on news_2; only the first
     * branch looks news_2 up again, by R.id.news.
     */
    private void showListView(){
        if(newsAdapter==null){
            news_2 = (ListView) findViewById(R.id.news);
            newsAdapter=new ZixunAdapter(getActivity(),mList);
            news_2.setAdapter(newsAdapter);
        }else {
            newsAdapter=new ZixunAdapter(getActivity(),mList);
            news_2.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
        }
    }
    public void getInfor() {

    }
    /**
     * Built with the no-argument constructor during field setup, so it runs messages on the thread
     * that constructed the fragment; what 1 installs a first page and what 2 redraws after a later
     * one.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Message 1 carries the first page: mListNews, set by mNewsView, replaces
                    // mList's items.
                    mList.clear();
                    mList.addAll(mListNews);
                    // Setting the adapter again and notifying makes the ListView redraw from
                    // mList.
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // mList was already extended by xiayiye_newsView, so this case only redraws;
                    // ldlist.get(0) exists because a load-more request, and so a later page, needs
                    // a stored id.
                    Log.i("第i次id",String.valueOf(ldlist.get(0)));
                    news_2.setAdapter(newsAdapter);
                    newsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * A Thread can be started only once; later thread1.start() calls throw
     * IllegalThreadStateException, which is caught and logged, so message 2 is posted at most once
     * per fragment instance. Each first page runs thread in a new Thread.
     */
    Thread thread=new Thread(new Runnable() {
        @Override
        public void run() {
            // The message is built on the worker thread and handed to the handler, so mList
            // changes only on the handler's thread.
            Message message=new Message();
            message.what=1;
            handler.sendMessage(message);

        }
    });

    @Override
    public void refData() {

    }

    Thread thread1 =new Thread(new Runnable() {
        @Override
        public void run() {
            Message message=new Message();
            message.what=2;
            handler.sendMessage(message);
        }
    });
    /**
     * Presenter for the first page; every call site repeats onCreate and attachView(mNewsView)
     * before yuanyou.
     */
    private YuanyouPresenter mNewsPresenter = new YuanyouPresenter(getActivity());
    /**
     * Presenter for later pages, attached to xiayiye_newsView before each xiayiye call.
     */
    private  XiayiyePresenter xiayiyePresenter =new XiayiyePresenter(getActivity());
    NewsView xiayiye_newsView=new NewsView() {
        @Override
        public void onSuccess_news(News news) {
            mListNews=news.getData().getList();
            mList.addAll(mListNews);
            // This id goes to the next index and becomes the value the following load-more sends,
            // e.g. [100] becomes [100, 120] while i is already 1.
            ldlist.add(news.getData().getId());
            newsAdapter.notifyDataSetChanged();
            Log.i("获取到的我的", news.getData().toString());
            try {
                thread1.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String s) {
            // The page was not fetched, so the next load-more asks for it again.
            i=i-1;
        }
    };

    /**
     * Each first-page response replaces ldlist with a list holding only its id, e.g. id 100 gives
     * [100], and i is reset so that the first load-more then sends ldlist.get(0) = 100.
     */
    private NewsView mNewsView = new NewsView() {
        @Override
        public void onSuccess_news(News news) {
            Log.i("新闻", news.getData().toString());
            ldlist = new ArrayList<Integer>();
            ldlist.add(news.getData().getId());
            i=0;
            // The items are not added here; message 1 copies them into mList on the handler's
            // thread.
            mListNews=news.getData().getList();
            try {
                // Wrapping thread's Runnable in a fresh Thread avoids the start-once limit that
                // thread1 runs into.
                new Thread(thread).start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }


        @Override
        public void onError(String e) {
            // A failed first page only logs; mList, ldlist and i keep their values.
            Log.i("新闻", e);

        }
    };
    @Override
    protected void initPrepare() {
        news_2=(ListView)findViewById(R.id.list_qihuo);
        imageView=(ImageView)findViewById(R.id.loading_img);
        text_woring=(TextView)findViewById(R.id.text_woring);
        wang=(LinearLayout)findViewById(R.id.wang);
        wuwang=(LinearLayout)findViewById(R.id.wuwang);
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * The first-page request goes out before mList and the adapter are built further down.
     */
    @Override
    protected void initData() {
        mNewsPresenter.onCreate();
        mNewsPresenter.attachView(mNewsView);
        mNewsPresenter.yuanyou("Interface","title",11,0);
        loadingDrawable = (AnimationDrawable) imageView .getBackground();
        getInfor();
        Log.i("数据", "initListener: ");
        if (!isNetworkConnected(getActivity())){
            loadContent();
        }
        // news_2 has no adapter yet at this point, so its count is 0 and loadContent runs here;
        // with no network it has also just run above.
        if(news_2.getCount()==0){
            loadContent() ;
        }
        initDtat();
        GetData();
        news_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getActivity(), News_allActivity.class);
                // The row position indexes mList, and the item's id, as a string, is passed under
                // the news_url key.
                intent.putExtra("news_url",String.valueOf(mList.get(i).getId()));
                intent.putExtra("news_title","详情");
                startActivity(intent);
            }
        });
        // Tapping wang, the panel shown after loadContent's wait, runs the loading sequence again.
        wang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent() ;
            }
        });
        RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the first page again only while the list has no rows.
                if (news_2.getCount()==0){
                    mNewsPresenter.onCreate();
                    mNewsPresenter.attachView(mNewsView);
                    mNewsPresenter.yuanyou("Interface","title",11,0);
                }
                // The header closes after 2000 ms whether or not the request has answered.
                refreshLayout.finishRefresh(2000);
            }
        });//刷新数据

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                xiayiyePresenter.onCreate();
                xiayiyePresenter.attachView(xiayiye_newsView);
                try {
                    // ldlist.get(i) throws IndexOutOfBoundsException when no id is stored at i,
                    // e.g. before the first page arrives; the catch then skips both the request
                    // and the step of i.
                    xiayiyePresenter.xiayiye("Interface","title",11,ldlist.get(i));
                    // i advances only for a request sent. With [100] and two quick pulls, the
                    // first sends 100 and the second finds index 1 missing unless a response has
                    // appended an id by then.
                    i=i+1;
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.i("id_page", String.valueOf(id_page));
                refreshLayout.finishLoadMore(2000);
            }
        });//加载更多
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // gupiao_layout must contain every id looked up in initPrepare and initData.
        View view = inflater.inflate(R.layout.gupiao_layout, container, false);
        return view;
    }
}
