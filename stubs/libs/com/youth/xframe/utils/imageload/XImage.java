// Stand-in for XFrame's com.youth.xframe.utils.imageload.XImage (library not served by any
// registry): hands every load to the loader registered through XFrame.initXImageLoader.
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public class XImage {

    private static final XImage INSTANCE = new XImage();
    private static ImageLoader sLoader;

    private XImage() {
    }

    /** Registers the loader; called by XFrame.initXImageLoader. */
    public static void init(ImageLoader loader) {
        sLoader = loader;
    }

    public static XImage getInstance() {
        return INSTANCE;
    }

    public void load(ImageView imageView, Object imageUrl, int style) {
        if (sLoader == null) {
            throw new IllegalStateException("XFrame.initXImageLoader(ImageLoader) has not been called");
        }
        sLoader.load(imageView, imageUrl, style);
    }
}
