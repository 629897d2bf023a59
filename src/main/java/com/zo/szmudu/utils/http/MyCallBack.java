/*
 * Callback for xUtils string requests that logs each result and error. An error whose message is
 * exactly "Unauthorized" also resets the stored login flag to "0" and opens the login screen.
 * Every error is shown as a toast, and the loading dialog tied to the given context is dismissed
 * when the request finishes.
 */
package com.zo.szmudu.utils.http;

import android.content.Context;
import android.content.Intent;

import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.application.Config;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * 描述：自定义CallBack
 */

public class MyCallBack<T> implements Callback.CommonCallback<String> {

    private Context mContext;

    public MyCallBack(Context context){
        this.mContext = context;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e(ex.getMessage());
        if("Unauthorized".equals(ex.getMessage())){
            XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN,"0");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
        XToast.error(ex.toString());
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {
        // xUtils calls this after success, error or cancel, so the dialog closes in each of those
        // cases.
        XLoadingDialog.with(mContext).dismiss();
    }
}
