// Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4-style API, not served by
// any registry): position is the index of the tapped image in the list given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
