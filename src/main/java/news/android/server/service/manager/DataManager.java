/*
 * Puts a thin layer over the Retrofit interface. The constructor fetches the service from
 * RetrofitHelper once, and each method passes its arguments straight to the matching service
 * method and returns that Observable untouched. No method adds threading, caching or error
 * handling, so callers choose schedulers and handle failures when they subscribe.
 */
package news.android.server.service.manager;

import android.content.Context;

import news.android.server.service.RetrofitHelper;
import news.android.server.service.RetrofitService;
import news.android.server.service.entity.Book;
import news.android.server.service.entity.Data1;
import news.android.server.service.entity.Gjs;
import news.android.server.service.entity.Huangjin;
import news.android.server.service.entity.Jgjd;
import news.android.server.service.entity.Jieshuo;
import news.android.server.service.entity.Lunbotu;
import news.android.server.service.entity.News;
import news.android.server.service.entity.PhoneInfor;
import news.android.server.service.entity.Shipin;
import news.android.server.service.entity.ShipinPD;

import rx.Observable;

public class DataManager {
    /**
     * Assigned only in the constructor and shared by every forwarding method.
     */
    private RetrofitService mRetrofitService;

    /**
     * Needs a Context only because RetrofitHelper.getInstance takes one. The service obtained here
     * is reused for every later call.
     */
    public DataManager(Context mContext) {
        mRetrofitService= RetrofitHelper.getInstance(mContext).getServer();
    }

    public Observable<Book> lunbo(){
        return mRetrofitService.lunbo();
    }
    public Observable<Lunbotu> lunbotu(){
        return mRetrofitService.lunbotu();
    }

    /**
     * The second argument is named title here but is sent as the "a" query value.
     */
    public Observable<News> news(String Interface, String title){
        return mRetrofitService.news(Interface,title);
    }

    public Observable<Huangjin> huangjin(){
        return  mRetrofitService.huangjin();
    }
    public Observable<News> yuanyou(String Interface, String news, int channel, int maxid){
        return mRetrofitService.yuanyou(Interface, news, channel, maxid);
    }
    public Observable<Jieshuo> jieshuo(){
        return mRetrofitService.jieshuo();
    }
    /**
     * The id travels as a String and is placed in the "id" query parameter without conversion.
     */
    public Observable<News> detals(String Interface, String news, String id){
        return mRetrofitService.detals(Interface,news,id);
    }
    public Observable<News> xiayiye(String Interface, String news, int channel, int maxid){
        return  mRetrofitService.xiayiye(Interface,news,channel,maxid);
    }

    public Observable<Jieshuo> qhjs(int id){
        return mRetrofitService.qhjs(id);
    }

    public Observable<PhoneInfor> phoneInfor(String appid){
        return mRetrofitService.phoneInfor(appid);
    }

    public Observable<Shipin> shipin(int channel,int bs){
        return mRetrofitService.shipin(channel,bs);
    }

    /**
     * Passes the array as given. Retrofit repeats "arr" for each element, so {3, 5} becomes
     * arr=3&arr=5, and an empty array adds no "arr" parameter.
     */
    public Observable<ShipinPD> shipinpd(int[] arr, int num,int page){
        return mRetrofitService.shipinpd(arr,num,page);
    }
    public Observable<Jgjd> jgjd(int id){
        return mRetrofitService.jgjd(id);
    }
    /**
     * Retrofit URL-encodes this String before placing it in the "url" query parameter, so pass it
     * unencoded.
     */
    public Observable<Data1> jgjdnr(String url){
        return mRetrofitService.jgjdnr(url);
    }
    public Observable<Gjs> gjs(int channel, int page){
        return mRetrofitService.gjs(channel, page);
    }

}
