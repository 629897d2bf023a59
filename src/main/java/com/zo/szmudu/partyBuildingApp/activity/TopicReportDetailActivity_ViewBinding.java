/*
 * Connects TopicReportDetailActivity's annotated fields to views in its layout, and sends clicks
 * on the back button and the network text to the single onViewClicked(View). The constructor looks
 * up each required view and assigns it, keeping the two clickable views so unbind can detach their
 * listeners. Unbind clears every field and may run only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class TopicReportDetailActivity_ViewBinding implements Unbinder {
  private TopicReportDetailActivity target;

  /**
   * The back view, kept for unbind.
   */
  private View view2131296588;

  /**
   * The network text view, kept for unbind.
   */
  private View view2131296912;

  @UiThread
  public TopicReportDetailActivity_ViewBinding(TopicReportDetailActivity target) {
    // Lookups start from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicReportDetailActivity_ViewBinding(final TopicReportDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296588 = view;
    // Passes the clicked view on, so onViewClicked can tell back and network apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Found as a plain view first so the same reference can be kept, cast and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_network, "field 'tvNetwork' and method 'onViewClicked'");
    target.tvNetwork = Utils.castView(view, R.id.tv_network, "field 'tvNetwork'", TextView.class);
    view2131296912 = view;
    // Same debouncing listener as back; both route through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNetwork = Utils.findRequiredViewAsType(source, R.id.ll_network, "field 'llNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicReportDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.tvNetwork = null;
    target.llNetwork = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
