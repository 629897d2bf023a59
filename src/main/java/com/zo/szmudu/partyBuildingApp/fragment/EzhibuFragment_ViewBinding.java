/*
 * Connects views in a fragment's inflated layout to that fragment's fields, and makes twelve of
 * those views forward their clicks to the fragment's onViewClicked. The constructor looks up each
 * id under source, checks its type and assigns the target field. For each clickable view it also
 * keeps its own reference, so that unbind can still reach those views after it has cleared the
 * fragment's fields. unbind then clears the fields and detaches the listeners. It may run only
 * once, because the target is set to null and a second call throws.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class EzhibuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Null afterwards is the marker that unbind
   * checks for a repeated call.
   */
  private EzhibuFragment target;

  /**
   * This field and the eleven below keep only the views that got a click listener. unbind nulls
   * the fragment's own fields before removing listeners, so it needs these copies.
   */
  private View llEzhibu01View;

  private View llEzhibu02View;

  private View llEzhibu03View;

  private View llEzhibu04View;

  private View llEzhibu05View;

  private View llEzhibu06View;

  private View llEzhibu07View;

  private View llEzhibu08View;

  private View llMoreView;

  private View llMore2View;

  private View llMore3View;

  private View tvLoginView;

  /**
   * Must run on the UI thread with source as the root of the inflated layout. Every lookup here is
   * required, so a layout that lacks any of these ids, or has one of the wrong view type, makes
   * binding throw at once instead of leaving a null field.
   */
  @UiThread
  public EzhibuFragment_ViewBinding(final EzhibuFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-id error says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_ezhibu01, "field 'llEzhibu01' and method 'onViewClicked'");
    // castView fails if the view found is not a LinearLayout.
    target.llEzhibu01 = Utils.castView(view, R.id.ll_ezhibu01, "field 'llEzhibu01'", LinearLayout.class);
    // Stored before the listener is attached, so unbind can reach this view to detach it.
    llEzhibu01View = view;
    // A debouncing listener, so a burst of rapid clicks does not all reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu02, "field 'llEzhibu02' and method 'onViewClicked'");
    target.llEzhibu02 = Utils.castView(view, R.id.ll_ezhibu02, "field 'llEzhibu02'", LinearLayout.class);
    llEzhibu02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu03, "field 'llEzhibu03' and method 'onViewClicked'");
    target.llEzhibu03 = Utils.castView(view, R.id.ll_ezhibu03, "field 'llEzhibu03'", LinearLayout.class);
    llEzhibu03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu04, "field 'llEzhibu04' and method 'onViewClicked'");
    target.llEzhibu04 = Utils.castView(view, R.id.ll_ezhibu04, "field 'llEzhibu04'", LinearLayout.class);
    llEzhibu04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu05, "field 'llEzhibu05' and method 'onViewClicked'");
    target.llEzhibu05 = Utils.castView(view, R.id.ll_ezhibu05, "field 'llEzhibu05'", LinearLayout.class);
    llEzhibu05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu06, "field 'llEzhibu06' and method 'onViewClicked'");
    target.llEzhibu06 = Utils.castView(view, R.id.ll_ezhibu06, "field 'llEzhibu06'", LinearLayout.class);
    llEzhibu06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu07, "field 'llEzhibu07' and method 'onViewClicked'");
    target.llEzhibu07 = Utils.castView(view, R.id.ll_ezhibu07, "field 'llEzhibu07'", LinearLayout.class);
    llEzhibu07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ezhibu08, "field 'llEzhibu08' and method 'onViewClicked'");
    target.llEzhibu08 = Utils.castView(view, R.id.ll_ezhibu08, "field 'llEzhibu08'", LinearLayout.class);
    llEzhibu08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one step and needs no binding-side reference.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more2, "field 'llMore2' and method 'onViewClicked'");
    target.llMore2 = Utils.castView(view, R.id.ll_more2, "field 'llMore2'", LinearLayout.class);
    llMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more3, "field 'llMore3' and method 'onViewClicked'");
    target.llMore3 = Utils.castView(view, R.id.ll_more3, "field 'llMore3'", LinearLayout.class);
    llMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // Unlike the other clickable views, this one is cast to TextView rather than LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need references on the fragment: the login container, scroll
    // container, refresh layout and two TextViews.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvDotEzhibu02 = Utils.findRequiredViewAsType(source, R.id.tv_dot_ezhibu02, "field 'tvDotEzhibu02'", TextView.class);
    target.tvDotEzhibu04 = Utils.findRequiredViewAsType(source, R.id.tv_dot_ezhibu04, "field 'tvDotEzhibu04'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EzhibuFragment target = this.target;
    // A second call fails here with IllegalStateException rather than acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway cannot be repeated.
    this.target = null;

    // Nulls all twenty fragment fields, so the fragment no longer points into a view hierarchy
    // that may be destroyed.
    target.llEzhibu01 = null;
    target.llEzhibu02 = null;
    target.llEzhibu03 = null;
    target.llEzhibu04 = null;
    target.llEzhibu05 = null;
    target.llEzhibu06 = null;
    target.llEzhibu07 = null;
    target.llEzhibu08 = null;
    target.llMore = null;
    target.recyclerView = null;
    target.llMore2 = null;
    target.recyclerView2 = null;
    target.llMore3 = null;
    target.recyclerView3 = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.nestedScrollView = null;
    target.swipe = null;
    target.tvDotEzhibu02 = null;
    target.tvDotEzhibu04 = null;

    // Each listener captured the fragment as target, so removing it drops the view's path back to
    // the fragment. Each binding reference is then nulled.
    llEzhibu01View.setOnClickListener(null);
    llEzhibu01View = null;
    llEzhibu02View.setOnClickListener(null);
    llEzhibu02View = null;
    llEzhibu03View.setOnClickListener(null);
    llEzhibu03View = null;
    llEzhibu04View.setOnClickListener(null);
    llEzhibu04View = null;
    llEzhibu05View.setOnClickListener(null);
    llEzhibu05View = null;
    llEzhibu06View.setOnClickListener(null);
    llEzhibu06View = null;
    llEzhibu07View.setOnClickListener(null);
    llEzhibu07View = null;
    llEzhibu08View.setOnClickListener(null);
    llEzhibu08View = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llMore2View.setOnClickListener(null);
    llMore2View = null;
    llMore3View.setOnClickListener(null);
    llMore3View = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
