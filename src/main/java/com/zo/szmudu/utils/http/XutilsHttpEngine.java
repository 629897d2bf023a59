/*
 * Sends GET and POST requests through xUtils on behalf of the xframe HTTP layer, turning a
 * caller's map into request settings. Reserved keys select a JSON body, a multipart body or a
 * download path, and any other key becomes a plain parameter. Each request shows a loading dialog
 * first, adds an auth header chosen by the stored app selection, and dismisses the dialog in
 * onFinished. Results and failures go to the caller's HttpCallBack. An "Unauthorized" error clears
 * the stored login flag and opens the matching login screen, and post also checks GQT responses
 * for a "401" status.
 */
package com.zo.szmudu.utils.http;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.IHttpEngine;
import com.youth.xframe.utils.log.XLog;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.GqtLoginActivity;
import com.zo.szmudu.gqtApp.bean.GqtResponseBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * 描述：xutils 实现请求
 */

public class XutilsHttpEngine implements IHttpEngine {

    /**
     * Reserved map keys whose values are read as settings, not sent as parameters; the JSON and
     * download values must be Strings and the multipart value a List, or the casts below throw.
     */
    public static String JSON_STRING = "com.zo.szmudu.http.JsonString";
    public static String MULTIPART_LIST = "com.zo.szmudu.http.listMultipart";
    public static String DOWNLOAD_FILE_PATH = "com.zo.szmudu.http.DownLoadFile";

    /**
     * Set only by get and read when the callback is built; "File" marks that this call saves to a
     * file.
     */
    private String type = "";
    @Override
    public void get(final Context context, String url, Map<String, Object> map, final HttpCallBack callBack) {
        XLoadingDialog.with(context).show();
        // Reset at the start of each get so a download path from an earlier call does not make
        // this call return a File.
        type = "";
        RequestParams params = new RequestParams(url);
        if (map != null){
            for (Map.Entry<String,Object> entry:map.entrySet()){
                if(entry.getKey().equals(JSON_STRING)){
                    //String数据
                    params.setAsJsonContent(true);
                    // The string is sent as the raw JSON request body.
                    params.setBodyContent((String) entry.getValue());
                }else if(entry.getKey().equals(MULTIPART_LIST)){
                    //listMultipart
                    params.setRequestBody(new MultipartBody((List) entry.getValue(), "UTF-8"));
                    params.setMultipart(true);
                }else if(entry.getKey().equals(DOWNLOAD_FILE_PATH)){
                    //文件下载
                    type = "File";
                    params.setAutoResume(true);//AutoResume为true以后，断点续传需要服务的支持
                    params.setCancelFast(true);//是否可以被立即停止
                    params.setSaveFilePath((String) entry.getValue());
                }else{
                    //普通表单
                    params.addParameter(entry.getKey(),entry.getValue());
                }
            }
        }
        // FL sends "Authorization: <uid> <token>", e.g. uid 12 and token ab give "12 ab"; GQT
        // sends a token header; any other selection, including none stored, sends no auth header.
        if(XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT,"").equals("FL")){
            params.addHeader("Authorization",XPreferencesUtils.get(Config.PREFERENCES_UID,"")
                    +" "+XPreferencesUtils.get(Config.PREFERENCES_TOKEN,""));
        }else if(XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT,"").equals("GQT")){
            params.addHeader("token",""+XPreferencesUtils.get(Config.PREFERENCES_GQT_TOKEN,""));
        }

        // A download path gets the saved File; any other get gets the response text, as post does.
        final Class<?> loadType = type.equals("File") ? File.class : String.class;
        // A typed callback lets getLoadType pick File or String per call, so onSuccess hands the
        // caller an Object it must cast.
        x.http().get(params, new Callback.TypedCallback<Object>() {
            @Override
            public Type getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e(ex.getMessage());
                // Only this exact message triggers re-login; the stored selection picks among
                // three login screens, and any other selection just clears the flag.
                if ("Unauthorized".equals(ex.getMessage())) {
                    XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "0");
                    if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("FL")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("GQT")) {
                        context.startActivity(new Intent(context, GqtLoginActivity.class));
                    } else if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("DJ")) {
                        context.startActivity(new Intent(context, com.zo.szmudu.partyBuildingApp.activity.LoginActivity.class));
                    }
                }
                // The user sees a fixed failure text while the caller gets the full exception
                // text.
                XToast.error("请求失败");
                callBack.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls this last after success, error or cancel, so the dialog shown
                // before the request closes and the caller is told the request ended.
                XLoadingDialog.with(context).dismiss();
                callBack.onFinished();
            }
        });
    }

    @Override
    public void post(final Context context, String url, Map<String, Object> map, final HttpCallBack callBack) {

        // Unlike get, post never sets the type field, so even with a download path the callback
        // type stays String.
        XLoadingDialog.with(context).show();
        RequestParams params = new RequestParams(url);
        if (map != null){
            for (Map.Entry<String,Object> entry:map.entrySet()){
                if(entry.getKey().equals(JSON_STRING)){
                    //String数据
                    params.setAsJsonContent(true);
                    params.setBodyContent((String) entry.getValue());
                }else if(entry.getKey().equals(MULTIPART_LIST)){
                    //listMultipart
                    params.setRequestBody(new MultipartBody((List) entry.getValue(), "UTF-8"));
                    params.setMultipart(true);
                }else if(entry.getKey().equals(DOWNLOAD_FILE_PATH)){
                    //文件下载
                    params.setAutoResume(true);//AutoResume为true以后，断点续传需要服务的支持
                    params.setCancelFast(true);//是否可以被立即停止
                    params.setSaveFilePath((String) entry.getValue());
                }else{
                    //普通表单
                    params.addParameter(entry.getKey(),entry.getValue());
                }
            }
        }
        if(XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT,"").equals("FL")){
            params.addHeader("Authorization",XPreferencesUtils.get(Config.PREFERENCES_UID,"")
                    +" "+XPreferencesUtils.get(Config.PREFERENCES_TOKEN,""));
        }else if(XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT,"").equals("GQT")){
            params.addHeader("token",""+XPreferencesUtils.get(Config.PREFERENCES_GQT_TOKEN,""));
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                XLog.json(result);
                // Under GQT every response is parsed with fastjson to check its status before the
                // caller sees it.
                if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("GQT")) {
                    GqtResponseBean responseBean = JSON.parseObject(result, GqtResponseBean.class);
                    // The status is compared as the string "401"; on a match the caller's
                    // onSuccess is skipped and only onFinished reaches it.
                    if (responseBean.getStatus().equals("401")) {
                        XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "0");
                        context.startActivity(new Intent(context, GqtLoginActivity.class));
                    } else {
                        callBack.onSuccess(result);
                    }
                } else {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e(ex.getMessage());
                // Same re-login routing as in get.
                if ("Unauthorized".equals(ex.getMessage())) {
                    XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "0");
                    if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("FL")) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("GQT")) {
                        context.startActivity(new Intent(context, GqtLoginActivity.class));
                    } else if (XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, "").equals("DJ")) {
                        context.startActivity(new Intent(context, com.zo.szmudu.partyBuildingApp.activity.LoginActivity.class));
                    }
                }
                XToast.error("请求失败");
                callBack.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog shown at the start of post, then signals the caller.
                XLoadingDialog.with(context).dismiss();
                callBack.onFinished();
            }
        });


    }
}
