/*
 * Checks how the login and register screens and two presenters report their outcomes: a reply with
 * a non-200 code, a server that is down, an HTTP 404, and a request made after onStop. The screens
 * are driven by filling EditTexts with type and tapping a button, and toastAfterClick returns the
 * toast that follows the tap. The presenters are called directly, each with a view that records
 * which callback ran. Several tests change news.server, so backToServer points it back at the
 * class's server after every test.
 */
package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import news.android.server.service.entity.News;
import news.android.server.service.entity.PhoneInfor;
import news.android.server.service.presenter.PhonePresenter;
import news.android.server.service.presenter.YuanyouPresenter;
import news.android.server.service.view.NewsView;
import news.android.server.service.view.PhoneInforView;
import news.android.view.activity.LoginActivity;
import news.android.view.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** How the presenters tell a refused request, an HTTP error and a dead server to their views. */
public class PresenterTest extends ServerTest {
    /**
     * Runs after each test, so a dead or wrong address set by one test does not reach the next.
     */
    @After
    public void backToServer() {
        System.setProperty("news.server", "http://127.0.0.1:" + server.getPort() + "/index.php/");
    }

    /** Shows the toast the tap leads to. */
    private static String toastAfterClick(Activity a, int button) throws Exception {
        // The toast count is read before the tap as a baseline; waiting for any larger count picks
        // up the toast that the tap caused.
        int before = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bodyCodeNot200ReachesViewFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.dl_phone, "13800000000");
        type(login, R.id.dl_password, "wrong");
        assertEquals("手机号码或密码有误", toastAfterClick(login, R.id.bt_login));
        // The screen stays open after a refused login.
        assertFalse(login.isFinishing());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.zc_phone, "13900000001");
        type(register, R.id.zc_password, "abc123");
        type(register, R.id.zc_code, "123456");
        assertEquals("手机号码或验证码有误", toastAfterClick(register, R.id.bt_zc));
        // The refused registration also leaves the screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void deadServerOrHttpErrorReachesServerFailure() throws Exception {
        System.setProperty("news.server", downServer());
        // bt_code asks for an SMS code; with nothing listening on the port the request fails, and
        // the screen shows 网络错误.
        RegisterActivity down = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(down, R.id.zc_phone, "13900000002");
        assertEquals("网络错误", toastAfterClick(down, R.id.bt_code));

        // A path the server does not serve: HTTP 404
        System.setProperty("news.server", "http://127.0.0.1:" + server.getPort() + "/nowhere/");
        RegisterActivity missing = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(missing, R.id.zc_phone, "13900000002");
        type(missing, R.id.zc_password, "abc123");
        type(missing, R.id.zc_code, "123456");
        assertEquals("网络错误", toastAfterClick(missing, R.id.bt_zc));
        // An HTTP error leaves the screen open too.
        assertFalse(missing.isFinishing());
    }

    @Test
    public void rxPresenterReportsErrorWhenServerIsDown() throws Exception {
        System.setProperty("news.server", downServer());
        // A one-element array lets the anonymous view write a result that the test then reads.
        String[] error = new String[1];
        YuanyouPresenter presenter = new YuanyouPresenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        presenter.attachView(new NewsView() {
            public void onError(String result) { error[0] = result; }
            // A success writes "success", so the assertion below fails if the request did not
            // fail.
            public void onSuccess_news(News news) { error[0] = "success"; }
        });
        presenter.yuanyou("Interface", "title", 10, 0);
        waitFor(() -> error[0] != null);
        // The text passed to onError for a failed request.
        assertEquals("请求失败！！", error[0]);
    }

    @Test
    public void presenterStillAnswersAfterStop() throws Exception {
        // Either callback counts as a reply, so the second wait shows that a request made after
        // onStop still gets one.
        int[] replies = new int[1];
        PhonePresenter presenter = new PhonePresenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        presenter.attachView(new PhoneInforView() {
            public void onError(String result) { replies[0]++; }
            public void onSuccess(PhoneInfor infor) { replies[0]++; }
        });
        presenter.phoneInfor("news");
        waitFor(() -> replies[0] == 1);
        presenter.onStop();
        presenter.phoneInfor("news");
        waitFor(() -> replies[0] == 2);
    }
}
