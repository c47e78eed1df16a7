/*
 * Sends an int array plus the downloaded and userID ints through DataManager, and passes the
 * ShipinPD result to an attached ShipinPDView. onCreate must run before shipin or onStop, because
 * it creates the manager and the CompositeSubscription. attachView must run before any result
 * arrives. The call is subscribed on the io scheduler; onNext keeps the item and onCompleted, on
 * the main thread, gives it to the view, with nothing logged.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;

import news.android.server.service.entity.ShipinPD;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.ShipinPDView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShipinPDPresenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private ShipinPDView shipinPDView;
    private  ShipinPD shipinPD;

    public  ShipinPDPresenter(Context context)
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

        shipinPDView = (ShipinPDView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void shipin(int[] data,int downloaded,int userID)

    {
        // The subscription goes into the composite so that onStop can cancel the request before it
        // calls back.
        mCompositeSubscription.add(manager.shipinpd(data,downloaded,userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipinPD>() {
                    @Override
                    public void onCompleted() {
                        // With no stored item, completion is silent. The field persists across
                        // calls, so a later empty stream reports the previous item.
                        if (shipinPD != null)
                        {
                            shipinPDView.onSuccess(shipinPD);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        shipinPDView.onError("请求失败");
                    }

                    @Override
                    public void onNext(ShipinPD mShipin) {
                        shipinPD = mShipin;
                    }
                })
        );
    }
}
