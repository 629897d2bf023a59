/*
 * Shows an about screen. It prints the app's version name, then posts AppType "Android" to fetch
 * the about content. When ResCode is 1, the first two strings fill two text views and the third is
 * rendered as HTML in the WebView; otherwise the server message is toasted.
 */
package com.zo.szmudu.activity.m5;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.application.Config;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity {

	@BindView(R.id.txt_bar_title)
	TextView txtBarTitle;
	@BindView(R.id.txt_version)
	TextView txtVersion;
	@BindView(R.id.tvContent)
	TextView tvContent;
	@BindView(R.id.tv_content2)
	TextView tvContent2;
	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.img_logo)
	ImageView imgLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		txtBarTitle.setText("关于我们");
		// Prefixes the version name, giving for example "v 1.2".
		txtVersion.setText("v " + XAppUtils.getVersionName(getApplication()));

		requestData();
	}

	/**
	 * 获取数据
	 */
	private void requestData() {
		Map<String, Object> map = new HashMap<>();
		map.put("AppType", "Android");
		XHttp.obtain().post(this,
				Config.urlApiFulianMyCenterComFunAboutusNew, map,
				new HttpCallBack<String>() {
					@Override
					public void onSuccess(String result) {
						// The response is read as a plain JSONObject. getIntValue yields 0 when
						// ResCode is missing, so a missing code counts as failure.
						JSONObject object = JSON.parseObject(result);
						int resCode = object.getIntValue("ResCode");
						String resMsg = object.getString("ResMsg");
						String str1 = object.getString("StrAboutus1");
						String str2 = object.getString("StrAboutus2");
						String str3 = object.getString("StrAboutus3");
						if (resCode == 1) {
							tvContent.setText(str1);
							tvContent2.setText(str2);
							// With a null base URL, str3 is rendered as an HTML document decoded
							// as UTF-8.
							webView.loadDataWithBaseURL(null, str3, "text/html", "UTF-8", null);
						} else {
							XToast.error(resMsg);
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

	/**
	 * The back arrow only closes this screen.
	 */
	@OnClick(R.id.img_bar_back)
	public void onViewClicked() {
		finish();
	}
}
