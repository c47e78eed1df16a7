/*
 * Home tab. initData wires the two entries to NewsActivity and JieshuoActivity, puts a
 * ZixunFragment into hot_news and asks Sms_lbtPresenter for the banner items. When the answer
 * arrives, onSms_lbtSuccess copies each item's image, title and url into three parallel lists,
 * then sets up and starts the Banner with a Glide loader. A banner tap uses the tapped position to
 * pick the url it hands to Lun1Activity. A failure only shows a toast and leaves the banner
 * unstarted.
 */
package news.android.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import news.android.R;
import news.android.base.BaseFragment;
import news.android.server.base.Lunbotu;
import news.android.server.base.ResultModel;
import news.android.server.presenter.Sms_lbtPresenter;
import news.android.server.view.Sms_lbtView;
import news.android.utils.ToastUtil;
import news.android.view.activity.JieshuoActivity;
import news.android.view.activity.Lun1Activity;
import news.android.view.activity.NewsActivity;

/**
 * 首页: banner, the gold news and analysis entries, and the hot news list below.
 */
public class ShouyeFragment extends BaseFragment implements Sms_lbtView {
    private Banner banner;
    /**
     * These three lists run in parallel: entry i of each comes from the same Lunbotu item, in the
     * order the server sent them.
     */
    private List<String> list_path = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private List<String> list_url = new ArrayList<>();

    @Override
    protected void initPrepare() {
        banner = (Banner) findViewById(R.id.banner);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        findViewById(R.id.home_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewsActivity.class));
            }
        });
        findViewById(R.id.home_jieshuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), JieshuoActivity.class));
            }
        });
        // Using replace rather than add leaves exactly one ZixunFragment in hot_news. The child
        // fragment manager ties that fragment's life to this one.
        getChildFragmentManager().beginTransaction().replace(R.id.hot_news, new ZixunFragment()).commit();
        // The presenter gets this fragment as its Sms_lbtView and reports back through
        // onSms_lbtSuccess or one of the two failure callbacks.
        new Sms_lbtPresenter(this).lunbo();
    }

    @Override
    public void onSms_lbtSuccess(ResultModel result) {
        // The payload is cast to Lunbotu. With three items, each list gets three entries, and
        // banner position 1 refers to the second item everywhere.
        for (Lunbotu.ListBean item : ((Lunbotu) result.getData()).getList()) {
            list_path.add(item.getImage());
            list_title.add(item.getTitle());
            list_url.add(item.getUrl());
        }
        banner.setBannerStyle(5);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Loading through the application context keeps the request from being tied to the
                // banner's own context.
                Glide.with(context.getApplicationContext()).load((String) path).placeholder(R.mipmap.imageview_default_bc).into(imageView);
            }
        });
        // Titles are given in the same order as list_path, one per image.
        banner.setBannerTitles(list_title);
        banner.setImages(list_path).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), Lun1Activity.class);
                // The position counts from 0 over the images given, so it indexes list_url
                // directly; a tap on position 1 sends the second url.
                intent.putExtra("lun1", list_url.get(position));
                startActivity(intent);
            }
        }).start();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onServerFailure(String msg) {
        ToastUtil.showToast("网络错误");
    }

    @Override
    public void onViewFailure(ResultModel result) {
        ToastUtil.showToast("轮播图加载失败");
    }

    @Override
    public void refData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shouye_layout, container, false);
    }

    @Override
    public void onRetryClick() {

    }
}
