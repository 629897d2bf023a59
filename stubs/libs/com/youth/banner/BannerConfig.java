// Stand-in for com.youth.banner.BannerConfig (Banner 1.4-style API, not served by any registry):
// the indicator styles Banner.setBannerStyle takes, and the default page time.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** Milliseconds each page stays before the banner turns to the next. */
    public static final int TIME = 3000;

    private BannerConfig() {
    }
}
