/*
 * Connects OnlineSelectionDetailActivity to its layout. It looks up each view by id under a root
 * view, stores the views in the activity's fields, and sends clicks on the submit button and back
 * arrow to onViewClicked. unbind reverses all of it and may run only once.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class OnlineSelectionDetailActivity_ViewBinding implements Unbinder {
	private OnlineSelectionDetailActivity target;

	private View viewBtnSubmit;
	private View viewImgBarBack;

	@UiThread
	public OnlineSelectionDetailActivity_ViewBinding(
			OnlineSelectionDetailActivity target) {
		// Without an explicit root, the window's decor view serves as the root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OnlineSelectionDetailActivity_ViewBinding(
			final OnlineSelectionDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// string names the field in that error.
		target.txtBarTitle = Utils.findRequiredViewAsType(source,
				R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
		target.txtContext = Utils.findRequiredViewAsType(source,
				R.id.txt_context, "field 'txtContext'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source,
				R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_submit,
				"field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit,
				"field 'btnSubmit'", Button.class);
		// Views with listeners are kept here so that unbind can detach them.
		viewBtnSubmit = view;
		// DebouncingOnClickListener ignores a click that arrives before an earlier one has been
		// handled, which guards against double submits.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_bar_back,
				"method 'onViewClicked'");
		viewImgBarBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OnlineSelectionDetailActivity target = this.target;
		// A second unbind throws instead of failing silently.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txtBarTitle = null;
		target.txtContext = null;
		target.recyclerView = null;
		target.btnSubmit = null;

		// Detaching the listeners stops the views from keeping the activity reachable.
		viewBtnSubmit.setOnClickListener(null);
		viewBtnSubmit = null;
		viewImgBarBack.setOnClickListener(null);
		viewImgBarBack = null;
	}
}
