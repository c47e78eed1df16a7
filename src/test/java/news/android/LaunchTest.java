/*
 * Robolectric tests of LaunchActivity. After its wait, the splash opens either MainActivity or a
 * NewqidongActivity page chosen from the backend's app entry or its cloud function. A test that
 * needs other backend data calls serve, which starts its own BackendServer from a temporary JSON
 * file and points the news.server property at it. The @After method stops that server and points
 * the property back at the shared server. assertOpensPage also builds the opened page to check
 * which url its WebView loaded.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import backend.BackendServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import news.android.view.activity.LaunchActivity;
import news.android.view.activity.MainActivity;
import news.android.view.activity.NewqidongActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The splash: the app entry "news" (SERVICES_CHANNEL) or, failing that, the cloud function "news" decides. */
public class LaunchTest extends ServerTest {
    /**
     * This stays null unless the test called serve.
     */
    private BackendServer own;
    private ActivityController<LaunchActivity> splash;

    @After
    public void backToSharedServer() {
        if (own != null) own.stop();
        // The property is reset even when no own server was started, so every test begins on the
        // shared server.
        System.setProperty("news.server", "http://127.0.0.1:" + server.getPort() + "/index.php/");
    }

    /** Points the app at a server of this test's own that serves the given data. */
    private void serve(String json) throws Exception {
        // deleteOnExit removes the file when the JVM exits, not after the test.
        File f = File.createTempFile("launch", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server bind any free port, which is read back through getPort.
        own = BackendServer.start(0, f.getPath());
        System.setProperty("news.server", "http://127.0.0.1:" + own.getPort() + "/index.php/");
    }

    /** A news page of the shared server: 200 for a stored id, 404 for another. */
    private static String page(int id) {
        // The url is built on the shared server's port, so it stays valid while news.server points
        // at own.
        return "http://127.0.0.1:" + server.getPort() + "/index.php/Home/Interface/news?id=" + id;
    }

    /** Runs the splash past its 4.5 s wait and returns the screen it opens. */
    private Intent launch() throws Exception {
        return opened(runSplash());
    }

    /** Starts the splash and lets its 4.5 s wait pass. */
    private LaunchActivity runSplash() {
        splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        // idleFor advances the main looper's clock 4600 ms, 100 ms past the splash's wait, and
        // runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        return splash.get();
    }

    private static Intent opened(LaunchActivity launch) throws Exception {
        ShadowActivity shadow = shadowOf(launch);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the Intent it found. The choice may wait on a
        // network reply, so it is polled rather than read once.
        waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        assertTrue(launch.isFinishing());
        return started[0];
    }

    private static void assertOpensPage(Intent started, String url) {
        assertEquals(NewqidongActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("urlqidong"));
        // Building the page from the same Intent checks that the extra reaches its WebView.
        NewqidongActivity page = Robolectric.buildActivity(NewqidongActivity.class, started).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_qidong)).getLastLoadedUrl());
    }

    @Test
    public void appStateOneOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // The skip countdown ends with the splash.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A next task time of Duration.ZERO means nothing is left queued, so no countdown tick
        // outlives the destroyed splash.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void skipOpensMainAndALaterSplashStillStartsByItself() throws Exception {
        // The first splash is skipped by its button before its wait ends. The launch() call then
        // checks that a new splash still moves on by itself.
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        first.findViewById(R.id.button_launch).performClick();
        assertEquals(MainActivity.class.getName(), opened(first).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void otherStateOpensTheUrlThatAnswers() throws Exception {
        // With manage_app_state 0, url1 (page 999, a 404) is passed over and url2 opens.
        serve("{\"apps\": {\"news\": {\"manage_app_state\": \"0\", \"manage_app_url1\": \"" + page(999)
                + "\", \"manage_app_url2\": \"" + page(101) + "\"}}}");
        assertOpensPage(launch(), page(101));
        // own is stopped here because serve replaces it; @After stops only the last one.
        own.stop();
        // A url1 whose host does not answer is passed over too.
        serve("{\"apps\": {\"news\": {\"manage_app_state\": \"0\", \"manage_app_url1\": \"" + downServer()
                + "\", \"manage_app_url2\": \"" + page(101) + "\"}}}");
        assertOpensPage(launch(), page(101));
    }

    @Test
    public void unknownAppAsksTheCloudFunction() throws Exception {
        // With no apps entry, the splash asks the cloud function. Its url1 answers, and url2 is
        // empty.
        serve("{\"cloud\": {\"news\": {\"state\": 0, \"url1\": \"" + page(102) + "\", \"url2\": \"\"}}}");
        assertOpensPage(launch(), page(102));
    }

    @Test
    public void failedCloudCallKeepsTheSplash() throws Exception {
        // Empty data means neither entry exists, so the cloud call fails.
        serve("{}");
        LaunchActivity launch = runSplash();
        // The test waits on the failure log under this tag rather than on a timer, then checks
        // that the splash stays open and starts nothing.
        waitFor(() -> !ShadowLog.getLogsForTag("-------中国------").isEmpty());
        assertFalse(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
