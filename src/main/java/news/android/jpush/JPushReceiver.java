/*
 * Receives JPush broadcasts and branches on the intent action: registration, custom message,
 * connection change, or anything else. Each branch reads its extras from the intent bundle and
 * logs them. A custom message also wraps the whole bundle in a Message held in a field.
 */
package news.android.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    private NotificationManager nm;

    private Message message1;


    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and reused by later calls on
        // this receiver instance.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        //JPush用户注册成功
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "onReceive: -----------------------------------"+regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            //消息标题
            String title = bundle.getString("cn.jpush.android.TITLE");
            Log.d(TAG, "消息标题: -------" + title);
            //消息内容
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.d(TAG, "消息内容: -------" + message);
            //消息字段(JSON)
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "消息字段(JSON): -------" + extras);
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            Log.d(TAG, "onReceive: 唯一标识消息的 ID"+msgId);
            // Each custom message replaces any Message stored earlier, tagged with what 0 and
            // carrying the full extras bundle.
            message1 = new Message();
            message1.what = 0;
            Log.d(TAG, "onReceive: ----------put");
            message1.setData(bundle);
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // getBoolean returns false when the key is missing, so an absent flag is logged as a
            // failed connection.
            boolean connected = bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE");
            if(connected) {
                Log.d(TAG, "成功连接极光推送服务器");
            } else {
                Log.d(TAG, "连接极光推送服务器失败");
            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void openNotification(Context context, Bundle bundle) {
        String url = bundle.getString("cn.jpush.android.EXTRA");

        try {
            // The EXTRA value is expected to be a JSON object; if parsing throws, the warning is
            // logged and url keeps the raw extra string.
            JSONObject jsonObject = new JSONObject(url);

            // optString returns an empty string instead of throwing when the url key is absent.
            url = jsonObject.optString("url");

        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
        }
    }
}
