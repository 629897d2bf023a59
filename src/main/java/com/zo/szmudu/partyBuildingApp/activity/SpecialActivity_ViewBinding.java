/*
 * Binds the views of SpecialActivity's layout into the activity's fields. Clicks on the back row,
 * the "more" text and two of the three topic images are routed to target.onViewClicked. The
 * constructor looks up each view by id and fails with the quoted field description when a required
 * view is missing; each clickable view is also kept in a field of its own. unbind may run once: it
 * nulls the activity's fields, removes the click listeners through those kept views and then drops
 * them.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private SpecialActivity target;

  /**
   * This and the next three view fields exist only so that unbind can remove their click
   * listeners.
   */
  private View llBackView;

  private View tvZhuantiMoreView;

  private View ivZhuanti01View;

  private View ivZhuanti02View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A debouncing listener ignores rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanti_more, "field 'tvZhuantiMore' and method 'onViewClicked'");
    target.tvZhuantiMore = Utils.castView(view, R.id.tv_zhuanti_more, "field 'tvZhuantiMore'", TextView.class);
    tvZhuantiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivZhuanti00 is bound as a field only and gets no click listener.
    target.ivZhuanti00 = Utils.findRequiredViewAsType(source, R.id.iv_zhuanti00, "field 'ivZhuanti00'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhuanti01, "field 'ivZhuanti01' and method 'onViewClicked'");
    target.ivZhuanti01 = Utils.castView(view, R.id.iv_zhuanti01, "field 'ivZhuanti01'", ImageView.class);
    ivZhuanti01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuanti02, "field 'ivZhuanti02' and method 'onViewClicked'");
    target.ivZhuanti02 = Utils.castView(view, R.id.iv_zhuanti02, "field 'ivZhuanti02'", ImageView.class);
    ivZhuanti02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // The target is read and then nulled, so a second call fails here instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.swipe = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tvZhuantiMore = null;
    target.ivZhuanti00 = null;
    target.ivZhuanti01 = null;
    target.ivZhuanti02 = null;

    // Removing the listeners stops these views from calling back into the released activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvZhuantiMoreView.setOnClickListener(null);
    tvZhuantiMoreView = null;
    ivZhuanti01View.setOnClickListener(null);
    ivZhuanti01View = null;
    ivZhuanti02View.setOnClickListener(null);
    ivZhuanti02View = null;
  }
}
