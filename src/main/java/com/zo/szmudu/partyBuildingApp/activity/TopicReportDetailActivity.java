/*
 * Shows one topic report's web page, using the URL passed in the "TopicReportNetPath" extra. If
 * the network is up it shows the web view; otherwise it shows a panel whose text opens the
 * wireless settings. initData reads the extra and initView checks the network, configures the web
 * view and loads the URL, in that order.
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

public class TopicReportDetailActivity extends BaseActivity {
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
    private TopicReportDetailActivity mContext;
    private String mTopicReportNetPath;
    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("详情");
        Bundle mBundle = getIntent().getExtras();
        // With no extras the activity is finished, and mTopicReportNetPath stays null.
        if (mBundle ==null){
            finish();
        }else {
            mTopicReportNetPath = mBundle.getString("TopicReportNetPath");
        }

    }

    @Override
    public void initView() {
        // The visibility check runs once here; the views do not update by themselves if the
        // connection changes later.
        setNetWork();
        new InitWebView(webView);
        // The URL is loaded even when the web view was hidden by setNetWork.
        webView.loadUrl(mTopicReportNetPath);


    }
    private void setNetWork() {
        // The web view is shown only when the network is both connected and available; otherwise
        // the offline panel replaces it.
        if (XNetworkUtils.isConnected() && XNetworkUtils.isAvailable()) {
            llNetwork.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
            llNetwork.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_topic_report_detail;
    }

    @OnClick({R.id.ll_back, R.id.tv_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_network:
                // Opens the system wireless settings. On returning, the page is not reloaded here.
                XNetworkUtils.openWirelessSettings();
                break;
        }
    }
}
