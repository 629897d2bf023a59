/*
 * Connects ModifyDepartmentActivity's annotated fields and click handler to views in its layout,
 * and unbind removes those connections. The constructor finds each view by id under the source
 * view and assigns the activity's fields. It then gives each clickable view a debounced listener
 * that forwards to onViewClicked. Those views are kept so unbind can detach their listeners.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ModifyDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null here is how a second unbind is
   * detected.
   */
  private ModifyDepartmentActivity target;

  private View viewLlModifyDepartment;

  private View viewImgBarBack;

  private View viewBtnSubmit;

  @UiThread
  public ModifyDepartmentActivity_ViewBinding(ModifyDepartmentActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set. onCreate does this before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyDepartmentActivity_ViewBinding(final ModifyDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    // The department row is both a field and a click target. It is looked up once, cast to
    // LinearLayout for the field, and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_modify_department, "field 'llModifyDepartment' and method 'onViewClicked'");
    target.llModifyDepartment = Utils.castView(view, R.id.ll_modify_department, "field 'llModifyDepartment'", LinearLayout.class);
    viewLlModifyDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back image and the submit button have no field of their own, only a listener. Every
    // listener calls the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyDepartmentActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtDepartment = null;
    target.llModifyDepartment = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity after unbind.
    viewLlModifyDepartment.setOnClickListener(null);
    viewLlModifyDepartment = null;
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
