/*
 * Requests a Data1 result for a url string through DataManager and gives it to an attached
 * JgjdnrView. onCreate has to run before jgjdnr or onStop, because both use the manager and the
 * CompositeSubscription it creates. attachView has to run before a callback fires. The request is
 * subscribed on the io scheduler, its item is stored in onNext, and the view is called on the main
 * thread when the stream ends.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Data1;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.JgjdnrView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JgjdnrPresenter  implements  Presenter{

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private JgjdnrView jgjdnrView;
    private Data1 jgjdnr;


    public JgjdnrPresenter(Context context)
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
        jgjdnrView = (JgjdnrView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    public void jgjdnr(String url)

    {
        // The url is passed unchanged to the manager. Adding the subscription to the composite is
        // what lets onStop cancel it.
        mCompositeSubscription.add(manager.jgjdnr(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Data1>() {
                    @Override
                    public void onCompleted() {
                        if (jgjdnr != null)
                        {
                            Log.i("请求", "jjonCompleted: ");
                            jgjdnrView.onSuccess(jgjdnr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        jgjdnrView.onError("无网络");
                    }

                    @Override
                    public void onNext(Data1 result) {
                        // Each new item replaces the previous one, so after several emissions only
                        // the last reaches the view in onCompleted.
                        jgjdnr = result;
                    }
                })
        );
    }
}
