/*
 * Contract for a pager indicator: it receives one PositionData per entry when layout data changes,
 * then follows the pager's scroll progress, page selection and scroll-state changes.
 */
package news.android.widget.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import news.android.widget.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    /**
     * lagout布局里信息改变的通知，比如indicator宽高等属性
     */
    void onPositionDataProvide(List<PositionData> dataList);

    /**
     * 滚动中
     *
     * @param position             当前页面，及选中项
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Receives the index of the newly selected page.
     */
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
