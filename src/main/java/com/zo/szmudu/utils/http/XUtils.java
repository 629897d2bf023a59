/*
 * Starts a GET download of a URL straight into the given file path through xUtils, resuming a
 * partial file when the server allows it, and returns the handle that cancels it.
 */
package com.zo.szmudu.utils.http;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述：xutils3.x 封装
 */

public class XUtils {

    /**
     * 描述：xutils文件下载，支持断点续传
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String filePath, Callback.CommonCallback<T> callBack){
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);//AutoResume为true以后，断点续传需要服务的支持
        params.setCancelFast(true);//是否可以被立即停止
        params.setSaveFilePath(filePath);
        return x.http().get(params,callBack);
    }



}
