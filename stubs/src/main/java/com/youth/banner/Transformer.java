// Stands in for com.youth.banner.Transformer of the Banner 1.4 library (page animations for
// Banner.setBannerAnimation).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Plain sliding: leaves each page where the ViewPager puts it. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
