package news.android.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits in the navigator, as given to IPagerIndicator. Nothing reads it yet.
 */
public class PositionData {
}
