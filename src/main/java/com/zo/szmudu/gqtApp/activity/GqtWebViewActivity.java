/*
 * Shows either a web page or an HTML string under a title, all read from the intent extras "type",
 * "urlOrHtml" and "title". Without extras, onCreate finishes at once. Otherwise initView
 * configures the WebView, loads the content by type and sends any download to FileDisplayActivity.
 * Both the bar's back image and the system back key first walk the WebView history and only finish
 * when there is none. onDestroy blanks, detaches and destroys the WebView and nulls the field,
 * which the back handlers check.
 */
package com.zo.szmudu.gqtApp.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.utils.XEmptyUtils;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.FileDisplayActivity;
import com.zo.szmudu.utils.MyUtils;

import org.xutils.common.util.LogUtil;

public class GqtWebViewActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.webView)
    WebView webView;
    private String title, type, urlOrHtml;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_web_view);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            type = bundle.getString("type");
            urlOrHtml = bundle.getString("urlOrHtml");
            title = bundle.getString("title");
            initView();
        }
    }

    private void initView() {
        LogUtil.i(urlOrHtml);
        MyUtils.initWebView(webView);

        // If isSpace rejects type, or type is neither "loadUrl" nor "loadHtml", nothing is loaded,
        // but the download listener and title are still set.
        if (!XEmptyUtils.isSpace(type)) {
            if (type.equals("loadUrl")) {
                webView.loadUrl(urlOrHtml);
            } else if (type.equals("loadHtml")) {
                // loadDataWithBaseURL takes the string as raw HTML, so '#' and '%' are kept as
                // they are.
                webView.loadDataWithBaseURL(null, urlOrHtml, "text/html", "UTF-8", null);
            }
        }

        // Downloads are not handled by the WebView itself; the link is passed to
        // FileDisplayActivity with a null third argument.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.i(url + "");
                FileDisplayActivity.openActivity(GqtWebViewActivity.this, url, null);
            }
        });
        txtBarTitle.setText(title);
    }

    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        // After onDestroy has nulled webView, a tap on the back image does nothing.
        if (webView != null) {
            if (webView.canGoBack())
                webView.goBack();// 返回前一个页面
            else finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The page is blanked and the history cleared before the view is detached from its
            // parent and destroyed. destroy comes last because the WebView must not be used after
            // it, and the field is nulled so later back presses skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack())
                webView.goBack();// 返回前一个页面
            else finish();
        } else {
            // The default back behaviour runs only when the WebView is already gone.
            super.onBackPressed();
        }
    }
}
