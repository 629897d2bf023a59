/*
 * Binds XuexiziliaoActivity's back row, title, list and swipe layout to its fields, and sends
 * back-row clicks to its no-argument onViewClicked. Each lookup throws when its id is missing or
 * the view is of the wrong class, so the activity's content view must already be set. unbind nulls
 * the fields and detaches the listener, and it can run only once.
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

public class XuexiziliaoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already released.
   */
  private XuexiziliaoActivity target;

  /**
   * Kept so unbind can still reach the clicked view after the target's fields are nulled.
   */
  private View llBackView;

  @UiThread
  public XuexiziliaoActivity_ViewBinding(XuexiziliaoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuexiziliaoActivity_ViewBinding(final XuexiziliaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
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
    XuexiziliaoActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
