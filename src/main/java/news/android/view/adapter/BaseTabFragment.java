package news.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import news.android.base.BaseFragment;

/**
 * Pages of the precious-metal tab; the titles fill its TabLayout.
 */
public class BaseTabFragment extends FragmentPagerAdapter {
    private String[] titles = {"贵金属资讯", "视频", "机构解读"};
    private List<BaseFragment> fragments;

    public BaseTabFragment(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
