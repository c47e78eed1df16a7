/*
 * Calls go in order: setContainer and setTitleBeforeAndAfterColor, then addItem once per tab, then
 * build, which creates the tab views and selects the first tab. select hides the current fragment,
 * adds or shows the chosen one in one transaction, and repaints every tab's icon and title color.
 */
package news.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar of the main screen. Each tab shows its fragment in the container: a fragment is added
 * the first time its tab is chosen, then shown and hidden.
 */
public class BottomBar extends LinearLayout {
    private int containerId;
    /**
     * Stays 0, a transparent color, until setTitleBeforeAndAfterColor runs.
     */
    private int titleColorBefore;
    private int titleColorAfter;
    private List<Item> items = new ArrayList<>();
    /**
     * Null until build selects the first tab.
     */
    private Item current;

    static class Item {
        Class<? extends Fragment> fragmentClass;
        String title;
        int iconBefore;
        int iconAfter;
        /**
         * Created on the first selection and kept, so the fragment keeps its state while hidden.
         */
        Fragment fragment;
        ImageView icon;
        TextView text;
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as an
        // unknown color name.
        titleColorBefore = Color.parseColor(beforeColor);
        titleColorAfter = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        Item item = new Item();
        item.fragmentClass = fragmentClass;
        item.title = title;
        item.iconBefore = iconBefore;
        item.iconAfter = iconAfter;
        items.add(item);
        return this;
    }

    public void build() {
        // 24 dp in pixels, truncated to int; on a screen with density 1.5 it is 36.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (final Item item : items) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            item.icon = new ImageView(getContext());
            tab.addView(item.icon, new LayoutParams(iconSize, iconSize));
            item.text = new TextView(getContext());
            item.text.setText(item.title);
            item.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(item.text);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; three tabs get a third each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Needs at least one addItem first, or items.get(0) throws IndexOutOfBoundsException.
        select(items.get(0));
    }

    private void select(Item item) {
        // Tapping the selected tab does nothing, so the shown fragment is not hidden and shown
        // again.
        if (item == current) {
            return;
        }
        // The context must be a FragmentActivity, as BaseActivity is, or this cast throws.
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current.fragment);
        }
        if (item.fragment == null) {
            // Fragment.instantiate creates the fragment from its class name through its public
            // no-argument constructor.
            item.fragment = Fragment.instantiate(getContext(), item.fragmentClass.getName());
            transaction.add(containerId, item.fragment);
        } else {
            transaction.show(item.fragment);
        }
        // commit is carried out later on the main thread, not at once.
        transaction.commit();
        current = item;
        for (Item i : items) {
            i.icon.setImageResource(i == item ? i.iconAfter : i.iconBefore);
            i.text.setTextColor(i == item ? titleColorAfter : titleColorBefore);
        }
    }
}
