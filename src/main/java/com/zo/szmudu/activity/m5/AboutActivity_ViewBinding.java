/*
 * Binds AboutActivity's six views into its fields and sends back-arrow clicks to onViewClicked.
 * unbind nulls those fields, detaches the listener, and throws if it is called twice.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;

	private View viewImgBarBack;

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target) {
		// Without an explicit root, the window's decor view serves as the root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;

		View view;
		target.txtBarTitle = Utils.findRequiredViewAsType(source,
				R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
		// Each lookup throws if the id is missing or the view's type differs. The quoted text
		// names the field in that message.
		target.imgLogo = Utils.findRequiredViewAsType(source,
				R.id.img_logo, "field 'imgLogo'", ImageView.class);
		target.txtVersion = Utils.findRequiredViewAsType(source,
				R.id.txt_version, "field 'txtVersion'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source,
				R.id.tvContent, "field 'tvContent'", TextView.class);
		target.tvContent2 = Utils.findRequiredViewAsType(source,
				R.id.tv_content2, "field 'tvContent2'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source,
				R.id.webView, "field 'webView'", WebView.class);
		view = Utils.findRequiredView(source, R.id.img_bar_back,
				"method 'onViewClicked'");
		// The back view is kept so that unbind can remove its listener.
		viewImgBarBack = view;
		// The debouncing listener drops a click that arrives before an earlier one has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AboutActivity target = this.target;
		// A null target means unbind already ran, so calling it again throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txtBarTitle = null;
		target.imgLogo = null;
		target.txtVersion = null;
		target.tvContent = null;
		target.tvContent2 = null;
		target.webView = null;

		// Detaching the listener stops the back view from keeping the activity reachable.
		viewImgBarBack.setOnClickListener(null);
		viewImgBarBack = null;
	}
}
