/*
 * Fetches a News reply through DataManager and hands it to the attached NewsView. onCreate builds
 * the manager and the subscription set; news and the subclasses' methods pass an Observable to
 * request. onNext keeps the reply in mNews, onCompleted passes it to the view and onError sends a
 * message instead, while onStop cancels what is still pending.
 */
package news.android.server.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import news.android.server.service.entity.News;
import news.android.server.service.manager.DataManager;
import news.android.server.service.view.NewsView;
import news.android.server.service.view.View;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Needs onCreate before news, and attachView before a result arrives. YuanyouPresenter and
 * XiayiyePresenter send their requests through it.
 */
public class NewsPresenter implements Presenter {

    private Context mContext;
    /**
     * Protected so the subclasses can build their own requests; null until onCreate.
     */
    protected DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private NewsView mNewsView;
    /**
     * Last reply from onNext; it is not cleared when a new request starts.
     */
    private News mNews;

    public NewsPresenter(Context context)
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

        // clear unsubscribes and drops every pending request but leaves the set usable, so later
        // requests still work after onStop.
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

        // Throws ClassCastException if the view is not a NewsView.
        mNewsView = (NewsView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void news(String Interface, String news)
    {
        request(manager.news(Interface, news));
    }

    /** Sends the request; the fetch runs on the io scheduler, and callbacks run on the main thread. */
    protected void request(Observable<News> call)
    {
        // Adding the subscription lets onStop cancel it.
        mCompositeSubscription.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    @Override
                    public void onCompleted() {
                        // Only the last item from onNext reaches the view, after completion.
                        if (mNews != null)
                        {
                            Log.i("请求", "onCompleted: ");
                            mNewsView.onSuccess_news(mNews);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx calls onError instead of onCompleted, so each request reaches the
                        // view through at most one of the two.
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        mNewsView.onError("请求失败！！");
                    }

                    @Override
                    public void onNext(News result) {
                        mNews = result;
                    }
                })
        );
    }
}
