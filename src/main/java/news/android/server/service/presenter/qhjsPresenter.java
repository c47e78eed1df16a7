/*
 * Requests a Jieshuo result for an int id through the manager's qhjs call and shows it on an
 * attached JieshuoView, the same entity and view type that JieshuoPresenter uses. onCreate must
 * come before qhjs and onStop, because it creates the manager and the CompositeSubscription.
 * attachView must come before any callback. The request runs on the io scheduler, and the emitted
 * item is stored and handed to the view on the main thread when the stream completes.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Jieshuo;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.JieshuoView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class  qhjsPresenter  implements Presenter{

    private Context mContext;
    private DataManager manager;
    private Jieshuo mJieshuo;
    private CompositeSubscription mCompositeSubscription;
    private  JieshuoView  jieshuoView;

    public qhjsPresenter(Context context)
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

        jieshuoView = (JieshuoView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void qhjs(int id)

    {
        mCompositeSubscription.add(manager.qhjs(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Jieshuo>() {
                    @Override
                    public void onCompleted() {
                        // The view is called only when an item has been stored. Because the field
                        // is kept across calls, a later empty stream repeats the earlier item.
                        if (mJieshuo != null)
                        {
                            Log.i("请求", "onCompleted: ");
                            jieshuoView.onSuccess(mJieshuo);
                            Log.i("数据", mJieshuo.getData().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Failures show one fixed message; the throwable is printed but not passed
                        // on.
                        jieshuoView.onError("请求失败！！");
                    }

                    @Override
                    public void onNext(Jieshuo jieshuo) {
                        mJieshuo = jieshuo;
                    }
                })
        );
    }

}
