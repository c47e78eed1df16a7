/*
 * Shows a growing, paged list of Gjs items in a ListView, loaded through GjsPresenter with a
 * GjsView callback. initData binds the adapter to mList, attaches the callback and asks for page 1
 * (first argument 12), then sets the loading view to status 0; refData asks for the page held in
 * the counter and advances it. Each success appends the page to mList, refreshes the adapter and
 * sets status 4; a failure shows the message as a toast. Tapping a row opens News_allActivity with
 * that row's URL.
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
import news.android.utils.ToastUtil;
import news.android.view.LoadingView;
import news.android.view.activity.News_allActivity;
import news.android.view.adapter.GjsAdapter;

/*综合 */
public class ZHihjFragment extends BaseFragment implements LoadingView.OnRefreshListener {

    /**
     * Next page for refData to request. Starts at 2 because initData already loads page 1; onError
     * steps it back so that a failed page is asked for again.
     */
    int i = 2;

    ListView list_zhj;
    /**
     * The adapter and onSuccess share this list; pages are only appended, so a list position is
     * also the position passed to the item click.
     */
    List<Gjs.DataBean> mList = new ArrayList<Gjs.DataBean>();

    @Override
    protected void initPrepare() {

    }

    GjsAdapter gjsAdapter;
    LoadingView loading;

    GjsPresenter gjsPresenter = new GjsPresenter(getActivity());
    GjsView gjsView = new GjsView() {
        @Override
        public void onError(String result) {
            i--;
            ToastUtil.showToast(result);
        }

        @Override
        public void onSuccess(Gjs gjs) {
            // Pages come after the items already shown, so after page 1 and one refData (page 2),
            // page 2's items start right after page 1's.
            mList.addAll(gjs.getData());
            gjsAdapter.notifyDataSetChanged();
            loading.setStatue(4);
        }
    };

    @Override
    protected void initData() {
        list_zhj = (ListView) findViewById(R.id.list_zhj);
        gjsAdapter = new GjsAdapter(getActivity(), mList);
        list_zhj.setAdapter(gjsAdapter);
        // The presenter is set up and given the callback before the first request, so the result
        // has a view to reach.
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        // Page 1 is requested here, which is why the counter starts at 2.
        gjsPresenter.gjs(12, 1);
        loading = (LoadingView) findViewById(R.id.loading);
        loading.setStatue(0);//加载中
        loading.setRefrechListener(this);
        list_zhj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), News_allActivity.class);
                // Concatenation with "" makes the extra a String, and gives "null" when the URL is
                // null.
                intent.putExtra("guijinshu", mList.get(position).getUrl() + "");
                intent.putExtra("news_title", "详情");//名称
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refresh() {
        // A tap on the loading view, shown until a page arrives, asks again for the failed page.
        refData();
    }

    @Override
    public void refData() {
        // Setup and attach are repeated before each request, the same order initData uses.
        gjsPresenter.onCreate();
        gjsPresenter.attachView(gjsView);
        // The counter is read for the request and only then incremented: with i at 2 this asks for
        // page 2 and leaves 3; if page 2 fails, onError brings it back to 2.
        gjsPresenter.gjs(12, i);
        i++;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhj_layout, container, false);
        return view;

    }
}
