/*
 * Adds three more int user-action codes, 101 to 103, to those inherited from JZUserAction.
 */
package news.android.shipin;

import cn.jzvd.JZUserAction;

public interface JZUserActionStd extends JZUserAction{
    int ON_CLICK_START_THUMB = 101;
    int ON_CLICK_BLANK = 102;
    int ON_CLICK_START_WIFIDIALOG = 103;
}
