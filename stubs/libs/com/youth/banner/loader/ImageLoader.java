// Stand-in for com.youth.banner.loader.ImageLoader (Banner 1.4-style API, not served by any
// registry): puts one banner image (path as given to Banner.setImages) into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike Banner's own ImageLoader, this stub has no createImageView(Context), which there gives
 * each page a new plain ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
