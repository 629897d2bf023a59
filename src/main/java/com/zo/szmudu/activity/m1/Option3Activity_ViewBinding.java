/*
 * Binds Option3Activity's title text and RecyclerView fields to views in its layout, and routes
 * back-image clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * searches from the window's decor view. Required-view lookups throw when an id is missing or the
 * view has another type. unbind nulls the fields and removes the listener, and throws if it is
 * called a second time.
 */
package com.zo.szmudu.activity.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Option3Activity_ViewBinding implements Unbinder {
  private Option3Activity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131296482;

  @UiThread
  public Option3Activity_ViewBinding(Option3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Option3Activity_ViewBinding(final Option3Activity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Option3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
