/*
 * Shows Gjs items in a ListView, requesting them page by page from GjsPresenter and appending each
 * reply to the list the adapter wraps. initData requests page 1, and each refData call requests
 * the next page number. onSuccess adds the items, redraws the list and sets the LoadingView
 * status. Clicking an item opens the detail activity with that item's URL.
 */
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
import news.android.view.LoadingView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.GjsAdapter;

public class YhhjFragment extends BaseFragment implements LoadingView.OnRefreshListener {
    ListView list_yhhj;
    GjsAdapter gjsAdapter;
    /**
     * Created with the fragment and only ever appended to, so the adapter built in initData sees
     * every page.
     */
    List<Gjs.DataBean>mList =new ArrayList<>();
    GjsPresenter gjsPresenter = new GjsPresenter(getActivity());
    LoadingView loading;
    /**
     * Next page for refData. Page 1 is requested in initData, so refData asks for 2, then 3, and i
     * rises even when a request fails.
     */
    int i=2;


    GjsView gjsView = new GjsView() {
        @Override
        public void onError(String result) {

        }

        @Override
        public void onSuccess(Gjs gjs) {
                // Adds the page after the items already shown. Nothing is cleared, so a page
                // returned twice shows twice.
                mList.addAll(gjs.getData());
                gjsAdapter.notifyDataSetChanged();
            loading.setStatue(4);
        }
    };
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yhhj_layout, container, false);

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
        list_yhhj= (ListView) findViewById(R.id.list_yhhj);
        gjsAdapter =new GjsAdapter(getActivity(),mList);
        list_yhhj.setAdapter(gjsAdapter);
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        gjsPresenter.gjs(255,1);

        loading =  (LoadingView) findViewById(R.id.loading);
        loading.setStatue(0);
        loading.setRefrechListener(this);

        list_yhhj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //在这里跳转下一页
                Intent intent = new Intent(getActivity(), News_allActivity.class);
                // The item's URL is passed as text under the guijinshu key, with a fixed title.
                intent.putExtra("guijinshu", String.valueOf(mList.get(position).getUrl()));
                intent.putExtra("news_title", "详情");
                startActivity(intent);
            }
        });

    }

    @Override
    public void refData() {


        // Each call reattaches gjsView, asks for page i and then moves i on. Example: the first
        // call asks for page 2 and the second for page 3.
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        gjsPresenter.gjs(255,i);
        i++;
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refresh() {
    }
}
