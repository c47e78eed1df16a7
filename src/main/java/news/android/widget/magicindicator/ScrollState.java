/*
 * Constants for the three pager scroll states: idle, dragging and settling.
 */
package news.android.widget.magicindicator;

public interface ScrollState {

    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;

}
