/*
 * Stands in for the Android device that runs the app (the host): under Robolectric it starts the
 * launcher activity, lets time pass as on a device, starts each activity the app asks for, prints its
 * name and saves a picture of each screen in target/screens. Without -Dnews.server it starts the
 * backend stand-in on loopback with -Dbackend.data (default stubs/data.json).
 * Run: mvn -q test -Dtest=StartApp [-Dhost.seconds=20]
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import news.android.view.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        // Retrofit and OkHttp tell Android by the VM's name, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void run() throws Exception {
        BackendServer server = null;
        if (System.getProperty("news.server") == null) {
            server = BackendServer.start(0, System.getProperty("backend.data", "stubs/data.json"));
            System.setProperty("news.server", "http://127.0.0.1:" + server.getPort() + "/index.php/");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity current = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("Started " + current.getClass().getName());
        int seconds = Integer.getInteger("host.seconds", 15), screen = 1;
        for (int tenth = 1; tenth <= seconds * 10; tenth++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20); // replies come in on other threads in real time
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                save(current, new File(dir, screen++ + "-" + current.getClass().getSimpleName() + ".png"));
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("Started " + type.getName());
            }
        }
        save(current, new File(dir, screen + "-" + current.getClass().getSimpleName() + ".png"));
        if (server != null) server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
