/*
 * Shows a single HTML introduction page in a WebView. Once the activity exists, initView sets up
 * the WebView through MyUtils and posts a request for the content with id "All". On success it
 * loads the returned body HTML; a result code other than 1 shows the server message as a toast
 * instead.
 */
package com.zo.szmudu.fragment.m1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m1.IntroBean;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基本介绍
 */
public class Option21Fragment extends BaseFragment {

	@BindView(R.id.webView) WebView webView;

	private FragmentActivity mContext;
	Unbinder unbinder;

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_option21, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Captured before initView runs, because the request below uses it as its context.
		mContext = getActivity();
		initView();
	}


	private void initView() {
		MyUtils.initWebView(webView);

		Map<String, Object> map = new HashMap<>();
		map.put("ContentId", "All");
		XHttp.obtain().post(mContext, Config.urlApiAppIndexIntroIntroContentDetail, map, new HttpCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// ButterKnife's unbind in onDestroyView sets the bound webView to null, so a
				// response that arrives after the view is gone is dropped here instead of touching
				// a destroyed view.
				if (webView == null) {
					return;
				}
				IntroBean re = JSON.parseObject(t, IntroBean.class);
				// A result code of 1 marks success; any other value is treated as an error, with
				// getResMsg as its text.
				if (re.getResCode() == 1) {
					// The HTML is passed as-is with a UTF-8 encoding so Chinese text in the body
					// renders correctly; no base URL is passed.
					webView.loadDataWithBaseURL(null, re.getIntroContentInfoForDetailForApi().getBodyHtml(), "text/html; charset=UTF-8", "UTF-8", null);
				} else {
					XToast.error(re.getResMsg());
				}
			}

			@Override
			public void onFinished() {}

			@Override
			public void onFailed(String errorMsg) {}
		});

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings made in onCreateView, which is where unbinder is assigned.
		unbinder.unbind();
	}
}
