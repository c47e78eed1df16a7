/*
 * Registration screen. One button asks the server to send an SMS code through Sms_yzmPresenter,
 * and the other submits the registration through Sms_zcPresenter. Both presenters receive this
 * activity as their view, and the view interfaces' getters expose the phone, password and code
 * fields to them. Either failure callback shows a toast and logs the detail. A successful
 * registration closes the screen, while a successful code request is only logged.
 */
package news.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import news.android.R;
import news.android.server.base.ResultModel;
import news.android.server.presenter.Sms_yzmPresenter;
import news.android.server.presenter.Sms_zcPresenter;
import news.android.server.view.Sms_yzmView;
import news.android.server.view.Sms_zcView;
import news.android.utils.ToastUtil;

public class RegisterActivity extends Activity implements Sms_zcView, Sms_yzmView {
    LinearLayout back;
    private EditText zc_phone, zc_password, zc_code;
    private Button bt_code, bt_zc;
    Sms_yzmPresenter sms_yzmPresenter;
    Sms_zcPresenter sms_zcPresenter;
    private static final String TAG = "RegisterActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);

        zc_phone = findViewById(R.id.zc_phone);
        zc_password = findViewById(R.id.zc_password);
        zc_code = findViewById(R.id.zc_code);
        bt_code = findViewById(R.id.bt_code);
        bt_zc = findViewById(R.id.bt_zc);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //发送验证码
        bt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms_yzmPresenter.sms_yzm();
            }
        });
        //注册
        bt_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms_zcPresenter.register();
            }
        });
        // The presenters are created after the listeners are set. The listeners only dereference
        // them when clicked, which cannot happen before onCreate returns.
        sms_yzmPresenter = new Sms_yzmPresenter(this);
        sms_zcPresenter = new Sms_zcPresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onViewFailure(ResultModel resultModel) {
        // The same message is shown for a failed result from either request, the code request as
        // well as the registration.
        ToastUtil.showToast("手机号码或验证码有误");
        Log.d(TAG, "onViewFailure: " + resultModel.getCode());
    }

    @Override
    public void onServerFailure(String e) {
        ToastUtil.showToast("网络错误");
        Log.d(TAG, "onServerFailure: " + e);
    }

    @Override
    public String getPhone() {
        return zc_phone.getText().toString();
    }

    @Override
    public String getPassword() {
        return zc_password.getText().toString();
    }

    @Override
    public int getPhoneCode() {
        String code = zc_code.getText().toString();
        // An empty field sends 0, which the server refuses.
        return code.isEmpty() ? 0 : Integer.parseInt(code);
    }

    @Override
    public void onSms_yzmSuccess(ResultModel resultModel) {
        // A sent code is only logged here; the user reads it from the SMS and types it into
        // zc_code.
        Log.d(TAG, "onSms_yzmSuccess: " + resultModel.getCode());
    }

    @Override
    public void onSms_zcSuccess(ResultModel resultModel) {
        // Success returns to the previous screen without logging in, so the user still has to log
        // in afterwards.
        finish();
    }
}
