/*
 * Web view that sorts each scroll change into one of three callbacks on a registered listener:
 * reached the bottom, back at the top, or somewhere in between.
 */
package com.zo.szmudu.partyBuildingApp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {

	public BaseWebView.OnScrollChangeListener listener;

	public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWebView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Content height times scale gives the rendered height; subtracting the view height and
		// scroll offset leaves the gap still below view. For example, content 1000 at scale 2 is
		// 2000, and a view 800 tall scrolled to 1200 leaves 0.
		float height = getContentHeight() * getScale();
		float webViewContent = height - (getHeight() + getScrollY());
		// A gap under one pixel counts as the end, which absorbs float rounding of the scaled
		// height; the end check is tested before the top check.
		if (Math.abs(webViewContent) < 1) {
			listener.onPageEnd(l,t,oldl,oldt);
		} else if (getScrollY() == 0) {
			listener.onPageTop(l,t,oldl,oldt);
		} else {
			listener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	public void setOnScrollChangeListener(OnScrollChangeListener listener) {
		this.listener = listener;
	}

	public interface OnScrollChangeListener{
		void onPageEnd(int l, int t, int oldl, int oldt);
		void onPageTop(int l,int t,int oldl,int oldt);
		void onScrollChanged(int l,int t,int oldl,int oldt);
	}
}
