/*
 * Binds a ShangjijingshenDetailActivity's view fields to views in a layout and sends clicks on the
 * back container and the network text to the activity's onViewClicked(View). Both listeners pass
 * the clicked view through, which lets the activity's single handler tell them apart by id. unbind
 * nulls every bound field, detaches both listeners and throws if called a second time. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be inflated.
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

public class ShangjijingshenDetailActivity_ViewBinding implements Unbinder {
  private ShangjijingshenDetailActivity target;

  /**
   * Held so unbind can clear this view's listener after the activity's field has been nulled.
   */
  private View llBackView;

  /**
   * Same role as llBackView, for the network text.
   */
  private View tvNetworkView;

  @UiThread
  public ShangjijingshenDetailActivity_ViewBinding(ShangjijingshenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangjijingshenDetailActivity_ViewBinding(final ShangjijingshenDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description, when ll_back is not in the layout, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because the activity's handler branches on its id for both
        // ll_back and tv_network.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The local view variable is reused here; llBackView already holds the first view, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_network, "field 'tvNetwork' and method 'onViewClicked'");
    target.tvNetwork = Utils.castView(view, R.id.tv_network, "field 'tvNetwork'", TextView.class);
    tvNetworkView = view;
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
    ShangjijingshenDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.tvNetwork = null;
    target.llNetwork = null;

    // Detaching each listener removes the anonymous classes' reference to the captured activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvNetworkView.setOnClickListener(null);
    tvNetworkView = null;
  }
}
