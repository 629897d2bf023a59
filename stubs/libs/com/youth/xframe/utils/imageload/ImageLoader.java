// Stand-in for XFrame's com.youth.xframe.utils.imageload.ImageLoader (library not served by any
// registry): the interface the app's image engine implements.
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public interface ImageLoader {

    void load(ImageView imageView, Object imageUrl);

    void load(ImageView imageView, Object imageUrl, Object pattern);

    void load(ImageView imageView, Object imageUrl, int style);
}
