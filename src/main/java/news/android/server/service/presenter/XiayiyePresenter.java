package news.android.server.service.presenter;

import android.content.Context;

/**
 * A channel's news page; needs onCreate before xiayiye, and attachView before a result arrives.
 */
public class XiayiyePresenter extends NewsPresenter {

    public XiayiyePresenter(Context context)
    {
        super(context);
    }

    public void xiayiye(String Interface, String news, int channel, int maxid)
    {
        request(manager.xiayiye(Interface, news, channel, maxid));
    }
}
