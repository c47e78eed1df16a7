package news.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.server.service.entity.Gjs;
import news.android.server.service.presenter.GjsPresenter;
import news.android.server.service.view.GjsView;
import news.android.utils.ToastUtil;
import news.android.utils.MyListView;
import news.android.view.LoadingView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.GjsAdapter;

/**
 * Lists one news category and adds more pages on load-more. mList is the same list the adapter
 * shows, so new rows are added to it in place and it is never replaced.
 */
public class BaijinFragment extends BaseFragment implements LoadingView.OnRefreshListener {
    MyListView list_baijin;
    /**
     * Next page for refData. It starts at 2 because initData already requests page 1; onError
     * steps it back so that a failed page is asked for again.
     */
    int i = 2;
    List<Gjs.DataBean> mList = new ArrayList<>();
    GjsAdapter gjsAdapter;
    GjsPresenter gjsPresenter = new GjsPresenter(getActivity());
    LoadingView loading;
    @Override
    protected void initPrepare() {
        list_baijin = (MyListView) findViewById(R.id.list_baijin);

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        gjsAdapter = new GjsAdapter(getActivity(),mList);
        list_baijin.setAdapter(gjsAdapter);
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        // First page of this category. refData asks for later pages with the same category number.
        gjsPresenter.gjs(63,1);
        loading = (LoadingView) findViewById(R.id.loading);
        loading.setStatue(0);
        loading.setRefrechListener(this);
        list_baijin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),News_allActivity.class);
                // position indexes mList directly, so mList must hold exactly the rows the adapter
                // shows.
                intent.putExtra("guijinshu",String.valueOf(mList.get(position).getUrl()));
                intent.putExtra("news_title","详情");
                startActivity(intent);
            }
        });
    }

    @Override
    public void refData() {
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        gjsPresenter.gjs(63,i);
        // Advances when the request is sent. If page 2 fails, onError steps back and the next
        // load-more asks for page 2 again.
        i++;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baijin_layout, container,false);
        return  view;
    }

    @Override
    public void refresh() {
        // A tap on the loading view, shown until a page arrives, asks again for the failed page.
        refData();
    }

    @Override
    public void onRetryClick() {

    }

    GjsView gjsView = new GjsView(){
        @Override
        public void onError(String result) {
            i--;
            ToastUtil.showToast(result);
        }

        @Override
        public void onSuccess(Gjs gjs) {
            // Appends instead of replacing. It uses gjsAdapter and loading, so it must not run
            // before initData.
            mList.addAll(gjs.getData());
            gjsAdapter.notifyDataSetChanged();
            loading.setStatue(4);
        }
    };
}
