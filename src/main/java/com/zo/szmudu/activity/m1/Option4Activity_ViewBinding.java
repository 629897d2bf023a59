/*
 * Connects Option4Activity to its layout. Starting from a root view, it fills the title and list
 * fields and routes clicks on the back arrow to onViewClicked. unbind undoes this, and it may be
 * called only once.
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

public class Option4Activity_ViewBinding implements Unbinder {
  private Option4Activity target;

  private View viewImgBarBack;

  @UiThread
  public Option4Activity_ViewBinding(Option4Activity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Option4Activity_ViewBinding(final Option4Activity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener stops repeated clicks in quick succession from calling onViewClicked
    // more than once.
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
    Option4Activity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    // Removing the listener keeps the view from holding the activity through the anonymous
    // listener.
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
