/*
 * Shows a help web page inside the app. The back arrow and the system back key both step back
 * through the page history before closing the screen.
 */
package com.zo.szmudu.gqtApp.activity.m4;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;
import com.zo.szmudu.utils.MyUtils;

/**
 * 常见问题：网页 /content/help
 */
public class GqtHelpActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_help);
        ((TextView) findViewById(R.id.txt_bar_title)).setText("常见问题");
        webView = findViewById(R.id.webView);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the arrow through onBackPressed so it follows the same history rule as
                // the back key.
                onBackPressed();
            }
        });
        MyUtils.initWebView(webView);
        webView.loadUrl(Config.urlGqtcontenthelp);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
