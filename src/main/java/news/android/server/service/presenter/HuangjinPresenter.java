/*
 * Fetches a Huangjin result from DataManager, which takes no arguments here, and shows it on an
 * attached HuangjinView. onCreate has to come before huangjin and onStop, since it creates the
 * manager and the subscription holder. attachView has to come before delivery, because the
 * callbacks use the view field. Work is subscribed on the io scheduler and observed on the main
 * thread. The item is cached in onNext and handed over in onCompleted.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Huangjin;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.HuangjinView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HuangjinPresenter implements  Presenter  {

    private Context mContext;
    private Huangjin mHuangjin;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private  HuangjinView mHuangjinView;

    public HuangjinPresenter(Context context)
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

        mHuangjinView = (HuangjinView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void huangjin()

    {
            // Keeping the returned subscription in the composite lets onStop cancel this request.
            // Once it is cancelled, the observer receives no further callbacks and the view is
            // left alone.
            mCompositeSubscription.add(manager.huangjin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Huangjin>() {
                            @Override
                            public void onCompleted() {
                                // On a first call, a stream that completes with no item makes no
                                // view call. The field keeps its last value across calls, so a
                                // later empty stream reports the earlier item again.
                                if (mHuangjin != null)
                                {
                                    Log.i("请求", "onCompleted: ");
                                    mHuangjinView.onSuccess(mHuangjin);
                                    // getData is logged only after the view has already received
                                    // the object.
                                    Log.i("数据", mHuangjin.getData().toString());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.i("请求", "onError: ");
                                mHuangjinView.onError("请求失败！！");
                            }

                            @Override
                            public void onNext(Huangjin huangjin) {
                                mHuangjin = huangjin;
                            }
                        })
        );
    }
}
