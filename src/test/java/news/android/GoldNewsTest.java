package news.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import news.android.view.activity.JieshuoActivity;
import news.android.view.activity.NewsActivity;
import news.android.view.activity.News_allActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab's gold news and analysis screens. */
public class GoldNewsTest extends ServerTest {
    @Test
    public void goldNewsShowsServerRows() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.news);
        waitFor(() -> list.getCount() > 0);
        assertEquals(3, list.getCount());
        assertEquals("黄金日内走势点评", rowText(list, 0, R.id.news_name));
        assertEquals("2018-05-01 10:00:00", rowText(list, 0, R.id.news_time));
        // A time in another form is shown as it came.
        assertEquals("2018-05-03", rowText(list, 2, R.id.news_time));
    }

    @Test
    public void analysisPagesAndRowOpensIt() throws Exception {
        JieshuoActivity activity = Robolectric.buildActivity(JieshuoActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.list_jieshuo);
        waitFor(() -> list.getCount() > 0);
        // The first page is asked for twice (onCreate and loadContent); it shows once.
        final long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(10, list.getCount());
        // No empty view (no data, loading or retry) is drawn over the rows.
        for (int id : new int[] {R.id.myText, R.id.wuwang, R.id.wang}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        list.setSelection(9);
        shadowOf(activity.getMainLooper()).idle();
        // A failed load-more is asked for again by the next pull.
        pullUpWhileDown(activity.findViewById(R.id.refresh));
        drag(activity.findViewById(R.id.refresh), 300, 100);
        waitFor(() -> list.getCount() > 10);
        assertEquals(13, list.getCount());
        assertEquals("期货解说第11期", rowText(list, 10, R.id.news_text));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(News_allActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/j/2.html", intent.getStringExtra("jieshuo_url"));
    }
}
