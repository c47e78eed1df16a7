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
 * Shows one news category as a list and adds further pages on load-more. The adapter holds mList
 * itself, so rows are added to it in place.
 */
public class GjhjFragment extends BaseFragment implements LoadingView.OnRefreshListener {
    ListView list_gjhj;
    /**
     * Page for the next refData call. It is 2 because initData already fetched page 1; onError
     * steps it back so that a failed page is asked for again.
     */
    int i = 2;
    List<Gjs.DataBean> mList = new ArrayList<>();
    GjsAdapter gjsAdapter;
    GjsPresenter gjsPresenter = new GjsPresenter(getActivity());
    LoadingView loading;
    @Override
    protected void initPrepare() {
        list_gjhj = (ListView) findViewById(R.id.list_gjhj);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        gjsAdapter = new GjsAdapter(getActivity(),mList);
        list_gjhj.setAdapter(gjsAdapter);
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        // Page 1 of this category. refData requests later pages with the same category number.
        gjsPresenter.gjs(9,1);
        loading = (LoadingView) findViewById(R.id.loading);
        loading.setStatue(0);
        loading.setRefrechListener(this);
        list_gjhj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),News_allActivity.class);
                // The tapped position is read straight from mList, so mList must match the
                // adapter's rows one for one.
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
        gjsPresenter.gjs(9,i);
        // Increments when the request is sent. If page 2 fails, onError steps back and the next
        // call asks for 2 again.
        i++;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gjhj_layout, container,false);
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
            // Rows accumulate across pages. gjsAdapter and loading are only set in initData.
            mList.addAll(gjs.getData());
            gjsAdapter.notifyDataSetChanged();
            loading.setStatue(4);
        }
    };
}
