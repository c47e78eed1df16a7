package news.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import news.android.utils.MyPrefs;
import news.android.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ServerTest {
    @Test
    public void loginStoresPhone() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.dl_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.dl_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("13800000000", MyPrefs.getInstance().readString("dl_phone"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
