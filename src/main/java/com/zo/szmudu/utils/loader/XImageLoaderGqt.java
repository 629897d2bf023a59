/*
 * Lets the banner widget load each image through the XImage singleton, passing the path as text.
 */
package com.zo.szmudu.utils.loader;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.youth.xframe.utils.imageload.XImage;

public class XImageLoaderGqt extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text "null"; 31 is passed unchanged.
        XImage.getInstance().load(imageView, String.valueOf(path),31);
    }
}
