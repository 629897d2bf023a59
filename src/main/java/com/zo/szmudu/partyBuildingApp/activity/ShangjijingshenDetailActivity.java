/*
 * Shows one item's web page in a full-screen WebView, taking the address from the
 * "SuperiorSpiritNetPath" extra. initData binds views and reads the extra, and initView then
 * checks connectivity once and loads the stored address. When the device reports no usable
 * network, the WebView is hidden and a panel is shown whose text opens the system wireless
 * settings. The back container closes the screen.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XNetworkUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;

public class ShangjijingshenDetailActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_network)
    TextView tvNetwork;
    @BindView(R.id.ll_network)
    LinearLayout llNetwork;
    private ShangjijingshenDetailActivity mContext;
    private String mSuperiorSpiritNetPath;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound here because initView, which uses webView and llNetwork, relies on
        // these fields being set.
        ButterKnife.bind(this);
        mContext = this;

        tvTitle.setText("详情");

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no address to show, so the screen closes itself.
        if (bundle == null) {
            finish();
        } else {
            mSuperiorSpiritNetPath = bundle.getString("SuperiorSpiritNetPath");
        }
    }

    @Override
    public void initView() {
        // Visibility is decided before loading so the user sees either the page or the network
        // panel, never both.
        setNetWork();
        new InitWebView(webView);
        // The address is loaded even when the WebView was just hidden; only its visibility depends
        // on the network check.
        webView.loadUrl(mSuperiorSpiritNetPath);

    }

    private void setNetWork() {
        // Both checks must pass to show the page; a connection that is up but not usable still
        // brings up the network panel.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_network})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, so it branches on the clicked view's id.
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
    public int getLayoutId() {
        return R.layout.pb_activity_shangjijingshen_detail;
    }
}
