/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4 library, not served by any
 * registry).
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the 0-based index of the tapped image. */
    void OnBannerClick(int position);
}
