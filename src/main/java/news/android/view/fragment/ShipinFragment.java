/*
 * Shows a scrolling list of video players built from three parallel lists of URLs, titles and
 * thumbnails. initData requests the video list through ShipinPresenter and binds AdapterVideoList
 * to those lists. shipinView copies each item's mp4, title and image into them and hides the
 * loading view. The refresh listener sends the same request again. shipinPDView fills the same
 * three lists from nested list data. Jzvd players are released when the fragment pauses or becomes
 * invisible, and when a row scrolls out of view.
 */
package news.android.view.fragment;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.server.service.entity.Shipin;
import news.android.server.service.entity.ShipinPD;
import news.android.server.service.presenter.ShipinPDPresenter;
import news.android.server.service.presenter.ShipinPresenter;
import news.android.server.service.view.ShipinPDView;
import news.android.server.service.view.ShipinView;
import news.android.shipin.AdapterVideoList;
import cn.jzvd.Jzvd;
import news.android.utils.MyListView;
import news.android.utils.ToastUtil;
import news.android.view.LoadingView;

public class ShipinFragment extends BaseFragment implements LoadingView.OnRefreshListener {
    MyListView listView;
    AdapterVideoList adapterVideoList;
    LoadingView loading;
    int i = 2;
    List<String> list = new ArrayList<>();
    List<Shipin.DataBean> sp_list=new ArrayList<>();
    /**
     * videoUrls, videoTitles and videoThumbs stay parallel: every item adds to all three in the
     * same order, so index n in each describes the same video.
     */
    List<String> videoUrls = new ArrayList<>();
    List<String> videoTitles = new ArrayList<>();
    List<String> videoThumbs=new ArrayList<>();

    List<ShipinPD.DataBean> pddata_list=new ArrayList<>();
    List<ShipinPD.DataBean.ListBean> pd_list=new ArrayList<>();
    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener sensorEventListener;
    ShipinPresenter shipinPresenter = new ShipinPresenter(getActivity());
    ShipinView shipinView = new ShipinView() {
        @Override
        public void onSuccess(Shipin shipin) {
            // Null data only shows a toast, and the loading view stays up so it can be tapped to
            // retry.
            if (shipin.getData()==null){
                ToastUtil.showToast("数据为空");
            }else {
                sp_list.addAll(shipin.getData());
                // Walks all of sp_list, including items from earlier responses. For example, 3
                // items and then 2 more leave 3 and then 8 entries in each of the three lists.
                for (int i = 0; i < sp_list.size(); i++) {
                    videoUrls.add(sp_list.get(i).getMp4());
                    videoTitles.add(sp_list.get(i).getTitle());
                    videoThumbs.add(sp_list.get(i).getImg());
                }
                adapterVideoList.notifyDataSetChanged();
                loading.setStatue(4);
            }
        }

        @Override
        public void onError(String result) {
            ToastUtil.showToast(result);
        }
    };
    ShipinPDPresenter shipinPDPresenter = new ShipinPDPresenter(getActivity());
    ShipinPDView shipinPDView = new ShipinPDView() {
        @Override
        public void onSuccess(ShipinPD shipinPD) {
            pddata_list.addAll(shipinPD.getData());
            for (int i=0;i<pddata_list.size();i++){
                // Flattens each DataBean's inner list into pd_list before copying the fields.
                pd_list.addAll(pddata_list.get(i).getList());
            }
            // Appends to the same three lists as shipinView, so these videos follow any already
            // shown.
            for (int i=0;i<pd_list.size();i++){
                videoUrls.add(pd_list.get(i).getMp4());
                videoTitles.add(pd_list.get(i).getTitle());
                videoThumbs.add(pd_list.get(i).getImg());
            }
            adapterVideoList.notifyDataSetChanged();
        }

        @Override
        public void onError(String result) {

        }
    };
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shipin_layout,container,false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initPrepare() {
        listView = (MyListView) findViewById(R.id.lv_shipin);
        loading = (LoadingView) findViewById(R.id.loading);
    }

    @Override
    protected void onInvisible() {
        // Stops any playing video when the fragment is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initData() {
        listView.setFocusable(false);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        shipinPresenter.onCreate();
        shipinPresenter.attachView(shipinView);
        // The same request that refresh() sends when the loading view is tapped.
        shipinPresenter.shipin(235,1);

        // The adapter takes the three lists themselves, which the callbacks fill in place before
        // calling notifyDataSetChanged.
        adapterVideoList = new AdapterVideoList(getActivity(), videoUrls,videoTitles,videoThumbs);
        listView.setAdapter(adapterVideoList);
        // Status 0 shows the loading view, and shipinView's success path moves it to status 4.
        loading.setStatue(0);
        loading.setRefrechListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Jzvd releases a playing video once its row leaves the visible range given by
                // these positions.
                Jzvd.onScrollReleaseAllVideos(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void refresh() {
        // A tap on the loading view, shown until the list arrives, asks for it again.
        shipinPresenter.onCreate();
        shipinPresenter.attachView(shipinView);
        shipinPresenter.shipin(235,1);
    }

    @Override
    public void refData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also releases players on pause, so no video keeps playing after the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
