/*
 * Shows a guide web page inside a WebView, or a no-network panel when the device is offline.
 * initView reads the views that initData binds, so initData has to run before initView. The
 * WebViewClient set here loads followed links in the same WebView. The back view closes the
 * screen, and the network text opens the system wireless settings.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XNetworkUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;

import org.xutils.common.util.LogUtil;

/*
办事指南页
 */
public class GuideActivity extends BaseActivity {



    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_network)
    TextView tvNetwork;
    @BindView(R.id.ll_network)
    LinearLayout llNetwork;


    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_guide;
    }

    @Override
    public void initData(Bundle bundle) {
        // This fills every @BindView field. initView dereferences those fields right away, so it
        // would fail if it ran before this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("办事指南");
        //检测网络
        setNetWork();

        // The helper gets the WebView before the first loadUrl. The new instance is not kept.
        new InitWebView(webView);
        webView.loadUrl(Config.urlApiGuide);
        // The client is set after loadUrl is called, and it handles later link navigations so they
        // stay in this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

    //  检测网络连接情况,并为控件赋值
    private void setNetWork() {
        // Both checks must pass to show the page. If either fails, the WebView is hidden and the
        // panel whose text opens settings is shown instead.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            //有网络
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            //没网络
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves both views and picks the action by the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.tv_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_network:
                XNetworkUtils.openWirelessSettings();
                break;
        }
    }
}
