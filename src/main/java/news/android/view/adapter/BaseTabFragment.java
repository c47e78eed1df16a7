package news.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import news.android.base.BaseFragment;

/**
 * Fragment pages whose titles fill a TabLayout; by default those of the precious-metal tab.
 */
public class BaseTabFragment extends FragmentPagerAdapter {
    private String[] titles;
    private List<BaseFragment> fragments;

    public BaseTabFragment(List<BaseFragment> fragments, FragmentManager fm) {
        this(fragments, fm, new String[]{"贵金属资讯", "视频", "机构解读"});
    }

    /** Pages with the given tab titles (GjsFragmentAdapter, the news tab). */
    public BaseTabFragment(List<BaseFragment> fragments, FragmentManager fm, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
