/*
 * Fetches a Shipin video list through DataManager and delivers it to the attached ShipinView.
 * onCreate must build the manager and the subscription set first; shipin subscribes to the
 * request, onNext keeps the reply in mShipin, onCompleted passes it to the view and onError sends
 * a message instead. onStop cancels any request still pending.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Shipin;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.ShipinView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Needs onCreate before shipin, and attachView before a result arrives.
 */
public class ShipinPresenter implements Presenter {

    private Context mContext;
    /**
     * Private, unlike NewsPresenter's, so subclasses cannot add their own requests.
     */
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private ShipinView mShipinView;
    /**
     * Last reply from onNext; it is kept between requests.
     */
    private Shipin mShipin;

    public ShipinPresenter(Context context)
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

        // clear cancels pending requests but keeps the set open, so shipin works again after
        // onStop.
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

        // Throws ClassCastException if the view is not a ShipinView.
        mShipinView = (ShipinView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * channel and bs go to DataManager.shipin unchanged; without onCreate first, manager is null
     * here.
     */
    public void shipin(int channel, int bs)

    {
        // The fetch runs on the io scheduler, and callbacks run on the main thread.
        mCompositeSubscription.add(manager.shipin(channel, bs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Shipin>() {
                    @Override
                    public void onCompleted() {
                        // Only the last item from onNext reaches the view, after completion.
                        if (mShipin != null)
                        {
                            Log.i("请求", "onCompleted: ");
                            mShipinView.onSuccess(mShipin);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onCompleted never both run for one subscription, so the view
                        // gets at most one of the message or the list.
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        mShipinView.onError("请求失败！！");
                    }

                    @Override
                    public void onNext(Shipin result) {
                        mShipin = result;
                    }
                })
        );
    }
}
