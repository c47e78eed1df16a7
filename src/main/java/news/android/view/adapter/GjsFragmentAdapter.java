package news.android.view.adapter;

import android.support.v4.app.FragmentManager;

import java.util.List;

import news.android.base.BaseFragment;

/**
 * Pages of the precious-metal news categories; the titles fill its TabLayout.
 */
public class GjsFragmentAdapter extends BaseTabFragment {

    public GjsFragmentAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fragments, fm, new String[]{"国际黄金", "银行黄金", "黄金期货", "综合", "白金"});
    }
}
