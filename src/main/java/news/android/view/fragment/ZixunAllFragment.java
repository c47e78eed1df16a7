/*
 * News tab: a TabLayout over a ViewPager whose five pages are the channel fragments, with tab
 * labels taken from the titles array through BaseTabFragment. initPrepare finds the two views, and
 * initData wires them together.
 */
package news.android.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.view.adapter.BaseTabFragment;

/**
 * 资讯: the five news channels in tabs.
 */
public class ZixunAllFragment extends BaseFragment {
    TabLayout tab;
    ViewPager mViewPager;
    /**
     * titles[i] labels fragments[i], because BaseTabFragment looks up a title by page position.
     * Both arrays must keep the same length and order.
     */
    private final String[] titles = {"黄金", "外汇", "期货", "股票", "原油"};
    private final BaseFragment[] fragments = {new HuangjiFragment(), new WaihuiFragment(),
            new QihuoFragment(), new GupiaoFragment(), new YuanyouFragment()};

    @Override
    protected void initPrepare() {
        tab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Keeping all five pages alive means switching tabs never destroys and reloads a channel.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // The child fragment manager is used because the pages live inside this fragment.
        mViewPager.setAdapter(new BaseTabFragment(Arrays.asList(fragments), getChildFragmentManager(), titles));
        // setupWithViewPager fills the tabs from the adapter's page titles and keeps the selected
        // tab and page in step.
        tab.setupWithViewPager(mViewPager);
    }

    @Override
    public void refData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zixunall_layout, container, false);
    }

    @Override
    public void onRetryClick() {

    }
}
