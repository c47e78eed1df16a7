/*
 * Lets the user type feedback and submit it. On submit, the activity first checks for an active
 * network and then checks for non-empty text. If both pass, it shows the loader and, two seconds
 * later, toasts success and finishes. The text itself is only tested for emptiness. The back row
 * simply finishes the activity.
 */
package news.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuyenmonkey.mkloader.MKLoader;

import news.android.R;
import news.android.utils.ToastUtil;

/**
 * 用户反馈
 */

public class AdviseActivity extends Activity{
    private LinearLayout back;
    Button button;
    MKLoader load;
    EditText help_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advise_layout);
        back=(LinearLayout)findViewById(R.id.back);
        button=(Button)findViewById(R.id.bt_submit);
        load=(MKLoader)findViewById(R.id.load);
        help_back=(EditText)findViewById(R.id.help_back);
        back.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {//提交反馈
            @Override
            public void onClick(View view) {


                // Network is checked first, so a user with no network and empty text sees only the
                // network message.
                boolean isNetworkAvailable=isNetworkAvailable(AdviseActivity.this);
                    if(!isNetworkAvailable){//是否连接网络
                        ToastUtil.showToast("请连接网络");
                    }
                else if(help_back.getText().toString().isEmpty()){//反馈是否为空
                        ToastUtil.showToast("输入不能为空");
                    }else{
                        load.setVisibility(View.VISIBLE);//提交动画
                        // The Handler is created on the main thread, so the runnable runs there
                        // after the 2000 ms delay; the loader stays visible until finish closes
                        // the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("反馈成功");
                                finish();
                            }
                        },2000);

                    }

            }
        });
    }
    //判断是否有网络
    public static boolean isNetworkAvailable(Context context) {
        // Stays false unless a ConnectivityManager exists and it reports an active network whose
        // isAvailable is true; for example, with no active network getActiveNetworkInfo gives null
        // and the method returns false.
        boolean available = false;
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                available = true;
            }
        }
        return available;
    }

}
