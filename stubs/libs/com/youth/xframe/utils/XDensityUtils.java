// Stand-in for XFrame's com.youth.xframe.utils.XDensityUtils (library not served by any
// registry): dp to pixels with the display density of the XFrame context.
package com.youth.xframe.utils;

import com.youth.xframe.XFrame;

public class XDensityUtils {

    private XDensityUtils() {
    }

    public static int dp2px(float dp) {
        float density = XFrame.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
