/*
 * Empty xUtils request callback that keeps a Context so that, when a request fails with the
 * message Config.UNAUTHORIZED, it can open the login screen; the other hooks do nothing.
 */
package com.zo.szmudu.partyBuildingApp.xutils;

import android.content.Context;
import android.content.Intent;

import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class MyCallBackWithContext<ResultType> implements Callback.CommonCallback<ResultType> {

    private Context mContext;

    public MyCallBackWithContext(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e(ex.toString());
        LogUtil.e(ex.getMessage());
        // The null check comes first because a Throwable's message may be null; only an exact,
        // case-sensitive match starts LoginActivity.
        if (ex.getMessage() != null && ex.getMessage().equals(Config.UNAUTHORIZED)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
