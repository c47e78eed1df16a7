/*
 * Builds a screen with an auto-playing image carousel above a three-tab pager, and passes
 * load-more gestures to whichever tab is showing. initData creates the carousel lists, asks
 * LunbotuPresenter for carousel items and wires the tabs. The answer arrives in
 * mLunbotuView.onSuccess, which fills the parallel image, title, link and id lists and then starts
 * the carousel through initview. A tap on a slide opens Lun1Activity for that slide's id.
 */
package news.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.base.Newsbase;
import news.android.server.service.entity.Book;
import news.android.server.service.entity.Lunbotu;
import news.android.server.service.presenter.LunbotuPresenter;
import news.android.server.service.view.LunbotuView;
import news.android.utils.ChildViewPage;
import news.android.view.activity.Lun1Activity;
import news.android.view.adapter.BaseTabFragment;

public class GjsFragment extends BaseFragment implements OnBannerListener {
    private Banner banner;
    /**
     * Image paths, titles, links and ids are parallel lists: the same index in each refers to the
     * same slide, which is how OnBannerClick maps a tapped position to its id.
     */
    private ArrayList<Object> list_path;
    private ArrayList<String> list_title;
    private ArrayList<String> list_url;
    LunbotuPresenter mLunbotuPresenter;
    List<Newsbase> lbtList = new ArrayList<>();
    Newsbase newsbase;
    private List<Book.DataBean> data = new ArrayList<>();
    private ArrayList<Integer> list_id = new ArrayList<>();
    TabLayout tab;
    ChildViewPage  mViewPager;
    SmartRefreshLayout shouye_jz;
    /**
     * Created with no looper argument, so it runs work on the looper of the thread that builds the
     * fragment; the delayed resize runnables from onPageSelected go through it.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private List<BaseFragment> fragments = new ArrayList<>();
    private LunbotuView mLunbotuView = new LunbotuView() {
        @Override
        public void onSuccess(Lunbotu lunbotu) {

            // Each server item is first copied into a Newsbase holding image, title, link and id,
            // and lbtList keeps these records.
            for(int i=0;i<lunbotu.getData().size();i++){
                newsbase = new Newsbase();
                newsbase.setUrl(lunbotu.getData().get(i).getImage());
                newsbase.setTitle(lunbotu.getData().get(i).getNewsTitle());
                newsbase.setNews_url(lunbotu.getData().get(i).getNewsUrl());
                newsbase.setId(lunbotu.getData().get(i).getId());
                lbtList.add(newsbase);
            }
            // The second pass splits the records into the carousel lists; the id is read from the
            // server data at the same index, so lbtList and lunbotu.getData() must line up
            // position by position.
            for(int i=0;i<lbtList.size();i++){
                list_path.add(lbtList.get(i).getUrl());
                list_title.add(lbtList.get(i).getTitle());
                list_url.add(lbtList.get(i).getNews_url());
                list_id.add(lunbotu.getData().get(i).getId());
            }

            // The carousel is configured only after the lists are filled, since setBannerTitles
            // and setImages are handed these lists.
            initview();

        }

        @Override
        public void onError(String result) {
            Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
        }

    };
    private void initview() {
        banner = (Banner) findViewById(R.id.banner1);
        banner.setBannerStyle(5);
        banner.setImageLoader(new MyLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(list_title);
        // Slides change every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // start() comes last, after the loader, titles and images are set.
        banner.setImages(list_path).setOnBannerListener(this).start();
    }
    @Override
    public void OnBannerClick(int position) {
        // The position is the slide index into list_id; tapping the third slide sends
        // list_id.get(2) as a string under the "lunbotu" extra.
        Intent intent = new Intent(getActivity(), Lun1Activity.class);
        intent.putExtra("lunbotu",String.valueOf(list_id.get(position)));
        startActivity(intent);

    }
    @Override
    protected void initPrepare() {
        shouye_jz = (SmartRefreshLayout) findViewById(R.id.shouye_jz);
        mViewPager = (ChildViewPage) findViewById(R.id.viewpager);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // With three tabs, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // a child fragment.
        mViewPager.setOffscreenPageLimit(3);
        // These lists must exist before lunbotu() is called, because onSuccess appends to them.
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        list_url = new ArrayList<>();
        lbtList = new ArrayList<>();
        mLunbotuPresenter = new LunbotuPresenter(getActivity());
        mLunbotuPresenter.onCreate();
        mLunbotuPresenter.attachView(mLunbotuView);
        mLunbotuPresenter.lunbotu();
        tab = (TabLayout) findViewById(R.id.tab);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // The order here is the page index that getCurrent() reports and that onLoadMore uses to
        // pick a fragment.
        fragments.add(new GjszuFragment());
        fragments.add(new ShipinFragment());
        fragments.add(new JigoujieduFragment());
        mViewPager.setAdapter(new BaseTabFragment(fragments, getChildFragmentManager()));
        tab.setupWithViewPager(mViewPager);
        mViewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected index i is captured, and resetHeight(i) is asked to size the pager
                // for that page 300 ms later.
                Runnable LOAD_DATA = new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.resetHeight(i);
                    }
                };
                handler.postDelayed(LOAD_DATA, 300L);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        shouye_jz.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is passed down: with the first tab showing, GjszuFragment.refData
                // forwards again to its own visible tab, for example GjhjFragment, which requests
                // its next page. The footer is closed after 3000 ms whenever that page arrives.
                fragments.get(mViewPager.getCurrent()).refData();
                shouye_jz.finishLoadmore(3000);
            }
        });

    }

    /**
     * Left empty; paging for this screen goes through onLoadMore to the child tabs.
     */
    @Override
    public void refData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gjs_layout, container,false);
        return  view;
    }

    @Override
    public void onRetryClick() {

    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Paths are stored as Strings in list_path, so the cast holds; Glide is given the
            // application context.
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
        }
    }
}
