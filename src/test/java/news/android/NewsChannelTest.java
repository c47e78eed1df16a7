/*
 * Checks the five channel pages of MainActivity's 资讯 tab against the local server: the first page
 * of each, load-more on pull-up, recovery after failed loads, and taps on rows. openNewsTab builds
 * the activity, keeps its controller and finds the ZixunAllFragment among the activity's
 * fragments. channel then selects a tab in that fragment and returns the view of the matching
 * child fragment, so openNewsTab must run before channel. Failures are produced by pointing
 * news.server at a port where nothing listens and restoring the address in a finally block.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import news.android.view.activity.MainActivity;
import news.android.view.activity.News_allActivity;
import news.android.view.fragment.GupiaoFragment;
import news.android.view.fragment.HuangjiFragment;
import news.android.view.fragment.QihuoFragment;
import news.android.view.fragment.WaihuiFragment;
import news.android.view.fragment.YuanyouFragment;
import news.android.view.fragment.ZixunAllFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The channels of the 资讯 tab: first page, load-more, pull-down and item taps. */
public class NewsChannelTest extends ServerTest {
    /**
     * Index i here goes with tab i in channel, and the per-channel arrays in
     * eachChannelShowsItsFirstPage follow the same order.
     */
    private static final Class<?>[] CHANNELS = {HuangjiFragment.class, WaihuiFragment.class,
            QihuoFragment.class, GupiaoFragment.class, YuanyouFragment.class};
    /**
     * Kept so that a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by openNewsTab; it stays null if no ZixunAllFragment is attached, and channel then fails
     * when it reads it.
     */
    private Fragment all;

    /** Starts the app and taps the 资讯 tab. */
    private void openNewsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // idle() runs the pending fragment transaction, so the fragment list already includes the
        // 资讯 fragment.
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several ZixunAllFragment instances are attached, the last one in the list is
            // kept.
            if (f instanceof ZixunAllFragment) all = f;
        }
    }

    /** Selects the channel tab and returns that channel's page. */
    private View channel(int tab, Class<?> type) {
        ((TabLayout) all.getView().findViewById(R.id.tab)).getTabAt(tab).select();
        // Running the looper lets the pager attach the selected tab's child fragment before the
        // search.
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : all.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test, naming the class, when no child fragment of that class is attached.
        throw new AssertionError("no " + type);
    }

    @Test
    public void eachChannelShowsItsFirstPage() throws Exception {
        openNewsTab();
        // Newest first, ten a page: channel 8 has 112..101, the others two items each.
        String[][] rows = {{"金价震荡整理", "美元走弱支撑金价"}, {"日元小幅贬值", "欧元兑美元走高"},
                {"大豆期货回调", "螺纹钢期货上行"}, {"创业板放量", "沪指收涨"}, {"油价创两周新高", "原油库存下降"}};
        // Channel 0 fills a full page of ten rows and the others hold two, so counts[i] - 1 is
        // each channel's last row, checked against rows[i][1].
        int[] counts = {10, 2, 2, 2, 2};
        // Times are shown in one form; one in another form is shown as it came.
        String[] times = {"2018-05-01 09:52:00", "2018-05-03 09:54:00", "2018-05-05 09:56:00",
                "2018-05-07", "2018-05-09 09:00:00"};
        for (int i = 0; i < CHANNELS.length; i++) {
            final ListView list = channel(i, CHANNELS[i]).findViewById(R.id.list_qihuo);
            waitFor(() -> list.getCount() > 0);
            // The simple class name is the assertion message, so a failure names the channel.
            assertEquals(CHANNELS[i].getSimpleName(), counts[i], list.getCount());
            assertEquals(rows[i][0], rowText(list, 0, R.id.news_name));
            assertEquals(times[i], rowText(list, 0, R.id.news_time));
            assertEquals(rows[i][1], rowText(list, counts[i] - 1, R.id.news_name));
        }
        // Leaving while the channels' loading views still wait breaks no thread when they end.
        List<Throwable> crashes = new ArrayList<>();
        // Saved so that the finally block hands the default handler back to later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions that reach the default handler on any thread are collected here instead of
        // ending the run, so the assertion below can report them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            controller.pause().stop().destroy();
            // The real sleep lets delayed work on other threads finish, and the idle() after it
            // runs whatever that work posted to the main looper after destroy.
            Thread.sleep(4500);
            shadowOf(main.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing the list's text with "[]" makes a failure print every collected exception.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void loadMoreAppendsNextPageAndRowsOpenTheirArticle() throws Exception {
        openNewsTab();
        View page = channel(0, HuangjiFragment.class);
        final ListView list = page.findViewById(R.id.list_qihuo);
        waitFor(() -> list.getCount() == 10);
        // Selecting row 9, the last of ten, puts the list at its end, where an upward drag asks
        // for more.
        list.setSelection(9);
        shadowOf(main.getMainLooper()).idle();
        // A failed load-more is asked for again by the next pull.
        pullUpWhileDown(page.findViewById(R.id.refresh));
        // A second upward drag, now against the live server, must ask for the same page again.
        drag(page.findViewById(R.id.refresh), 300, 100);
        waitFor(() -> list.getCount() > 10);
        // The page after data.id = 103: ids 102 and 101.
        assertEquals(12, list.getCount());
        assertEquals("黄金ETF持仓增加", rowText(list, 10, R.id.news_name));
        assertEquals("金价小幅上涨", rowText(list, 11, R.id.news_name));
        list.performItemClick(list.getAdapter().getView(11, null, list), 11, 11);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(News_allActivity.class.getName(), intent.getComponent().getClassName());
        // The news_url extra carries the tapped item's id as text.
        assertEquals("101", intent.getStringExtra("news_url"));
        // So it is in the other channels, whose second page is empty.
        for (int i = 1; i < CHANNELS.length; i++) {
            View other = channel(i, CHANNELS[i]);
            final ListView rows = other.findViewById(R.id.list_qihuo);
            waitFor(() -> rows.getCount() > 0);
            pullUpWhileDown(other.findViewById(R.id.refresh));
            // New entries under this log tag after the drag show that a reply arrived, since an
            // empty second page adds no rows to count.
            final int pages = ShadowLog.getLogsForTag("获取到的我的").size();
            drag(other.findViewById(R.id.refresh), 300, 100);
            waitFor(() -> ShadowLog.getLogsForTag("获取到的我的").size() > pages);
        }
    }

    @Test
    public void pullDownAfterFailedLoadShowsFirstPage() throws Exception {
        String server = System.getProperty("news.server");
        System.setProperty("news.server", downServer());
        try {
            openNewsTab();
            final View retry = channel(0, HuangjiFragment.class).findViewById(R.id.wang);
            // The loading view gives way to the retry view after the failed load.
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("news.server", server);
        }
        // channel is called again after the address is restored, to get the same page's current
        // view.
        View page = channel(0, HuangjiFragment.class);
        final ListView list = page.findViewById(R.id.list_qihuo);
        // The failed load added no rows.
        assertEquals(0, list.getCount());
        // Moving the finger from y 50 down to y 400 is a pull-down on the refresh view, which asks
        // for the first page again.
        drag(page.findViewById(R.id.refresh), 50, 400);
        waitFor(() -> list.getCount() > 0);
        // Exactly ten rows: the first page alone, with nothing appended.
        assertEquals(10, list.getCount());
        assertEquals("金价震荡整理", rowText(list, 0, R.id.news_name));
    }
}
