/*
 * Requests a Gjs result for a cid and page through DataManager and passes it to an attached
 * GjsView. onCreate must run before gjs or onStop, because it creates the manager and the
 * CompositeSubscription they both use. attachView must run before any result arrives. Each request
 * runs on the io scheduler, keeps the emitted item in a field, and reports it to the view only
 * when the stream completes.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.Gjs;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.GjsView;
import news.android.server.service.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GjsPresenter implements Presenter {

    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    private GjsView gjsView;
    private Gjs gjs;


    public GjsPresenter(Context context)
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
        gjsView = (GjsView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }



    public void gjs(int cid,int page)

    {
        // The subscription is added to the composite so that onStop can cancel a request still in
        // flight. The callbacks run on the main thread, so the view can update widgets directly.
        mCompositeSubscription.add(manager.gjs(cid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Gjs>() {
                    @Override
                    public void onCompleted() {
                        // If the stream completes without emitting, the view is not called. The
                        // field is never cleared, so it can still hold an item from an earlier
                        // call.
                        if (gjs != null)
                        {
                            Log.i("请求", "onCompleted: ");
                            gjsView.onSuccess(gjs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        gjsView.onError("请求失败！！");
                    }

                    @Override
                    public void onNext(Gjs huangjin) {
                        // Each new item replaces the previous one, so after several emissions
                        // onCompleted reports only the last.
                        gjs = huangjin;
                    }
                })
        );
    }
}
