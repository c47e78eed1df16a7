/*
 * Robolectric tests of the account screens, run against the test backend. They check that a login
 * stores the phone in MyPrefs and updates an open profile tab, that a wrong password is refused,
 * and that registration needs the code the server printed. They also check that logout resets the
 * profile and that feedback checks the network and then the text before a delayed submit. Server
 * replies arrive asynchronously, so the tests poll with waitFor before asserting.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import news.android.utils.MyPrefs;
import news.android.view.activity.AdviseActivity;
import news.android.view.activity.LoginActivity;
import news.android.view.activity.MainActivity;
import news.android.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login, registration, logout (the profile tab) and feedback, against the backend stand-in. */
public class AccountTest extends ServerTest {

    /**
     * main and controller are overwritten on each openProfile call; controller is what lets a test
     * destroy the screen.
     */
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    /** The profile tab (个人) of the main screen. */
    private View openProfile() {
        // Each call builds a fresh MainActivity, so an earlier one stays reachable only through
        // views the caller kept.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        // The tab switch is a queued fragment transaction; idling the main looper runs it, so
        // fl_container then holds the profile fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.fl_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A null intent starts the login screen as if it were launched directly, while passing the
     * profile's Intent checks that one too.
     */
    private static LoginActivity login(Intent intent, String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.dl_phone, phone);
        type(login, R.id.dl_password, password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /**
     * Reads a stored preference through the app's own MyPrefs. For a key that was never written,
     * the tests expect an empty string.
     */
    private static String pref(String key) {
        MyPrefs.getInstance().initSharedPreferences();
        return MyPrefs.getInstance().readString(key);
    }

    @Test
    public void loginStoresPhoneAndProfileShowsIt() throws Exception {
        // A profile whose screen was closed no longer hears the login.
        TextView closed = openProfile().findViewById(R.id.no_phone);
        // After this, the first screen is gone; closed keeps its label to check at the end that it
        // was not updated.
        controller.pause().stop().destroy();
        View profile = openProfile();
        assertEquals("还未有账号", text(profile, R.id.no_phone));
        profile.findViewById(R.id.bt_ldl).performClick();
        // The profile's button does not log in by itself; it only starts LoginActivity, whose
        // Intent is reused below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        final LoginActivity login = login(started, "13800000000", "123456");
        // finishing the login screen is the sign that the asynchronous login reply was a success.
        waitFor(() -> login.isFinishing());
        // Idling runs whatever the login left queued on the main looper before the toast and the
        // labels are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", pref("dl_phone"));
        assertEquals("13800000000", text(profile, R.id.bt_ldl));
        assertEquals("已登录", text(profile, R.id.no_phone));
        assertEquals("还未有账号", closed.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        final LoginActivity login = login(null, "13800000000", "654321");
        // A refusal keeps the screen open, so the toast text is the only thing to wait for.
        waitFor(() -> "手机号码或密码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", pref("dl_phone"));
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() throws Exception {
        final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.zc_phone, "13900000001");
        type(reg, R.id.zc_password, "abc123");
        // The stand-in "sends" the SMS by printing it; read it there as the user reads the SMS.
        PrintStream stdout = System.out;
        final ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Standard output is captured as UTF-8 only around the code request, and the finally block
        // restores it even if the wait fails.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            reg.findViewById(R.id.bt_code).performClick();
            // The test waits for the toast 成功了 before reading the captured output.
            waitFor(() -> "成功了".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(stdout);
        }
        // With (?s), .* spans lines, so the digits after "SMS 13900000001 " are found anywhere in
        // the output. For example, a line "SMS 13900000001 4821" yields 4821. Without such a line,
        // the whole output is left as it was.
        String code = sms.toString("UTF-8").replaceAll("(?s).*SMS 13900000001 (\\d+).*", "$1");

        // A code of 1 is expected to be refused: onViewFailure shows its toast and the screen
        // stays open.
        type(reg, R.id.zc_code, "1");
        reg.findViewById(R.id.bt_zc).performClick();
        waitFor(() -> "手机号码或验证码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());

        // Typing again replaces the wrong code; the server accepts the printed one, and
        // onSms_zcSuccess finishes the screen.
        type(reg, R.id.zc_code, code);
        reg.findViewById(R.id.bt_zc).performClick();
        waitFor(() -> reg.isFinishing());

        // A login with the new account shows that the registration stored its password.
        final LoginActivity login = login(null, "13900000001", "abc123");
        waitFor(() -> login.isFinishing());
        assertEquals("13900000001", pref("dl_phone"));
    }

    @Test
    public void logoutFromProfile() throws Exception {
        // Logging in first makes the profile opened next show the stored phone.
        final LoginActivity login = login(null, "13800000000", "123456");
        waitFor(() -> login.isFinishing());
        View profile = openProfile();
        assertEquals("13800000000", text(profile, R.id.bt_ldl));

        // While logged in, bt_register acts as logout. The assertions follow without any wait, so
        // isflag and both labels change at once.
        profile.findViewById(R.id.bt_register).performClick(); // 注销
        assertEquals("", pref("isflag"));
        assertEquals("立即登录", text(profile, R.id.bt_ldl));
        assertEquals("还未有账号", text(profile, R.id.no_phone));
        profile.findViewById(R.id.bt_register).performClick(); // now 注册
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsNetworkAndText() throws Exception {
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class).setup().get();
        View submit = advise.findViewById(R.id.bt_submit);
        // The active network is saved and then set to null, so the app sees no connection; it is
        // restored before the next step.
        ConnectivityManager cm = (ConnectivityManager) advise.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        type(advise, R.id.help_back, "希望增加白银行情");
        submit.performClick();
        // With text present, the network toast still shows, so the network is checked before the
        // text.
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, an empty text gives the empty-input toast.
        type(advise, R.id.help_back, "");
        submit.performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        type(advise, R.id.help_back, "希望增加白银行情");
        submit.performClick();
        // A valid submit first shows the load view. The success toast and finish come only after
        // the main looper advances 2000 ms.
        assertTrue(advise.findViewById(R.id.load).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advise.isFinishing());
    }
}
