/*
 * Plugs xUtils image loading into NineGridView's ImageLoader interface. Each grid image is bound
 * as a square, fit-centre, GIF-enabled, memory-cached picture, with a loading drawable and a
 * failure drawable.
 */
package com.zo.szmudu.partyBuildingApp.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lzy.ninegrid.NineGridView;
import com.zo.szmudu.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XUtilsImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url, int width) {
        //通过xutils加载图片
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSquare(true)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLoadingDrawableId(R.drawable.bg_loading)
                .setFailureDrawableId(R.drawable.bg_loading_sb)
                .setIgnoreGif(false)
                .setUseMemCache(true)
                .build();

        // xUtils binds asynchronously, so the view shows the loading drawable until the download
        // finishes or fails.
        x.image().bind(imageView, url, imageOptions);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
