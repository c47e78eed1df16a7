/*
 * A screen implements this to show loading state and to report either kind of failure.
 */
package news.android.api;

import news.android.server.base.ResultModel;

/**
 * <p>
 *     描述：View基类
 * </p>
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void onServerFailure(String msg);

    void onViewFailure(ResultModel result);
}
