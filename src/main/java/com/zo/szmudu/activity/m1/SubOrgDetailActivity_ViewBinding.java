/*
 * Connects SubOrgDetailActivity to its layout. Starting from a root view, it fills the bar title,
 * heading, content text and image fields, and routes clicks on the back arrow to onViewClicked.
 * unbind reverses all of this, and it may be called only once.
 */
package com.zo.szmudu.activity.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class SubOrgDetailActivity_ViewBinding implements Unbinder {
  private SubOrgDetailActivity target;

  private View viewImgBarBack;

  @UiThread
  public SubOrgDetailActivity_ViewBinding(SubOrgDetailActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrgDetailActivity_ViewBinding(final SubOrgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and to have the stated type, so a layout without it
    // fails during binding and not later in onCreate.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    // The back arrow is stored so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener stops quick repeated taps from calling onViewClicked more than once.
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
    SubOrgDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no view references after unbind.
    target.txtBarTitle = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.imgItem = null;

    // Removing the listener stops the view from keeping the activity reachable.
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
