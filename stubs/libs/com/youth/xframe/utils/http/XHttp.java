// Stand-in for XFrame's com.youth.xframe.utils.http.XHttp (library not served by any registry):
// hands every call to the engine registered through XFrame.initXHttp.
package com.youth.xframe.utils.http;

import android.content.Context;

import java.util.Map;

public class XHttp {

    private static final XHttp INSTANCE = new XHttp();
    private static IHttpEngine sEngine;

    private XHttp() {
    }

    /** Registers the engine; called by XFrame.initXHttp. */
    public static void init(IHttpEngine engine) {
        sEngine = engine;
    }

    public static XHttp obtain() {
        return INSTANCE;
    }

    public void get(Context context, String url, Map<String, Object> params, HttpCallBack callBack) {
        engine().get(context, url, params, callBack);
    }

    public void post(Context context, String url, Map<String, Object> params, HttpCallBack callBack) {
        engine().post(context, url, params, callBack);
    }

    private static IHttpEngine engine() {
        if (sEngine == null) {
            throw new IllegalStateException("XFrame.initXHttp(IHttpEngine) has not been called");
        }
        return sEngine;
    }
}
