/*
 * Looks up a PhoneInfor result for a phone number string through DataManager and shows it on an
 * attached PhoneInforView. onCreate must run before phoneInfor or onStop, since it creates the
 * manager and the CompositeSubscription. attachView must run before any callback. The request is
 * subscribed on the io scheduler and observed on the main thread; onNext stores the item and
 * onCompleted passes it on. On failure, the throwable's own message goes to the view.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.PhoneInfor;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.PhoneInforView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhonePresenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private PhoneInforView mPhoneInforView;
    private PhoneInfor mPhoneInfor;

    public PhonePresenter(Context context)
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
        mPhoneInforView = (PhoneInforView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void phoneInfor(String phoneNumber)

    {
        mCompositeSubscription.add(manager.phoneInfor(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneInfor>() {
                    @Override
                    public void onCompleted() {
                        // Only Error subclasses thrown while notifying or logging are caught and
                        // dropped here. Exceptions such as a NullPointerException are not caught.
                        try {
                            if (mPhoneInfor != null) {
                                Log.i("请求", "onCompleted: ");
                                mPhoneInforView.onSuccess(mPhoneInfor);
                                Log.i("数据", mPhoneInfor.toString());
                            }
                        }catch (Error error)
                        {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try
                        {
                            e.printStackTrace();
                            Log.i("请求", "onError: ");
                            // getMessage can be null for a throwable built without a message, so
                            // the view may receive null.
                            mPhoneInforView.onError(e.getMessage());
                        }catch (Error error)
                        {

                        }
                    }

                    @Override
                    public void onNext(PhoneInfor result) {
                        // Each item overwrites the last and the field is never cleared, so
                        // completion reports the newest item from this call or an earlier one.
                        mPhoneInfor = result;
                    }
                })
        );
    }
}
