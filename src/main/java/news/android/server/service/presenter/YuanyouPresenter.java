package news.android.server.service.presenter;

import android.content.Context;

/**
 * A channel's news page; needs onCreate before yuanyou, and attachView before a result arrives.
 */
public class YuanyouPresenter extends NewsPresenter {

    public YuanyouPresenter(Context context)
    {
        super(context);
    }

    public void yuanyou(String Interface, String news, int channel, int maxid)
    {
        request(manager.yuanyou(Interface, news, channel, maxid));
    }
}
