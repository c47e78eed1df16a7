/*
 * Loads a Jgjd result for a given cid from DataManager and passes it to an attached JgjdView.
 * onCreate must be called before jgjd or onStop, as it creates the manager and the
 * CompositeSubscription they use. attachView must be called before a result can arrive. Each call
 * subscribes on the io scheduler, stores the emitted item, and reports it on the main thread once
 * the stream completes.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Jgjd;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.JgjdView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JgjdPresenter  implements  Presenter{

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private JgjdView jgjdView;
    private Jgjd jgjd;


    public JgjdPresenter(Context context)
    {
        mContext = context;
    }


    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

        // clear ends the requests in flight and keeps the composite open for later ones.
        if (mCompositeSubscription.hasSubscriptions())
        {
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        jgjdView = (JgjdView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    public void jgjd(int cid)

    {
        mCompositeSubscription.add(manager.jgjd(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Jgjd>() {
                    @Override
                    public void onCompleted() {
                        // The view sees the result only after completion. It also needs an item
                        // stored by this call or an earlier one, since the field is never reset.
                        if (jgjd != null)
                        {
                            Log.i("请求", "jjonCompleted: ");
                            jgjdView.onSuccess(jgjd);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Every failure shows the same fixed message; the throwable itself goes
                        // only to the stack trace.
                        jgjdView.onError("无网络");
                    }

                    @Override
                    public void onNext(Jgjd result) {
                        jgjd = result;
                    }
                })
        );
    }
}
