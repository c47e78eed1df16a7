/*
 * Login screen. When the login button is tapped, Sms_dlPresenter reads the phone and password back
 * through the Sms_dlView methods. Opening the screen blanks the stored isflag and dl_phone values.
 * A successful login stores them again, broadcasts a refresh on the CART_BROADCAST action and
 * closes the screen. Failures only show a toast or write to the log.
 */
package news.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.android.R;
import news.android.server.base.ResultModel;
import news.android.server.presenter.Sms_dlPresenter;
import news.android.server.view.Sms_dlView;
import news.android.utils.MyPrefs;
import news.android.utils.ToastUtil;

public class LoginActivity extends Activity implements Sms_dlView {
    LinearLayout back;
    private TextView bt_lzc, bt_ldl;
    private EditText dl_phone, dl_password;
    private Button bt_login;
    private TextView bt_register;
    Sms_dlPresenter sms_dlPresenter;
    private static final String TAG = "LoginActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        bt_lzc = findViewById(R.id.bt_lzc);
        dl_phone = findViewById(R.id.dl_phone);
        dl_password = findViewById(R.id.dl_password);
        bt_login = findViewById(R.id.bt_login);
        bt_register = findViewById(R.id.bt_register);
        bt_ldl = findViewById(R.id.bt_ldl);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //快速注册
        bt_lzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                // Closes the login screen, so Back from registration does not return to it.
                finish();
            }
        });
        //登录
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sms_dlPresenter is assigned later in onCreate, but before any tap can be
                // delivered, so it is set when this runs.
                sms_dlPresenter.login();
            }
        });
        sms_dlPresenter = new Sms_dlPresenter(this);
        MyPrefs.getInstance().initSharedPreferences();
        // Runs on every opening, so isflag stays blank until onSms_dlSuccess sets it to "true"
        // with the entered phone.
        MyPrefs.getInstance().writeString1("isflag", "");
        MyPrefs.getInstance().writeString1("dl_phone", "");
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onViewFailure(ResultModel resultModel) {
        // Every failure answer shows the same wrong-phone-or-password toast, whatever code the
        // server sent.
        ToastUtil.showToast("手机号码或密码有误");
        Log.d(TAG, "onViewFailure: " + "\t" + resultModel.getCode());

    }

    @Override
    public void onServerFailure(String e) {
        // Server or network errors are only logged; nothing is shown to the user.
        Log.d(TAG, "onServerFailure: " + "\t" + e);

    }

    @Override
    public String getPhone() {
        String phone = dl_phone.getText().toString();
        Log.e(TAG, "getPhone: " + "手机号=======》" + phone);
        return phone;
    }

    @Override
    public String getPassword() {
        String password = dl_password.getText().toString();
        return password;
    }

    @Override
    public void onSms_dlSuccess(ResultModel resultModel) {
        Log.d(TAG, "onSms_yzmSuccess: " + resultModel.getCode());
        ToastUtil.showToast("登录成功");
        MyPrefs.getInstance().initSharedPreferences();
        // Stores the phone as the field holds it at the moment of success.
        MyPrefs.getInstance().writeString("dl_phone", dl_phone.getText().toString());
        MyPrefs.getInstance().writeString("isflag", "true");
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        // The same intent goes out locally through LocalBroadcastManager and as a system-wide
        // broadcast, so receivers registered either way get the refresh.
        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
        sendBroadcast(intent);
        finish();
    }
}
