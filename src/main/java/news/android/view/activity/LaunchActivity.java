/*
 * Shows a splash screen whose skip button counts down, then asks a remote service through
 * PhonePresenter whether to open MainActivity or a web page in NewqidongActivity. The service is
 * queried with the SERVICES_CHANNEL meta-data value. If that answer is an error, null, has no data
 * or a code other than 200, getBmob asks the Bmob cloud endpoint named by BMOB_CHANNEL and applies
 * the same rule to its JSON. The query starts 4.5 s after creation, or sooner when the skip button
 * is tapped. InMainActivity keeps the delayed path from querying a second time. Both candidate
 * URLs are checked with a HEAD request on the main thread before use.
 */
package news.android.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import news.android.R;
import news.android.base.Jsonbase;
import news.android.server.service.entity.PhoneInfor;
import news.android.server.service.presenter.PhonePresenter;
import news.android.server.service.view.PhoneInforView;
import news.android.utils.AppUtils;
import news.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends Activity {

    private Button button;
    private   static final int START_ACTIVITY=1;
    /**
     * Shared by every checkIfUrlExists call; each call resets it to true first, so a value holds
     * only until the next check.
     */
    static boolean URL_exists=true;
    /**
     * Set only by the skip-button path in handler1, so that the delayed fallback in onCreate does
     * not query again; nothing clears it.
     */
    private boolean InMainActivity =false;
    String backgroundName;
    String cloudName;
    Jsonbase jsonbase;

    Handler mHandler = new Handler();
    /**
     * Seconds shown on the skip label; counts from 5 down to 0 and then stays there.
     */
    private int time = 5;
    Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run shows 5 and leaves 4; runs one second apart show 4, 3 and 2; at
            // time 1 it shows 1 and leaves 0, and from then on the branch below shows 1 on every
            // tick.
            if (time > 0) {
                button.setText("跳过" + time--);
            }
            if (time == 0) {
                button.setText("跳过1");
            }
            // Reposts itself every second for the life of the activity; onDestroy removes it.
            mHandler.postDelayed(this, 1000);
        }
    };
    private PhonePresenter phonePresenter=new PhonePresenter(this);
    /**
     * Receives the answer to the PhonePresenter query; every answer that carries no usable data
     * falls back to getBmob.
     */
    private PhoneInforView phoneInforView = new PhoneInforView() {
        @Override
        public void onError(String result) {

            Log.d("-------------sss", result);
            getBmob();
        }

        @Override
        public void onSuccess(PhoneInfor phoneInfor) {
            try {
                Log.d("----------w---sss", String.valueOf(phoneInfor));
                if (phoneInfor == null) {
                    getBmob();
                    return;
                }
                PhoneInfor.DataBean data = phoneInfor.getData();
                if (data != null) {
                    if (phoneInfor.getCode() == 200) {
                        String manage_app_state = data.getManage_app_state();
                        // Only the exact string "1" opens MainActivity; null, empty or any other
                        // value goes to the URL checks.
                        if (!TextUtils.isEmpty(manage_app_state) && manage_app_state.equals("1")) {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                        } else {
                            try {
                                // url1 wins when its HEAD check answers 200; url2 is tried only
                                // otherwise, and if neither passes no screen is started.
                                if (data.getManage_app_url1() != null && checkIfUrlExists(data.getManage_app_url1())) {
                                    Intent intent = new Intent(LaunchActivity.this, NewqidongActivity.class);
                                    intent.putExtra("urlqidong", data.getManage_app_url1());
                                    startActivity(intent);
                                } else if (data.getManage_app_url2() != null && checkIfUrlExists(data.getManage_app_url2())) {
                                    Intent intent = new Intent(LaunchActivity.this, NewqidongActivity.class);
                                    intent.putExtra("urlqidong", data.getManage_app_url2());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Reached for any code-200 answer with data, so the splash closes even
                        // when neither URL passed its check.
                        finish();   //结束启动页
                    } else {
                        getBmob();
                    }
                } else {
                    getBmob();
                }
            }catch (Error e){

            }

        }
    };

    /**
     * Bound to the main looper, so the query it starts and the HEAD checks that follow run on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler1=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case START_ACTIVITY:
                    // Set before the query so that the delayed Runnable in onCreate sees it and
                    // skips its own query.
                    InMainActivity =true;
                    phonePresenter.onCreate();
                    phonePresenter.attachView(phoneInforView);
                    phonePresenter.phoneInfor(backgroundName);
                    break;
            }
        }
    };
    /**
     * Only sends START_ACTIVITY to handler1. A Thread can be started once, so a second tap throws
     * IllegalThreadStateException, which the click listener catches.
     */
    Thread thread=new Thread(new Runnable() {
        @Override
        public void run() {

            Message message=new Message();
            message.what=START_ACTIVITY;
            handler1.sendMessage(message);
        }
    });
    /**
     * Sends a HEAD request and reports true only for status 200; with redirects off, a 3xx answer
     * counts as absent.
     */
    static boolean checkIfUrlExists(String URLName){
        URL_exists = true;
        try {
            // This setting is static and applies to every HttpURLConnection opened later in the
            // process.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(URLName).openConnection();
            con.setRequestMethod("HEAD");
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                URL_exists =true;
            }else {
                URL_exists = false;
            }
            con.disconnect();
        }
        catch (IOException e) {
            // A bad URL or a host that does not answer: the page is not there.
            URL_exists = false;
            e.printStackTrace();
        }
        catch (Exception e) {
            // Any other failure (on a device, NetworkOnMainThreadException: this runs on the main
            // thread) keeps the preset true.
            e.printStackTrace();
        }
        return URL_exists;
    }

    /**
     * Second source for the routing decision: calls the Bmob endpoint named by cloudName and reads
     * state, url1 and url2 from its JSON reply.
     */
    void getBmob (){
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();
        Log.d("---cloudName---", cloudName);
        ace.callEndpoint(cloudName, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                // A failed call gives no object; the splash stays.
                if (e != null) {
                    Log.d("-------中国------", e.toString());
                    return;
                }
                Log.d("-------中国------", object.toString());
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // optInt and optString give 0 and "" for missing keys, so a reply without
                    // state takes the URL branch, and empty URLs are skipped.
                    int state = jsonObject.optInt("state");
                    String url1 = jsonObject.optString("url1");
                    String url2 = jsonObject.optString("url2");

                    // Same rule as the primary query: state 1 opens MainActivity; anything else
                    // tries url1, then url2, and closes the splash either way.
                    if (state == 1) {
                        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(url1) && checkIfUrlExists(url1)) {
                            final Intent intent = new Intent(LaunchActivity.this, NewqidongActivity.class);
                            intent.putExtra("urlqidong", url1);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(url2) && checkIfUrlExists(url2)) {
                            final Intent intent = new Intent(LaunchActivity.this, NewqidongActivity.class);
                            intent.putExtra("urlqidong", url2);
                            startActivity(intent);
                        }
                        finish();
                    }
                } catch (JSONException j) {
                    j.printStackTrace();
                }
            }
        });
    }
    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanuch_layout);
        button=findViewById(R.id.button_launch);
        // Both channel names come from the app's manifest meta-data; cloudName selects the Bmob
        // endpoint, and backgroundName is the argument to the service query.
        cloudName=AppUtils.getAppMetaData(LaunchActivity.this,"BMOB_CHANNEL");
        backgroundName=AppUtils.getAppMetaData(LaunchActivity.this,"SERVICES_CHANNEL");
        Log.d("----------",cloudName+"----"+backgroundName);


        // Milliseconds before the automatic query, unless the skip button starts one first.
        int delay=4500;
        final Handler handler = new Handler();
        button=findViewById(R.id.button_launch);
        if (!isNetworkConnected(this)) ToastUtil.showToast("请连接网络");
        // Without a network no query is scheduled and the button gets no listener, so the splash
        // shows only the countdown.
        if (isNetworkConnected(this)) {
            handler.sendEmptyMessageDelayed(START_ACTIVITY, delay);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the skip button already started a query.
                    if (InMainActivity == false) {
                        phonePresenter.onCreate();
                        phonePresenter.attachView(phoneInforView);
                        phonePresenter.phoneInfor(backgroundName);
                    }
                }
            }, delay);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        thread.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        // The countdown starts after 1 ms whether or not there is a network.
        mHandler.postDelayed(countdown, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown reposts itself each second; it ends with the splash.
        mHandler.removeCallbacks(countdown);
    }

    /**
     * Reads a meta-data string declared on this activity's own manifest entry.
     */
    private String getName(String meta){
        ActivityInfo info = null;
        try {
            info = this.getPackageManager()
                    .getActivityInfo(this.getComponentName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String msg = info.metaData.getString(meta);
        return msg;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as not
        // connected.
        if (netInfo != null) {
            return netInfo.isConnected();
        }
        return false;
    }

}
