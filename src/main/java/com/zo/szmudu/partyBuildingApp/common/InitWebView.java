package com.zo.szmudu.partyBuildingApp.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zo.szmudu.utils.MyUtils;

/**
 * WebView 通用设置（同 {@link MyUtils#initWebView}：开启 JS 和 DOM 存储、自适应屏幕、链接在本 WebView 内打开），
 * 另加 WebChromeClient 以支持网页的 alert 等对话框。调用方可在之后设置自己的 WebViewClient。
 */
public class InitWebView {

    /**
     * Works entirely by side effect; the new object holds nothing. Set any other WebChromeClient
     * after this, or it will be replaced.
     */
    public InitWebView(WebView webView) {
        MyUtils.initWebView(webView);
        webView.setWebChromeClient(new WebChromeClient());
    }
}
