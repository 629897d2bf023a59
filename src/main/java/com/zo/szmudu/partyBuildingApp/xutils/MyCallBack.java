/*
 * Supplies empty bodies for all four xUtils common-callback hooks, so a caller can subclass it and
 * override only the ones it needs.
 */
package com.zo.szmudu.partyBuildingApp.xutils;

import org.xutils.common.Callback;

public class MyCallBack<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
