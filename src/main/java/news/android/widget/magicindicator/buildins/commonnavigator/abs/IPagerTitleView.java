/*
 * Callbacks for one pager title, each given its index and the total title count; onLeave and
 * onEnter also take a fraction of the move and its direction.
 */
package news.android.widget.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
