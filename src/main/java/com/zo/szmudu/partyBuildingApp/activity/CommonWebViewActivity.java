/*
 * A generic page that shows a title and loads one URL in a WebView, with both taken from intent
 * extras. initData binds the views and reads the extras through readExtras, which subclasses can
 * override. initView sets the title, shows either the WebView or a network-settings prompt, and
 * loads the URL. Back presses step through the page history before the screen closes, and the
 * WebView is destroyed with the activity.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.xframe.utils.XNetworkUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;

/**
 * 通用网页详情：标题取 extra "Title"，网址取 extra "NetPath"；无网络时显示网络设置入口
 */
public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected WebView webView;
    private LinearLayout llNetwork;

    /**
     * 标题
     */
    protected String mTitle;
    /**
     * 网页地址
     */
    protected String mNetPath;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_common_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        llNetwork = (LinearLayout) findViewById(R.id.ll_network);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_network).setOnClickListener(this);

        readExtras();
    }

    /**
     * 从 Intent 取标题和网址；没有参数时关闭页面
     */
    protected void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // finish only schedules closing, so initView can still run with null fields. It copes
            // by using a default title and skipping the load.
            finish();
        } else {
            mTitle = bundle.getString("Title");
            mNetPath = bundle.getString("NetPath");
        }
    }

    @Override
    public void initView() {
        // A missing "Title" extra falls back to "详情".
        tvTitle.setText(mTitle == null ? "详情" : mTitle);
        // Connectivity is checked once, before loading. The view does not switch back by itself if
        // the network returns later.
        setNetWork();
        new InitWebView(webView);
        if (mNetPath != null) {
            webView.loadUrl(mNetPath);
        }
    }

    //  检测网络连接情况
    private void setNetWork() {
        // Both checks must pass for the WebView to show; otherwise only the prompt with the
        // settings link is visible.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_network:
                XNetworkUtils.openWirelessSettings();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Returning true consumes the key, so the activity stays open while the page still has
            // history.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released with the
        // screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
