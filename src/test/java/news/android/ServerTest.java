package news.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Runs the app's screens under Robolectric against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static BackendServer server;

    static {
        // Retrofit and OkHttp tell Android by the VM's name; without it Retrofit would call back on
        // OkHttp's thread instead of the main thread, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0, System.getProperty("backend.data", "stubs/data.json"));
        System.setProperty("news.server", "http://127.0.0.1:" + server.getPort() + "/index.php/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Drags a finger over the view from fromY to toY, as a pull down or up. */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int s = 1; s <= 5; s++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * s, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * s / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A server address on loopback where nothing listens. */
    protected static String downServer() throws Exception {
        ServerSocket s = new ServerSocket(0);
        s.close();
        return "http://127.0.0.1:" + s.getLocalPort() + "/index.php/";
    }

    /** Pulls up at the list's end while the server is down, waits for the failure, ends the spinner. */
    protected static void pullUpWhileDown(View refresh) throws Exception {
        String server = System.getProperty("news.server");
        System.setProperty("news.server", downServer());
        final int failed = logged("请求", "onError: ");
        try {
            drag(refresh, 300, 100);
            waitFor(() -> logged("请求", "onError: ") > failed);
        } finally {
            System.setProperty("news.server", server);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** How many times the app has logged this message under this tag. */
    protected static int logged(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of one view of a row as the list's adapter draws it. */
    protected static String rowText(ListView list, int row, int id) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
