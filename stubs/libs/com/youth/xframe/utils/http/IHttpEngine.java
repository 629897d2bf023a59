// Stand-in for XFrame's com.youth.xframe.utils.http.IHttpEngine, in the project's own variant
// (library not served by any registry): both calls take the calling Context first.
package com.youth.xframe.utils.http;

import android.content.Context;

import java.util.Map;

public interface IHttpEngine {

    void get(Context context, String url, Map<String, Object> params, HttpCallBack callBack);

    void post(Context context, String url, Map<String, Object> params, HttpCallBack callBack);
}
