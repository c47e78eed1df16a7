/*
 * Drives MainActivity under Robolectric against the HTTP server that ServerTest starts, checking
 * the pages of the 贵金属 tab and the quote rows of the 行情 tab. Each test first calls openTab, which
 * builds the activity and keeps it in `main`; selectTab, pullUp and the assertions then find their
 * views through that field, so openTab must come first. Replies arrive on other threads, so tests
 * poll with waitFor, which idles the main looper between checks. Rows are read through the list's
 * adapter rather than from laid-out children, so rows that are off screen count too.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.jzvd.JzvdStd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.android.view.activity.HqdetailsActivity;
import news.android.view.activity.JgjdnrActivity;
import news.android.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The 贵金属 tab (GjsFragment and its pages) and the 行情 tab, reached through MainActivity's bottom bar. */
public class MetalsTest extends ServerTest {

    /**
     * The activity built by the latest openTab call; it is null until a test opens a tab, and
     * pullUp reads its views.
     */
    private MainActivity main;

    /** Opens the app's main screen on a bottom-bar tab (0 首页 .. 4 个人). */
    private View openTab(int index) {
        // setup() takes the activity through create, start and resume, so the bottom bar exists
        // before it is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        // idle() runs the fragment change and other tasks that the click posted, so the container
        // already holds the tab's page when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.fl_container);
    }

