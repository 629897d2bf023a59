/*
 * Binds an image URL into an ImageView from the constructor alone, as a 200 by 200 cropped circle
 * that fades in and skips the memory cache; the object keeps no state.
 */
package com.zo.szmudu.partyBuildingApp.common;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SetHead {

    public SetHead(ImageView imageView, String imgUrl) {


        //获取图片
        ImageOptions imageOptions = new ImageOptions.Builder()//显示圆形图片
                .setFadeIn(true)//淡入效果
                .setCircular(true)//圆形
                .setCrop(true)//使用Crop的形式缩放图片
                .setSize(200, 200)//设置大小
                .setUseMemCache(false)//不使用内存缓存
                .build();
        x.image().bind(imageView, imgUrl, imageOptions);


    }
}
