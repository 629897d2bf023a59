/*
 * Exposes two methods to JavaScript in a WebView. call starts FreeshowActivity with the stored
 * context, and ScanQR sends a local broadcast with Config.SCANQR_LOCAL_BROADCAST so that a
 * receiver can open the scan screen.
 */
package com.zo.szmudu.partyBuildingApp.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;

import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.FreeshowActivity;

public class WebClick {

    private final LocalBroadcastManager localBroadcastManager;
    private final Context mContext;

    public WebClick(Context mContext) {
        this.mContext=mContext;
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);

    }

    @JavascriptInterface
    public void call(){
        Intent intent = new Intent(mContext, FreeshowActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void ScanQR(){//启动扫码界面
        //发送广播 去开启扫码界面
        Intent intent=new Intent(Config.SCANQR_LOCAL_BROADCAST);
        // A LocalBroadcastManager broadcast reaches only receivers registered with it inside this
        // app's process.
        localBroadcastManager.sendBroadcast(intent);
    }

}
