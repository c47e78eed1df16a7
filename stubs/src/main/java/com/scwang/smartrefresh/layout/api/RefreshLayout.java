// Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.0.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the refresh indicator delayed ms from now. */
    void finishRefresh(int delayed);

    /** Ends the load-more indicator delayed ms from now. */
    void finishLoadMore(int delayed);

    /** Older spelling of finishLoadMore. */
    void finishLoadmore(int delayed);
}
