/*
 * Sends three push broadcasts to the application: a registration, a custom message and a
 * connection change. For each it checks that the manifest routes it to exactly one receiver, a
 * JPushReceiver, and then that the receiver logs each broadcast's extras under its tag. Delivery
 * runs on the main looper, so the looper is idled before the logs are read.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import news.android.jpush.JPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The push broadcasts reach JPushReceiver through the manifest, and it handles each one. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @Test
    public void pushBroadcastsReachTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] intents = {
                new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7"),
                new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.TITLE", "快讯")
                        .putExtra("cn.jpush.android.MESSAGE", "金价上涨"),
                new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true)};
        for (Intent intent : intents) {
            // The shadow lists the registered receivers whose filters match the intent's action,
            // as declared in the manifest.
            List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
            assertEquals(1, receivers.size());
            assertTrue(receivers.get(0) instanceof JPushReceiver);
            app.sendBroadcast(intent);
        }
        // sendBroadcast only queues delivery; idle() is what runs the receivers.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushReceiver")) lines.add(item.msg);
        // Passing lines.toString() as the message prints every logged line when a check fails.
        assertTrue(lines.toString(), lines.contains("onReceive: -----------------------------------reg-7"));
        assertTrue(lines.toString(), lines.contains("消息标题: -------快讯"));
        assertTrue(lines.toString(), lines.contains("消息内容: -------金价上涨"));
        assertTrue(lines.toString(), lines.contains("成功连接极光推送服务器"));
    }
}
