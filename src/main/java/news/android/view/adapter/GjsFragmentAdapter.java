package news.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import news.android.base.BaseFragment;

/**
 * Pages of the precious-metal news categories; the titles fill its TabLayout.
 */
public class GjsFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles = {"国际黄金", "银行黄金", "黄金期货", "综合", "白金"};
    private List<BaseFragment> fragments;

    public GjsFragmentAdapter(List<BaseFragment> fragments, FragmentManager fm) {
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
