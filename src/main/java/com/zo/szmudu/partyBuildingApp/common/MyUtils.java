/*
 * Holds two shared xUtils image presets, built once when the class loads. One is a circular avatar
 * style and the other fades images in; both allow GIFs and show a fixed placeholder while loading
 * or after a failure.
 */
package com.zo.szmudu.partyBuildingApp.common;

import android.widget.ImageView;

import com.zo.szmudu.R;

import org.xutils.image.ImageOptions;

public class MyUtils {

    /**
     * Public and not final, so any code can replace the preset for every caller.
     */
    public static ImageOptions xUtilsOptionsHeaderCircular = new ImageOptions.Builder()//显示圆形头像，并启用GIF
            .setCircular(true)
            .setIgnoreGif(false)
            .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            .setLoadingDrawableId(R.mipmap.pb_ic_paihang_touxiang)
            .setFailureDrawableId(R.mipmap.pb_ic_paihang_touxiang)
            .build();

    public static ImageOptions xUtilsOptionsDefault = new ImageOptions.Builder()//淡入显示图片，并启用GIF
            .setFadeIn(true)
            .setIgnoreGif(false)
            .setLoadingDrawableId(R.mipmap.pb_img_default)
            .setFailureDrawableId(R.mipmap.pb_img_default)
            .build();
}
