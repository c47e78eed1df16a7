/*
 * Robolectric tests of MainActivity. They check that each bottom-bar tab shows its own fragment
 * and colours its title #5F7463, and that the home banner and hot-news list fill from the server
 * and open their pages. They also check that the home entries open the news and analysis screens,
 * and that the profile rows open the guide, notice and system pages. shown finds the visible
 * BaseFragment, child finds a child fragment of a given type, and started takes the next Intent
 * the activity started.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import news.android.base.BaseFragment;
import news.android.view.activity.GonggActivity;
import news.android.view.activity.JieshuoActivity;
import news.android.view.activity.Lun1Activity;
import news.android.view.activity.MainActivity;
import news.android.view.activity.NewsActivity;
import news.android.view.activity.News_allActivity;
import news.android.view.activity.XinshouActivity;
import news.android.view.activity.XitongActivity;
import news.android.view.fragment.GjsFragment;
import news.android.view.fragment.HangqingFragment;
import news.android.view.fragment.MineFragment;
import news.android.view.fragment.ShouyeFragment;
import news.android.view.fragment.ZixunAllFragment;
import news.android.view.fragment.ZixunFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen's tabs and the home tab: banner, entries and hot news. */
public class MainTest extends ServerTest {
    /**
     * As a field initialiser this runs for each test method, because JUnit makes a new test object
     * per method.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Glide adds a headless fragment of its own.
            if (f instanceof BaseFragment && !f.isHidden()) return f;
        }
        // Null when no BaseFragment is visible, which makes the instanceof checks fail.
        return null;
    }

    private Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // The first child of the given type wins, in the child manager's order.
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private Intent started() {
        // Each call removes the Intent it returns, so back-to-back calls see successive starts.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchTheShownFragment() {
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        String[] titles = {"首页", "资讯", "贵金属", "行情", "个人"};
        Class<?>[] types = {ShouyeFragment.class, ZixunAllFragment.class, GjsFragment.class,
                HangqingFragment.class, MineFragment.class};
        assertEquals(5, bar.getChildCount());
        // The home tab is shown before any tap.
        assertTrue(shown() instanceof ShouyeFragment);
        // From the last tab back to the first, so that every tap changes the tab.
        for (int i = titles.length - 1; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            // Child 1 of each tab is its title.
            TextView title = (TextView) tab.getChildAt(1);
            assertEquals(titles[i], title.getText().toString());
            tab.performClick();
            // Idling runs the queued fragment switch before shown() is read.
            shadowOf(main.getMainLooper()).idle();
            assertTrue(titles[i], types[i].isInstance(shown()));
            // Only the selected tab's colour is checked; unselected colours are not.
            assertEquals(Color.parseColor("#5F7463"), title.getCurrentTextColor());
        }
    }

    @Test
    public void bannerShowsServerItemsAndTapOpensItsPage() throws Exception {
        ViewGroup banner = main.findViewById(R.id.banner);
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter is set only once the banner data has arrived and start() has run.
        waitFor(() -> pager.getAdapter() != null);
        // The server's three banner items give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(main.getMainLooper()).idle();
        // The bar under the pages shows the page's title.
        assertEquals("外汇市场展望", ((TextView) ((ViewGroup) banner.getChildAt(1)).getChildAt(0)).getText().toString());
        // Pages 0..2 are all instantiated once page 1 is current, in order.
        pager.getChildAt(1).performClick();
        Intent intent = started();
        assertEquals(Lun1Activity.class.getName(), intent.getComponent().getClassName());
        // Page 1 maps to the second url, through list_url in ShouyeFragment.
        assertEquals("https://example.com/a/2.html", intent.getStringExtra("lun1"));
        Lun1Activity page = Robolectric.buildActivity(Lun1Activity.class, intent).setup().get();
        // Lun1Activity wraps the url in the server's ths_acticle address instead of loading it
        // directly.
        assertEquals(System.getProperty("news.server") + "Home/interface3/ths_acticle?url=https://example.com/a/2.html",
                shadowOf((WebView) page.findViewById(R.id.web_gonggao)).getLastLoadedUrl());
    }

    @Test
    public void entriesOpenGoldNewsAndAnalysis() {
        // Each Intent is taken right after its click, so the second check sees the second start.
        main.findViewById(R.id.home_news).performClick();
        assertEquals(NewsActivity.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.home_jieshuo).performClick();
        assertEquals(JieshuoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void hotNewsShowsServerRowsAndTapOpensArticle() throws Exception {
        // The hot-news list is the ZixunFragment that the home tab placed in hot_news.
        Fragment hot = child(shown(), ZixunFragment.class);
        final ListView list = hot.getView().findViewById(R.id.list_qihuo);
        // The rows come from an asynchronous server reply, so the test waits until the list is
        // filled.
        waitFor(() -> list.getCount() > 0);
        // The newest ten of every channel.
        assertEquals(10, list.getCount());
        assertEquals("油价创两周新高", ((TextView) list.getChildAt(0).findViewById(R.id.news_name)).getText().toString());
        assertEquals("2018-05-09 09:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.news_time)).getText().toString());
        // Row 1 carries id 119, which is passed on as news_url and loaded as news?id=119 on the
        // server.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = started();
        assertEquals(News_allActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("119", intent.getStringExtra("news_url"));
        News_allActivity article = Robolectric.buildActivity(News_allActivity.class, intent).setup().get();
        assertEquals("热门资讯", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(System.getProperty("news.server") + "Home/Interface/news?id=119",
                shadowOf((WebView) article.findViewById(R.id.web_news)).getLastLoadedUrl());
    }

    @Test
    public void profileRowsOpenTheirPages() {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        shadowOf(main.getMainLooper()).idle();
        int[] rows = {R.id.lin_xinshou, R.id.lin_gonggao, R.id.lin_xitong};
        Class<?>[] pages = {XinshouActivity.class, GonggActivity.class, XitongActivity.class};
        String[] titles = {"新手指南", "公告", "系统消息"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent intent = started();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // asSubclass turns the Class<?> into Class<? extends Activity> for buildActivity.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get();
            // Each page shows its title in tv_title; XitongActivity sets its title in its
            // constructor.
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
