/*
 * Shows a paged list of items. JieshuoPresenter fetches the first page: that reply replaces the
 * shown list and restarts paging. qhjsPresenter fetches each later page by the id the previous
 * reply supplied, and that reply appends to the list. Both replies fill the shared mList behind
 * the adapter, then start a thread that posts a message to the main-thread handler to rebind and
 * refresh it. While the list is empty, a placeholder shows. loadContent plays a loading animation,
 * requests again, and after four seconds swaps in the tappable wang view, which retries. Tapping a
 * row opens News_allActivity with that row's URL.
 */
package news.android.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View;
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
import news.android.server.service.entity.Jieshuo;
import news.android.server.service.presenter.JieshuoPresenter;
import news.android.server.service.presenter.qhjsPresenter;
import news.android.server.service.view.JieshuoView;
import news.android.view.adapter.JieshuoAdapter;

public class JieshuoActivity extends Activity {

    private ListView news_2;

    /**
     * Backs the adapter: the first-page reply clears and refills it, load-more replies append to
     * it, and row clicks index into it by position. mListNews holds only the latest reply's page.
     */
    List<Jieshuo.DataBean.ListBean> mList;
    List<Jieshuo.DataBean.ListBean> mListNews;
    JieshuoAdapter jieshuoAdapter;
    /**
     * Index into ldlist: each load-more sends ldlist.get(i), then increments i; a failed request
     * takes it back.
     */
    int i = 0;//初始化i
    LinearLayout back,wang,jiazai;
    private ImageView imageView;
    AnimationDrawable loadingDrawable;
    TextView text_woring;
    static int id;
    /**
     * One id per received page, in arrival order; load-more sends the entry at index i.
     */
    List<Integer> ldlist= new ArrayList<Integer>();
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    news_2.setAdapter(jieshuoAdapter);//适配器
                    jieshuoAdapter.notifyDataSetChanged();//更新
                    break;
                case 2:
                    Log.i("第i次id", String.valueOf(ldlist.get(0)));
                    news_2.setAdapter(jieshuoAdapter);//适配器
                    jieshuoAdapter.notifyDataSetChanged();//更新
                    break;
            }
        };
    };//标题和列表适配
    /**
     * thread posts message 1 for the first-page reply, and thread1 posts message 2 for load-more
     * replies.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    });
    Thread thread1 = new Thread(new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    });
    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jieshuo_layout);//获得视图
        news_2 = (ListView) findViewById(R.id.list_jieshuo);
        wang=(LinearLayout)findViewById(R.id.wang);
        wuwang=(LinearLayout)findViewById(R.id.wuwang);
        back=(LinearLayout)findViewById(R.id.back);
        imageView = (ImageView) findViewById(R.id.loading_img);
        text_woring=(TextView)findViewById(R.id.text_woring);
        // The cast needs loading_img's background to be an AnimationDrawable; otherwise it throws
        // ClassCastException.
        loadingDrawable = (AnimationDrawable) imageView.getBackground();
        jieshuoPresenter.onCreate();
        jieshuoPresenter.attachView(mNewsView);
        jieshuoPresenter.jieshuo();
        // initDtat must run before GetData, because the adapter is built from mList, the same list
        // the reply callbacks clear and fill.
        initDtat();//初始化数据
        GetData();//适配器
        // wang becomes the empty view after loadContent's wait, so tapping it starts another load
        // with the animation.
        wang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadContent();

            }
        });
        // Shows myText while the list is empty; loadContent hides it and swaps the empty view.
        news_2.setEmptyView(findViewById(R.id.myText));
        //列表监听
        news_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(JieshuoActivity.this,News_allActivity.class);
                intent.putExtra("jieshuo_url",mList.get(i).getUrl());
                intent.putExtra("news_title","期货解说");
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {//返回

            @Override
            public void onClick(View view) {

                finish();
            }
        });
        RefreshLayout refreshLayout=(RefreshLayout)findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only an empty list triggers a refetch of the first page; otherwise a pull just
                // closes the indicator, after 2000 ms.
                if(news_2.getCount()==0){
                    jieshuoPresenter.onCreate();
                    jieshuoPresenter.attachView(mNewsView);
                    jieshuoPresenter.jieshuo();
                }
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多数据
                // Each load-more calls onCreate and attachView again before sending the request.
                qhjsPresenter.onCreate();
                qhjsPresenter.attachView(qhjs_newsView);
                // ldlist holds index i once the previous reply has come: the first reply supplies
                // index 0, and each load-more reply appends the next. Before that, get throws, the
                // catch prints it and no request is sent.
                try {
                    qhjsPresenter.qhjs(ldlist.get(i));
                    i++;
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The indicator closes after 2000 ms whether or not the reply has come.
                refreshLayout.finishLoadMore(2000);
            }
        });
        // For example, with no network, or with a list that is still empty, loadContent shows the
        // loading animation and then, four seconds later, the retry view.
        if(!isNetworkConnected(this)||news_2.getCount()==0){//判断网络和列表是否有数据
            loadContent();
        }
    }

    //判断是否有网络
    public static boolean isNetworkConnected(Context context) {
        // Returns true only when an active network exists and reports isConnected.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    private JieshuoPresenter jieshuoPresenter=new JieshuoPresenter(this);
    private qhjsPresenter qhjsPresenter=new qhjsPresenter(this);
    private JieshuoView mNewsView=new JieshuoView() {
        @Override
        public void onError(String result) {
            Log.i("新闻",result);
        }

        @Override
        public void onSuccess(Jieshuo jieshuo ) {
            mListNews=jieshuo.getData().getList();//新闻列表
            // A fresh ldlist replaces the old one and i is reset, so paging restarts from this
            // response's id.
            ldlist = new ArrayList<Integer>();
            i = 0;
            // The first page replaces what is shown, so the second request from loadContent adds no
            // duplicates.
            mList.clear();
            mList.addAll(mListNews);
            ldlist.add(jieshuo.getData().getId());//获取新闻id
            jieshuoAdapter.notifyDataSetChanged();//更新
            // A Thread object starts only once, so from the second first-page reply on, start
            // throws IllegalThreadStateException and the catch prints it; the notifyDataSetChanged
            // call above still refreshes the list.
            try {
                thread.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };
    JieshuoView qhjs_newsView=new JieshuoView() {
        @Override
        public void onError(String result) {
            // The page was not fetched, so the next load-more asks for it again.
            i--;
        }

        @Override
        public void onSuccess( Jieshuo jieshuo) {

            mListNews=jieshuo.getData().getList();
            mList.addAll(mListNews);
            // Worked case: after the first reply, ldlist=[a] and i=0; load-more sends a and sets
            // i=1; this reply appends b, giving [a,b]; the next load-more sends b.
            ldlist.add(jieshuo.getData().getId());
            jieshuoAdapter.notifyDataSetChanged();//更新
            try {
                // Like thread, thread1 starts only on the first load-more reply; later calls throw
                // inside this try and are printed.
                thread1.start();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    LinearLayout wuwang;

    //加载数据 等待几秒
    private void loadContent() {
        //显示等待图标
        findViewById(R.id.myText).setVisibility(View.GONE);
        // While loading, the empty list shows wuwang; the runnable below hides it and hands the
        // empty slot to wang.
        news_2.setEmptyView(findViewById(R.id.wuwang));
        // The image shows loading_animator while the background AnimationDrawable, taken in
        // onCreate, is started.
        imageView.setImageResource(R.drawable.loading_animator);
        loadingDrawable.start();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The request is made from this worker thread; its reply goes to mNewsView, which
                // replaces the list.
                jieshuoPresenter.onCreate();
                jieshuoPresenter.attachView(mNewsView);
                jieshuoPresenter.jieshuo();

                try {
                    // Waits four seconds whether or not the reply has arrived; an interrupt just
                    // ends the wait early.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                }
                // View changes must run on the main thread. If the list is still empty, wang then
                // shows; if it has filled, no empty view appears.
                JieshuoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {// 切换图标
                        wuwang.setVisibility(View.GONE);
                        news_2.setEmptyView(findViewById(R.id.wang));
                    }
                });
            }
        }).start();
    }

    //初始化数据
    public void initDtat(){
        // Creates the empty list that the adapter and both reply callbacks share.
        mList = new ArrayList<>();

    }
    public void GetData(){
        // Built once from mList; the reply callbacks change mList and then call
        // notifyDataSetChanged on this adapter.
        jieshuoAdapter=new JieshuoAdapter(this,mList);
        news_2.setAdapter(jieshuoAdapter);
    }
}
