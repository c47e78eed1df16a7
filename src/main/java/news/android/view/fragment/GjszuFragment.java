/*
 * Shows five content tabs inside a pager and forwards load-more requests to whichever tab is
 * visible. initData fills the fragment list, attaches it through GjsFragmentAdapter and links the
 * tab strip; refData then calls the visible tab's refData. Each page change posts a pager height
 * reset 300 ms later.
 */
package news.android.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.utils.ChildViewPage;
import news.android.view.adapter.GjsFragmentAdapter;

public class GjszuFragment extends BaseFragment {
    TabLayout tab;
    ChildViewPage mViewPager;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initPrepare() {
        tab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ChildViewPage) findViewById(R.id.viewpager);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        mViewPager.setOffscreenPageLimit(3);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // List order sets tab order and the index getCurrent() returns; index 4, for example, is
        // BaijinFragment.
        fragments.add(new GjhjFragment());
        fragments.add(new YhhjFragment());
        fragments.add(new HjqhFragment());
        fragments.add(new ZHihjFragment());
        fragments.add(new BaijinFragment());
        mViewPager.setAdapter(new GjsFragmentAdapter(fragments, getChildFragmentManager()));
        tab.setupWithViewPager(mViewPager);
        // This later limit is the one in effect; with five pages a limit of 5 keeps every page
        // alive, so each tab's loaded list and page counter survive tab switches.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected index i is captured, and resetHeight(i) runs after 300 ms through
                // the handler.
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
    }

    @Override
    public void refData() {
        // Must come after initData, since fragments is empty until then. With the first tab
        // showing, this reaches GjhjFragment.refData, which requests its next page.
        fragments.get(mViewPager.getCurrent()).refData();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gjszx_layout, container,false);
        return  view;
    }

    @Override
    public void onRetryClick() {

    }
}
