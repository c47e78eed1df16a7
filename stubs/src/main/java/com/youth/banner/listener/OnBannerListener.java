// Stands in for com.youth.banner.listener.OnBannerListener of the Banner 1.4 library.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A tap on the page at this position (0 = the first image). */
    void OnBannerClick(int position);
}
