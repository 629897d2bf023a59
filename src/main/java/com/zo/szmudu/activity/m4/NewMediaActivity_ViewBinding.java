/*
 * Binds NewMediaActivity's title text and list view from the layout and hooks the back icon's
 * clicks to onViewClicked. unbind clears those fields and detaches the listener. Only the back
 * icon needs a stored view reference, because it is the single view whose listener must be
 * removed.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class NewMediaActivity_ViewBinding implements Unbinder {
  private NewMediaActivity target;

  private View viewImgBarBack;

  @UiThread
  public NewMediaActivity_ViewBinding(NewMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMediaActivity_ViewBinding(final NewMediaActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener collapses repeated clicks that come in quick succession, so one
    // burst of taps calls onViewClicked once.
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
    NewMediaActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
