/*
 * Shows the account screen: whether the user is logged in, login and register buttons, and links
 * to several information screens. The logged-in state comes from MyPrefs, where a non-empty
 * "isflag" counts as logged in. In that state the login button shows the stored "dl_phone" value
 * and cannot be clicked, and the register button reads "注销". initData applies this state once when
 * the view is built. A local broadcast applies it again through refresh(). A click on the register
 * button reads its current label to decide between opening registration and logging out, and
 * logging out restores the logged-out labels.
 */
package news.android.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.utils.MyPrefs;
import news.android.view.activity.AdviseActivity;
import news.android.view.activity.GonggActivity;
import news.android.view.activity.LoginActivity;
import news.android.view.activity.RegisterActivity;
import news.android.view.activity.XinshouActivity;
import news.android.view.activity.XitongActivity;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView bt_register;
    private TextView bt_ldl;
    LinearLayout quit;
    private TextView no_phone;
    LinearLayout lin_xinshou;
    LinearLayout lin_gonggao;
    LinearLayout lin_xitong;
    LinearLayout lin_advise;
    /**
     * Kept in a field so that onDestroyView unregisters the same instance that onActivityCreated
     * registered.
     */
    private BroadcastReceiver mLoginReceiver;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            // Runs on every onActivityCreated; onDestroyView unregisters it. Only a broadcast whose
            // "data" extra equals "refresh" switches the view to the logged-in state.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());//初始化本地广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.CART_BROADCAST");

            mLoginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String msg = intent.getStringExtra("data");
                    if ("refresh".equals(msg)){
                        refresh();
                    }
                }
            };
            // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
            // within this app reach it.
            broadcastManager.registerReceiver(mLoginReceiver, intentFilter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginReceiver);
    }

    @Override
    protected void initPrepare() {
        // All seven clickable views use this fragment as their listener, and onClick tells them
        // apart by view id.
        bt_register = (TextView) findViewById(R.id.bt_register);
        bt_ldl = (TextView) findViewById(R.id.bt_ldl);
        quit = (LinearLayout) findViewById(R.id.quit);
        lin_xinshou = (LinearLayout) findViewById(R.id.lin_xinshou);
        lin_gonggao = (LinearLayout) findViewById(R.id.lin_gonggao);
        lin_xitong = (LinearLayout) findViewById(R.id.lin_xitong);
        lin_advise = (LinearLayout) findViewById(R.id.lin_advise);
        no_phone = (TextView) findViewById(R.id.no_phone);

        lin_xinshou.setOnClickListener(this);
        lin_gonggao.setOnClickListener(this);
        quit.setOnClickListener(this);
        bt_ldl.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        lin_xitong.setOnClickListener(this);
        lin_advise.setOnClickListener(this);
    }

    @Override
    public void refData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // initSharedPreferences is called before every MyPrefs read or write in this class.
        MyPrefs.getInstance().initSharedPreferences();
        // An empty "isflag" means logged out. Logout writes "" to it, so the next initData leaves
        // the logged-out labels in place.
        if (!MyPrefs.getInstance().readString("isflag").isEmpty()){
            MyPrefs.getInstance().initSharedPreferences();
            bt_ldl.setText(MyPrefs.getInstance().readString("dl_phone"));
            bt_register.setText("注销");
            no_phone.setText("已登录");
            // Making the login button unclickable keeps it from opening LoginActivity while it
            // shows the phone number. Logout makes it clickable again.
            bt_ldl.setClickable(false);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.geren_layout, container, false);
        return view;
    }

    /**
     * Applies the same view changes as the logged-in branch of initData but does not check
     * "isflag". Only the broadcast receiver calls it.
     */
    private void refresh(){
        MyPrefs.getInstance().initSharedPreferences();
        bt_ldl.setText(MyPrefs.getInstance().readString("dl_phone"));
        bt_register.setText("注销");
        no_phone.setText("已登录");
        bt_ldl.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_ldl:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.bt_register:
                // The button label doubles as state here: "注册" means logged out, and any other
                // label means logged in.
                if (bt_register.getText().equals("注册")){
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }else {
                    MyPrefs.getInstance().initSharedPreferences();
                    // Logout blanks only "isflag". "dl_phone" stays stored and is shown again at
                    // the next login.
                    MyPrefs.getInstance().writeString("isflag", "");
                    bt_ldl.setText("立即登录");
                    no_phone.setText("还未有账号");
                    bt_register.setText("注册");
                    bt_ldl.setClickable(true);

                }
                break;
            case R.id.lin_xinshou:
                Intent intent_xs = new Intent(getActivity(), XinshouActivity.class);
                startActivity(intent_xs);
                break;
            case R.id.lin_gonggao:
                Intent intent_gg = new Intent(getActivity(), GonggActivity.class);
                // This is the only screen here started for a result, with request code 1.
                startActivityForResult(intent_gg,1);
                break;
            case R.id.lin_xitong:
                Intent intent_xt = new Intent(getActivity(), XitongActivity.class);
                startActivity(intent_xt);
                break;
            case R.id.lin_advise:
                Intent intent_advise = new Intent(getActivity(), AdviseActivity.class);
                startActivity(intent_advise);
                break;
            case R.id.quit:
                // The home screen is brought forward first, and then System.exit(0) ends the app's
                // process.
                Intent home  = new Intent( Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                System.exit(0);
                break;
        }
    }

    @Override
    public void onRetryClick() {

    }
}
