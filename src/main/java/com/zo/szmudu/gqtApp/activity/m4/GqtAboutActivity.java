/*
 * About screen. It sets the title and a version line from the installed package, then posts to the
 * about-us address and renders the returned HTML in a web view. A reply whose status is "1"
 * supplies data.content; any other status shows msg as an error toast.
 */
package com.zo.szmudu.gqtApp.activity.m4;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.BaseActivity;

/**
 * 关于我们：显示版本号，介绍内容（data.content，HTML）由 /getAboutUS 返回
 */
public class GqtAboutActivity extends BaseActivity {

    private TextView txtBarTitle;
    private TextView txtVersion;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_about);
        txtBarTitle = findViewById(R.id.txt_bar_title);
        txtVersion = findViewById(R.id.txt_version);
        webView = findViewById(R.id.webView);
        findViewById(R.id.img_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        txtBarTitle.setText("关于我们");
        // Prefixes the package version name, so a version name of 1.2 shows as "v 1.2".
        txtVersion.setText("v " + XAppUtils.getVersionName(getApplication()));
        requestData();
    }

    private void requestData() {
        XHttp.obtain().post(this, Config.urlGqtgetAboutUS, null, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject object = JSON.parseObject(result);
                // Writing "1".equals keeps a missing status from throwing; such a reply falls
                // through to the error branch.
                if ("1".equals(object.getString("status"))) {
                    JSONObject data = object.getJSONObject("data");
                    // A missing data object and a missing content key both fall back to an empty
                    // string, so the web view gets empty HTML rather than null.
                    String content = data == null ? "" : data.getString("content");
                    webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
                } else {
                    XToast.error(object.getString("msg"));
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
