/*
 * Fetches a Lunbotu result with no parameters through DataManager and passes it to an attached
 * LunbotuView. onCreate must be called before lunbotu or onStop, because it builds the manager and
 * the CompositeSubscription. attachView must be called before any result arrives. Work is
 * subscribed on the io scheduler and the emitted item is kept in a field. The view is told on the
 * main thread once the stream completes or fails.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Lunbotu;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.LunbotuView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class  LunbotuPresenter  implements Presenter {

    private Context mContext;
    private Lunbotu mLunbotu;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private LunbotuView mLunbotuView;

    public LunbotuPresenter(Context context)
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

        mLunbotuView = (LunbotuView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void lunbotu()

    {
        // Storing the subscription in the composite lets onStop cancel it. After that, the
        // observer gets no further callbacks.
        mCompositeSubscription.add(manager.lunbotu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Lunbotu>() {
                    @Override
                    public void onCompleted() {
                        // Completion without any stored item makes no view call. The field is not
                        // reset on each call, so it may hold a previous request's item.
                        if (mLunbotu != null)
                        {
                            Log.i("请求", "onCompleted: ");
                            mLunbotuView.onSuccess(mLunbotu);
                            Log.i("数据", mLunbotu.getData().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // On failure the view gets the same fixed message, whatever the cause.
                        mLunbotuView.onError("无网络");
                    }

                    @Override
                    public void onNext(Lunbotu result) {
                        mLunbotu = result;
                    }
                })
        );
    }
}
