// Stand-in for XFrame's com.youth.xframe.utils.XOutdatedUtils (library not served by any
// registry): colour and drawable resources of the XFrame context.
package com.youth.xframe.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.youth.xframe.XFrame;

public class XOutdatedUtils {

    private XOutdatedUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(XFrame.getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(XFrame.getContext(), id);
    }
}
