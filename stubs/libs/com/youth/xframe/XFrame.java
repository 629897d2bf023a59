// Stand-in for XFrame's entry class com.youth.xframe.XFrame (library not served by any registry):
// keeps the application Context for the context-free utils and registers the HTTP engine and
// image loader that XHttp and XImage hand their calls to.
package com.youth.xframe;

import android.content.Context;

import com.youth.xframe.utils.http.IHttpEngine;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.ImageLoader;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;
import com.youth.xframe.utils.log.XLogConfig;

public class XFrame {

    private static Context sContext;

    private XFrame() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /** The application Context given to {@link #init(Context)}. */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XFrame.init(Context) has not been called");
        }
        return sContext;
    }

    public static XLogConfig initXLog() {
        return XLog.getConfig();
    }

    public static void initXImageLoader(ImageLoader loader) {
        XImage.init(loader);
    }

    public static void initXHttp(IHttpEngine engine) {
        XHttp.init(engine);
    }
}
