/*
 * Resizes the pager to the chosen page: onMeasure first measures normally, then measures the page
 * at the pager's width with no height limit and measures itself again at that page's height.
 * resetHeight changes the page and asks for a new layout.
 */
package news.android.utils;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager of fragments inside a scrolling page: its height is that of the page set by
 * resetHeight (the first page until then).
 */
public class ChildViewPage extends ViewPager {
    private int current;

    public ChildViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getAdapter() == null) {
            return;
        }
        // The adapter must be a FragmentPagerAdapter or this cast throws; a page whose view does
        // not exist yet leaves the first measure in place.
        View page = ((FragmentPagerAdapter) getAdapter()).getItem(current).getView();
        if (page != null) {
            page.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A page 800 px tall makes the pager exactly 800 px tall.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    public int getCurrent() {
        return current;
    }

    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }
}
