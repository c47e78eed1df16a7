/*
 * Holds the shared-preference file name and eight int mode codes, 0 to 7, each labelled beside it
 * with the password step it names.
 */
package news.android.utils;

public class Consts {

    public static final String PREF_NAME = "numberlock";

    public static final int SETTING_PASSWORD = 0; //设置密码

    public static final int LOGIN_PASSWORD = 1; //通过密码登录

    public static final int SURE_SETTING_PASSWORD = 2; //确认设置密码

    public static final int LOGIN_CLOSE_PASSWORD = 3;  //取消密码登录

    public static final int CONFIRM_OLD_PASSWORD = 4; //确认以前的密码

    public static final int SET_NEW_PASSWORD = 5; //设置新密码

    public static final int SET_SETTING_PASSWORD = 6; //再次设置密码

    public static final int CHANGE_MIBAO = 7; //更改安全领域



}
