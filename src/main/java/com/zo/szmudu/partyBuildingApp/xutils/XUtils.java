/*
 * Builds xUtils POST requests from a key/value map and sends them through x.http(), optionally
 * with an Authorization header read from the default SharedPreferences. All three senders share
 * buildParams, which decides the field types and multipart mode. The two context-taking senders
 * also call addAuthorization before posting. The returned Cancelable lets callers abort the
 * request.
 */
package com.zo.szmudu.partyBuildingApp.xutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 党建 xutils3.x 封装。文件下载 DownLoadFile 继承自 {@link com.zo.szmudu.utils.http.XUtils}。
 * <p>
 * Post(url, map, cb) 不带登录信息（登录、重置密码、启动记录、版本检查、特色党建）；
 * Post(context, url, map, cb) 和 UpLoadFile 带登录头 Authorization: "uid Token"（默认 SharedPreferences 中登录时保存的值），
 * 未登录或 Token 失效时服务器回 401，xUtils 的异常信息为 "Unauthorized"（见 MyCallBackWithContext）。
 * map 中的 File 值按 multipart 表单上传，其余按普通表单字段发送。
 */
public class XUtils extends com.zo.szmudu.utils.http.XUtils {

    /**
     * 不带登录信息的 POST 表单请求
     */
    public static <T> Callback.Cancelable Post(String url, Map<String, Object> map, Callback.CommonCallback<T> callback) {
        return x.http().post(buildParams(url, map, false), callback);
    }

    /**
     * 带登录信息的 POST 表单请求
     */
    public static <T> Callback.Cancelable Post(Context context, String url, Map<String, Object> map, Callback.CommonCallback<T> callback) {
        RequestParams params = buildParams(url, map, false);
        addAuthorization(context, params);
        return x.http().post(params, callback);
    }

    /**
     * 带登录信息的 multipart 文件上传
     */
    public static <T> Callback.Cancelable UpLoadFile(Context context, String url, Map<String, Object> map, Callback.CommonCallback<T> callback) {
        RequestParams params = buildParams(url, map, true);
        addAuthorization(context, params);
        return x.http().post(params, callback);
    }

    /**
     * Each File value is sent as a file part and switches the whole request to multipart, even
     * when called from Post. A null becomes an empty field and any other value its String.valueOf
     * text; e.g. {"page": 2, "img": file} sends page "2" in a multipart form.
     */
    private static RequestParams buildParams(String url, Map<String, Object> map, boolean multipart) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    //文件
                    multipart = true;
                    params.addBodyParameter(entry.getKey(), value);
                } else {
                    //普通表单
                    params.addBodyParameter(entry.getKey(), value == null ? "" : String.valueOf(value));
                }
            }
        }
        params.setMultipart(multipart);
        return params;
    }

    private static void addAuthorization(Context context, RequestParams params) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The header is uid, one space, then Token; e.g. uid "12" and Token "abc" give "12 abc". A
        // key missing from the preferences leaves its part empty.
        params.addHeader("Authorization", pref.getString("uid", "") + " " + pref.getString("Token", ""));
    }
}
