package news.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import news.android.view.activity.LaunchActivity;
import news.android.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends ServerTest {
    @Test
    public void appStateOneOpensMain() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        final ShadowActivity shadow = shadowOf(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadow.getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
