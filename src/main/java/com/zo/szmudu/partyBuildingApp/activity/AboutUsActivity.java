/*
 * Shows the installed app version in a text view and an HTML introduction fetched from the server
 * in a WebView. initData binds the views and the back button. initView then fills in the version,
 * sets up the WebView and posts the request, so it relies on initData having bound the views
 * first.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.common.InitWebView;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 关于我们：当前版本号和服务器返回的介绍（StrAboutus，HTML）
 */
public class AboutUsActivity extends BaseActivity {

    private AboutUsActivity mContext;
    private TextView tvVersion;
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        tvVersion = (TextView) findViewById(R.id.tv_version);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The version name comes from the installed package, so this line is filled even when the
        // request later fails.
        tvVersion.setText("当前版本 v" + XAppUtils.getVersionName(mContext));
        new InitWebView(webView);
        requestData();
    }

    private void requestData() {
        // No parameters are sent. The response body is parsed as JSON inside the callback.
        XUtils.Post(mContext, Config.urlApiAboutus, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    // A missing ResCode reads as 0 through optInt, so it takes the error branch
                    // and toasts ResErrorMsg.
                    if (resCode == 1) {
                        String aboutus = jsonObject.optString("StrAboutus");
                        // With a null base URL the HTML is loaded as about:blank, so relative
                        // links and image paths inside it have no server address to resolve
                        // against.
                        webView.loadDataWithBaseURL(null, aboutus, "text/html", "utf-8", null);
                    } else {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                    }
                } catch (JSONException e) {
                    // Text that is not valid JSON is only logged, and the WebView stays empty.
                    e.printStackTrace();
                }
            }
        });
    }
}
