/*
 * Declares the HTTP endpoints as a Retrofit interface, so each method describes one request and
 * returns an RxJava 1 Observable that emits that endpoint's parsed response body. Paths without a
 * leading slash resolve against the client's base URL, while the "/" methods (news, yuanyou,
 * detals, xiayiye) hit the host root and pick the operation through their "c" and "a" query
 * values. phoneInfor is the one form-encoded POST, sending appid as a form field. For shipinpd's
 * int array, Retrofit writes one "arr" parameter per element.
 */
package news.android.server.service;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

//      定义retrofit  接口
public interface RetrofitService {
//     首页轮播图接口
    @GET("Home/interface3/ths_turns_img")
    Observable<Book> lunbo();
//     首页黄金价格接口
    @GET("Home/Interface/home_top")
    Observable<Lunbotu> lunbotu();
//      首页新闻快递接口
   @GET("/")
   Observable<News> news(@Query("c") String Interface, @Query("a") String news);
//  首页黄金接口
@GET("Home/interface2/sina_hj")
Observable<Huangjin> huangjin();
//     新闻快递接口
    @GET("/")
    Observable<News> yuanyou(@Query("c") String Interface, @Query("a") String news, @Query("channel") int channel
            , @Query("maxid")int maxid);
//      首页分析接口
    @GET("Home/interface/analysis")
    Observable<Jieshuo> jieshuo();
//        新闻快递详情页
    @GET("/")
    Observable<News> detals(@Query("c")String Interface, @Query("a")String news, @Query("id") String id);
//      新闻快递下一页接口
    @GET("/")
    Observable<News> xiayiye(@Query("c") String Interface, @Query("a") String news, @Query("channel") int channel, @Query("maxid") int maxid);
//   今日股市七点半接口
    @GET("Home/interface/analysis")
    Observable<Jieshuo> qhjs(@Query("id") int id);
//    获取服务器地址和端口的接口
    @FormUrlEncoded
    @POST("Admin/interface/get")
    Observable<PhoneInfor> phoneInfor(@Field("appid") String appid);
//    今日视频接口
    @GET("Home/interface5/fx678_video")
    Observable<Shipin> shipin(@Query("channel") int channel,@Query("bs")int bs);
//      今日视频点赞
    @GET("Home/interface5/fx678_video_dpd")
    Observable<ShipinPD> shipinpd(@Query("arr") int[] arr, @Query("num")int num,@Query("page")int page);

//    全球股市轮播图接口
    @GET("Home/interface5/jrj_gjsjd")
    Observable<Jgjd> jgjd(@Query("id") int id);

    /**
     * Uses the same path as jgjd but sends a "url" query value instead of "id", and maps the reply
     * to Data1 rather than Jgjd.
     */
    @GET("Home/interface5/jrj_gjsjd")
    Observable<Data1> jgjdnr(@Query("url") String url);
//     滚动消息接口
    @GET(" Home/interface2/cngold")
    Observable<Gjs> gjs(@Query("channel") int channel, @Query("page") int page);

}
