/*
 * Gives the nine-grid view a loader that binds each URL into its ImageView through xUtils, with
 * square, fit-center images and one placeholder for loading and failure.
 */
package com.zo.szmudu.utils.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lzy.ninegrid.NineGridView;
import com.zo.szmudu.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XUtilsImageLoader implements NineGridView.ImageLoader{
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url, int
            loadType) {
        // loadType is ignored: every call uses the same options, with GIFs allowed and the memory
        // cache on.
        x.image().bind(
                imageView,
                url,
                new ImageOptions.Builder()
                        .setSquare(true)
                        .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                        .setLoadingDrawableId(R.mipmap.bg_morentu_ssp)
                        .setFailureDrawableId(R.mipmap.bg_morentu_ssp)
                        .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                        .setIgnoreGif(false)
                        .setUseMemCache(true)
                        .build()
        );

    }

    @Override
    public Bitmap getCacheImage(String url) {
        // This loader never returns a cached bitmap for any URL.
        return null;
    }
}
