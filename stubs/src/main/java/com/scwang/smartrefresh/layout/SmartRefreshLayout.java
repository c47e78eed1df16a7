// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.0: the
// support SwipeRefreshLayout does the pull-down; a pull up when the child is at its end loads more.
// Both show the SwipeRefreshLayout spinner until finish* ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: inside this class OnRefreshListener means SwipeRefreshLayout's.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private boolean pulledUp;
    private View content;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's child; SwipeRefreshLayout moves its spinner view to the end on a touch.
        content = getChildAt(getChildCount() - 1);
    }

    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulledUp = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulledUp && loadMoreListener != null
                && !isRefreshing() && downY - ev.getY() > touchSlop
                && !content.canScrollVertically(1)) {
            pulledUp = true;
            setRefreshing(true);
            loadMoreListener.onLoadMore(this);
        }
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        // The pull-down has just released into a refresh (not only when the spinner's animation ends).
        if (!refreshing && isRefreshing()) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                finishRefresh(3000);
            }
        }
        return handled;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(finish, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(finish, delayed);
    }

    @Override
    public void finishLoadmore(int delayed) {
        finishLoadMore(delayed);
    }
}
