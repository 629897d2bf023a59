/*
 * Binds a ShangjijingshenActivity's view fields to views looked up in a layout, and routes clicks
 * on the back container to the activity's no-argument onViewClicked. Construction does the lookup
 * and listener setup; unbind undoes both and can run only once per instance. The one-argument
 * constructor searches the activity window's decor view, so the content view must already be set
 * when it runs.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ShangjijingshenActivity_ViewBinding implements Unbinder {
  private ShangjijingshenActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view after the activity's own
   * field is nulled.
   */
  private View llBackView;

  @UiThread
  public ShangjijingshenActivity_ViewBinding(ShangjijingshenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangjijingshenActivity_ViewBinding(final ShangjijingshenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the description naming the
    // field and method that needed it, so a layout lacking ll_back fails here rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangjijingshenActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured as
    // a final parameter.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