    /** Taps a tab and lets the pager's delayed resetHeight (300 ms) record the page. */
    private static void selectTab(View tabLayout, int index) {
        ((TabLayout) tabLayout).getTabAt(index).select();
        // Idling 400 ms of looper time covers the 300 ms delay with room to spare, whereas a plain
        // idle() would leave the delayed task queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Scrolls the 贵金属 page to its end and pulls up there, as a user asks for more rows. */
    private void pullUp() {
        // Climbs two parents from the tab layout to the ScrollView that wraps the page, so the
        // cast fails if the layout nests them differently.
        ScrollView scroll = (ScrollView) main.findViewById(R.id.tab).getParent().getParent();
        // Scrolling by the content's height puts the page at its bottom, because ScrollView clamps
        // the offset to what it can scroll.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Moving the finger from y 300 to y 100 is an upward drag, which at the bottom of the page
        // counts as a pull-up.
        drag(main.findViewById(R.id.shouye_jz), 300, 100);
    }

    /**
     * Gives 0 before an adapter is set, so waitFor can poll it before the first reply arrives.
     */
    private static int count(View list) {
        ListView l = (ListView) list;
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    /** The text of one view of each row as the list's adapter draws it. */
    private static List<String> rows(View list, int textId) {
        ListView l = (ListView) list;
        List<String> out = new ArrayList<>();
        // Each row is drawn fresh through rowText, so the result does not depend on which rows the
        // ListView has laid out.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            out.add(rowText(l, i, textId));
        }
        return out;
    }

    @Test
    public void bankGoldLoadsMoreOfItsOwnCategory() throws Exception {
        // Bottom-bar index 2 is the 贵金属 tab.
        View page = openTab(2);
        waitFor(() -> main.findViewById(R.id.tab) != null);
        View outerPager = main.findViewById(R.id.viewpager);
        // R.id.tab also names the outer tab layout, which main.findViewById finds first, so the
        // inner one is looked up inside the outer pager.
        selectTab(outerPager.findViewById(R.id.tab), 1); // 贵金属资讯 > 银行黄金
        final View list = page.findViewById(R.id.list_yhhj);
        // Ten rows make up the first page that the server sends.
        waitFor(() -> count(list) == 10);
        assertEquals(Arrays.asList("银行金条价格", "纸黄金报价"), rows(list, R.id.news_name).subList(0, 2));

        // An upward scroll from the top of the page, which can still scroll, loads nothing.
        drag(main.findViewById(R.id.shouye_jz), 300, 200);
        // A 500 ms wall-clock wait, polled through waitFor so that the looper keeps running, gives
        // any load started by mistake time to add rows before the count is checked.
        final long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(10, count(list));
        pullUp();
        waitFor(() -> count(list) >= 12);
        // Letting another 500 ms of looper time pass before the exact check means that a second
        // load of the same page would show up as extra rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Rows 10 and 11 are the first two of the appended page, which shows it came from the same
        // category.
        assertEquals(Arrays.asList("银行金条报价第11期", "银行金条报价第12期"), rows(list, R.id.news_name).subList(10, 12));
        assertEquals(12, count(list));
    }

    @Test
    public void failedFirstPagesAreToldAndATapOnTheSpinnerLoadsThem() throws Exception {
        // The current address is kept so that the finally block can restore it; until then the app
        // reads an address where nothing listens.
        String server = System.getProperty("news.server");
        System.setProperty("news.server", downServer());
        try {
            openTab(2);
            View inner = main.findViewById(R.id.viewpager).findViewById(R.id.tab);
            // Selecting a tab makes its page start its first load against the dead address; with
            // the page shown on opening, these make up the five pages checked below.
            for (int tab = 2; tab <= 4; tab++) selectTab(inner, tab); // 黄金期货, 综合, 白金
            selectTab(main.findViewById(R.id.tab), 1); // 视频
            // The two banners' messages (首页 and 贵金属) and a 请求失败！！ for each of the five pages.
            waitFor(() -> ShadowToast.shownToastCount() == 7);
        } finally {
            // Restoring the address before the taps lets the retries below reach the live server.
            System.setProperty("news.server", server);
        }
        for (int id : new int[] {R.id.list_gjhj, R.id.list_hjqh, R.id.list_zhj, R.id.list_baijin, R.id.lv_shipin}) {
            final View list = main.findViewById(id);
            // The loading view is looked up in the list's parent, so it has to be a sibling of the
            // list.
            View loading = ((View) list.getParent()).findViewById(R.id.loading);
            loading.performClick();
            waitFor(() -> count(list) > 0);
            // GONE once rows arrive shows that the spinner is hidden after a successful retry.
            assertEquals(View.GONE, loading.getVisibility());
        }
    }

    @Test
    public void videoTabShowsPlayersWithTitles() throws Exception {
        openTab(2);
        waitFor(() -> main.findViewById(R.id.tab) != null);
        selectTab(main.findViewById(R.id.tab), 1); // 视频
        final ListView list = main.findViewById(R.id.lv_shipin);
        // The 视频 page's first reply holds three videos.
        waitFor(() -> count(list) == 3);
        // Row 1 is drawn with no recycled view, so its JzvdStd shows exactly what the adapter set
        // for that row.
        JzvdStd player = (JzvdStd) list.getAdapter().getView(1, null, list).findViewById(R.id.videoplayer);
        assertEquals("外汇行情解读", player.titleTextView.getText().toString());
        assertEquals("https://example.com/v/2.mp4", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void institutionalListPagesByIdAndOpensTheArticle() throws Exception {
        openTab(2);
        waitFor(() -> main.findViewById(R.id.tab) != null);
        selectTab(main.findViewById(R.id.tab), 2); // 机构解读
        final ListView list = main.findViewById(R.id.list_jgjd);
        waitFor(() -> count(list) == 10);
        pullUp();
        // The pull-up grows the list from 10 rows to exactly 13, so the next page starts after the
        // tenth item.
        waitFor(() -> count(list) == 13);
        assertEquals("机构观点第13期", rows(list, R.id.news_name).get(12));

        // performItemClick calls the list's item-click listener as a tap on the last row would.
        list.performItemClick(list.getAdapter().getView(12, null, list), 12, 12);
        // The shadow records the intent instead of starting the activity, so the test builds
        // JgjdnrActivity from that intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JgjdnrActivity.class.getName(), started.getComponent().getClassName());
        JgjdnrActivity detail = Robolectric.buildActivity(JgjdnrActivity.class, started).setup().get();
        final WebView web = detail.findViewById(R.id.web_xuetang);
        // The article's HTML arrives from the server later; the shadow WebView records the last
        // loadDataWithBaseURL call, and waitFor polls for it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h2>机构观点第13期</h2><p>机构观点示例。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void quoteRowOpensDetails() throws Exception {
        View page = openTab(3);
        // The assertion follows the click with no waiting, so tapping the row starts
        // HqdetailsActivity without waiting for any reply.
        page.findViewById(R.id.hq_huangjin).performClick();
        assertEquals(HqdetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
