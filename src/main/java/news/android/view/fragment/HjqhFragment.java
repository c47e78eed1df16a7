package news.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.server.service.entity.Gjs;
import news.android.server.service.presenter.GjsPresenter;
import news.android.server.service.view.GjsView;
import news.android.utils.ToastUtil;
import news.android.view.LoadingView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.GjsAdapter;

/**
 * 贵金属
 */

public class HjqhFragment extends BaseFragment implements LoadingView.OnRefreshListener{
    ListView list_hjqh;
    GjsAdapter gjsAdapter;
    /**
     * Next page for refData. initData already requests page 1, so the first refData asks for page
     * 2, then 3, and so on; onError steps it back so that a failed page is asked for again.
     */
    int i=2;
    List<Gjs.DataBean> mList=new ArrayList<>();
    GjsPresenter gjsPresenter=new GjsPresenter(getActivity());
    LoadingView loading;
    @Override
    protected void initPrepare() {
        list_hjqh=(ListView)findViewById(R.id.list_hjqh);
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        gjsAdapter=new GjsAdapter(getActivity(),mList);
        list_hjqh.setAdapter(gjsAdapter);
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        gjsPresenter.gjs(11,1);
        loading=(LoadingView)findViewById(R.id.loading);
        // LoadingView starts at status 0; onSuccess switches it to 4 once a page arrives.
        loading.setStatue(0);
        loading.setRefrechListener(this);

        list_hjqh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getActivity(),News_allActivity.class);
                // The URL is sent under "guijinshu", not "news_url" as in the news fragments.
                intent.putExtra("guijinshu", String.valueOf(mList.get(i).getUrl()));
                intent.putExtra("news_title","详情");
                startActivity(intent);
            }
        });
    }

    @Override
    public void refData() {
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        gjsPresenter.gjs(11, i);
        // i advances when the request is issued; onError steps it back.
        i++;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hjqh_layout, container, false);
        return view;
    }
    GjsView gjsView=new GjsView() {
        @Override
        public void onSuccess(Gjs gjs) {
            // Each page is appended; nothing here clears mList, so pages accumulate in request
            // order.
            mList.addAll(gjs.getData());
            gjsAdapter.notifyDataSetChanged();
            loading.setStatue(4);
        }

        @Override
        public void onError(String e) {
            i--;
            ToastUtil.showToast(e);
        }
    };

    @Override
    public void refresh() {
        // A tap on the loading view, shown until a page arrives, asks again for the failed page.
        refData();
    }

    @Override
    public void onRetryClick() {

    }
}
