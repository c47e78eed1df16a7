// Stands in for com.youth.banner.Banner of the Banner 1.4 library: an image carousel paged by a
// support ViewPager, with a title and page indicator bar, auto-play and taps reported by position.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout bar;
    private final TextView title;
    private final TextView indicator;
    private final Handler handler = new Handler();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    // Styles as in the library: 0 none, 1 dots, 2 "n/size", 3 "n/size" + title, 4 and 5 dots + title.
    private int style = 1;
    private int delay = 2000;
    private boolean autoPlay = true;

    /**
     * Auto-play here runs on while a finger is on the pager. Because the pager holds exactly
     * images.size() pages, the step from the last image to the first is a smooth scroll back
     * across every page. The library instead stops auto-play on touch and loops through extra
     * pages added at the edges.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            handler.postDelayed(this, delay);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        bar.addView(indicator);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        style = bannerStyle;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBannerTitles(List<String> bannerTitles) {
        titles = bannerTitles;
    }

    public void setDelayTime(int delayTime) {
        delay = delayTime;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
    }

    /** 5 left, 6 centre, 7 right, as the library's constants; places the indicator in its bar. */
    public void setIndicatorGravity(int type) {
        bar.setGravity(type == 5 ? Gravity.LEFT | Gravity.CENTER_VERTICAL
                : type == 7 ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner start() {
        title.setVisibility(style >= 3 ? VISIBLE : GONE);
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
        bar.setBackgroundColor(style >= 3 ? 0x66000000 : Color.TRANSPARENT);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
        play();
        return this;
    }

    private void showPage(int position) {
        title.setText(position < titles.size() ? titles.get(position) : "");
        if (style == 2 || style == 3) {
            indicator.setText((position + 1) + "/" + images.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                // The dots are ● and ○ characters in one TextView, where the library shows a row
                // of indicator images.
                dots.append(i == position ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }

    private void play() {
        handler.removeCallbacks(next);
        if (autoPlay) {
            handler.postDelayed(next, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pager.getAdapter() != null) {
            play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
