/*
 * Quote tab of the main screen. It inflates hangqing_layout and makes the rows hq_huangjin,
 * hq_baiyin, hq_yuanyou and hq_waihui open HqdetailsActivity. The Intent carries no extras, so
 * every row starts the details screen in the same way. The other BaseFragment hooks are left
 * empty.
 */
package news.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.view.activity.HqdetailsActivity;

/**
 * 行情: each row opens the quote details page.
 */
public class HangqingFragment extends BaseFragment {

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // One listener is shared by all four rows.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), HqdetailsActivity.class));
            }
        };
        findViewById(R.id.hq_huangjin).setOnClickListener(open);
        findViewById(R.id.hq_baiyin).setOnClickListener(open);
        findViewById(R.id.hq_yuanyou).setOnClickListener(open);
        findViewById(R.id.hq_waihui).setOnClickListener(open);
    }

    @Override
    public void refData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds a fragment's view to the
        // container itself.
        return inflater.inflate(R.layout.hangqing_layout, container, false);
    }

    @Override
    public void onRetryClick() {

    }
}
