/*
 * Main screen: a BottomBar switches among five fragments inside fl_container, and a double-press
 * rule governs exit. Every Back key event is consumed here, so Back never closes the activity
 * directly. Only a second press within 2 seconds of the first calls finish.
 */
package news.android.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import news.android.R;
import news.android.base.BaseActivity;
import news.android.utils.BottomBar;
import news.android.view.fragment.GjsFragment;
import news.android.view.fragment.HangqingFragment;
import news.android.view.fragment.MineFragment;
import news.android.view.fragment.ShouyeFragment;
import news.android.view.fragment.ZixunAllFragment;

public class MainActivity extends BaseActivity {


    private long exitTime = 0l;
    BottomBar bottom_bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        setContentView(R.layout.activity_main);
        bottom_bar=findViewById(R.id.bottom_bar);
        // Each item takes the fragment class, its label, and the unselected and then selected
        // icons; the label colours are likewise given unselected first.
        bottom_bar.setContainer(R.id.fl_container).setTitleBeforeAndAfterColor("#808080", "#5F7463")
                .addItem(ShouyeFragment.class, "首页",R.drawable.shouyeno, R.drawable.shouyeyes)
                .addItem(ZixunAllFragment.class, "资讯",R.drawable.zixunno, R.drawable.zixunyes)
                .addItem(GjsFragment.class, "贵金属",R.drawable.gjsno,R.drawable.gjsyes)
                .addItem(HangqingFragment.class, "行情",R.drawable.hangqingno,R.drawable.hangqingyes)
                .addItem(MineFragment.class, "个人",R.drawable.gerenno,R.drawable.gerenyes)
                .build();
    }
    /**
     * 通过回调函数 点击两次退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            // Only the first key-down counts; key-up and auto-repeat events from holding the key
            // are swallowed, so one press is counted once.
            if (event.getAction()==KeyEvent.ACTION_DOWN && event.getRepeatCount()==0){
                exitApp();
            }
            return true;
        }else{
            return super.dispatchKeyEvent(event);
        }
    }
    /**
     * 退出App
     */
    private void exitApp() {
        //判断2次点击事件的时间
        if (System.currentTimeMillis()-exitTime>2000){
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime=System.currentTimeMillis();
        }else{
            finish();
        }
    }
}
