/*
 * A pager title view that also reports the four edges of its content, beyond the title callbacks.
 */
package news.android.widget.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();

}
