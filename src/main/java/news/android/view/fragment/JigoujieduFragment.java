/*
 * Shows a list of items fetched through JgjdPresenter and opens an item's detail page when it is
 * tapped. initData binds JgjdAdapter to mList, attaches jgjdView and requests with 0. Each
 * response that has data appends that data to mList, records the response id in list_id, refreshes
 * the adapter and sets the loading view to status 4. refData asks for the next batch using the id
 * stored at list_id index i.
 */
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
import news.android.server.service.entity.Jgjd;
import news.android.server.service.presenter.JgjdPresenter;
import news.android.server.service.view.JgjdView;
import news.android.utils.MyListView;
import news.android.view.LoadingView;
import news.android.view.activity.JgjdnrActivity;
import news.android.view.adapter.JgjdAdapter;

public class JigoujieduFragment extends BaseFragment implements LoadingView.OnRefreshListener{
    MyListView list_jgjd;
    JgjdAdapter jgjdAdapter;
    LoadingView loading;
    /**
     * The adapter is built over this same list, so each append shows only after
     * notifyDataSetChanged.
     */
    List<Jgjd.DataBean> mList = new ArrayList<>();
    int i = 0;
    /**
     * Holds the id of each response in arrival order, and refData reads it by index. For example,
     * after responses with ids 5 and 9, the first refData requests 5 and the second requests 9.
     */
    List<Integer> list_id = new ArrayList<>();
    JgjdPresenter jgjdPresenter = new JgjdPresenter(getActivity());
    JgjdView jgjdView = new JgjdView() {
        @Override
        public void onSuccess(Jgjd jgjd) {
            // A response whose data is null leaves the list, list_id and the loading view as they
            // were.
            if (jgjd.getData()!=null){
                mList.addAll(jgjd.getData());
                list_id.add(jgjd.getId());
                jgjdAdapter.notifyDataSetChanged();
                loading.setStatue(4);
            }
        }

        @Override
        public void onError(String result) {

        }
    };
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jgjd_layout,container,false);
        return view;
    }

    @Override
    protected void initPrepare() {
        list_jgjd = (MyListView) findViewById(R.id.list_jgjd);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        list_jgjd.setFocusable(false);
        // The adapter wraps mList itself rather than a copy, which is why the click handler can
        // index mList by list position.
        jgjdAdapter = new JgjdAdapter(getActivity(),mList);
        list_jgjd.setAdapter(jgjdAdapter);
        jgjdPresenter.onCreate();
        jgjdPresenter.attachView(jgjdView);
        jgjdPresenter.jgjd(0);
        loading = (LoadingView) findViewById(R.id.loading);
        loading.setStatue(0);
        loading.setRefrechListener(this);
        list_jgjd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), JgjdnrActivity.class);
                // The item's pcinfourl goes to JgjdnrActivity under the key "jgjd".
                intent.putExtra("jgjd",mList.get(position).getPcinfourl());
                intent.putExtra("news_title","详情");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void refData() {
            // The presenter is created and attached again on every call before it is asked for the
            // next batch.
            jgjdPresenter.onCreate();
            jgjdPresenter.attachView(jgjdView);
            jgjdPresenter.jgjd(list_id.get(i));
            // i advances only after the request has been sent.
            i++;
    }
}
