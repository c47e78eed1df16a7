/*
 * Callbacks a navigator gets from the pager (scroll progress, selection, state), plus data-change
 * notices and attach and detach from its host indicator.
 */
package news.android.widget.magicindicator.abs;

/**
 * 导航器接口(适配Android的ViewPager)
 *
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
