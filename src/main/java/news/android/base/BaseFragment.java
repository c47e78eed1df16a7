package news.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments. initPrepare runs once the view exists; initData runs once, the first
 * time the fragment is visible (shown by BottomBar, or the selected page of a ViewPager).
 */
public abstract class BaseFragment extends Fragment {
    private View mView;
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();

    public abstract void refData();

    public abstract void onRetryClick();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept, so a page that a ViewPager detaches comes back with its data.
        if (mView == null) {
            mView = initView(inflater, container, savedInstanceState);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isPrepared) {
            initPrepare();
            isPrepared = true;
        }
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            initData();
        }
    }

    protected View findViewById(int id) {
        return mView.findViewById(id);
    }
}
