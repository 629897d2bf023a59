/*
 * Binds MicroBlogMyActivity's three annotated view fields to views found under a root view. Clicks
 * on the back and add buttons go to onViewClicked through debouncing click listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and the listeners, and it can run only once.
 */
package com.zo.szmudu.activity.m3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class MicroBlogMyActivity_ViewBinding implements Unbinder {
  private MicroBlogMyActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131296482;
  /**
   * Keeps the add button for the same reason.
   */
  private View view2131296478;

  @UiThread
  public MicroBlogMyActivity_ViewBinding(MicroBlogMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroBlogMyActivity_ViewBinding(final MicroBlogMyActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    view2131296478 = view;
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
    MicroBlogMyActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;
    target.swipe = null;

    // Detaching the listeners leaves the views no longer calling back into the activity.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
