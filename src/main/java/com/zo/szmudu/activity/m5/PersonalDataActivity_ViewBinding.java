/*
 * Connects PersonalDataActivity's five view fields and its single click handler to the layout, and
 * unbind removes those connections. The constructor looks up each view by id under the source
 * view. It assigns the display views to the activity's fields and gives seven rows and buttons
 * debounced listeners that all call onViewClicked. Each clickable view is kept in a field so
 * unbind can detach its listener and drop the reference.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  private PersonalDataActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View viewImgBarBack;

  private View viewLlHead;

  private View viewLlName;

  private View viewLlPhone;

  private View viewLlUnit;

  private View viewLlPassword;

  private View viewLlModifyDepartment;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the decor view as the root for lookups, so setContentView must have run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Assigns the display fields. A missing id or a view of the wrong type fails here, when
    // binding, not later on first use.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    // All seven listeners call the same onViewClicked, which switches on the view id. The name and
    // phone rows are connected too, though the handler does nothing for them.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    viewLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "method 'onViewClicked'");
    viewLlUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_department, "method 'onViewClicked'");
    viewLlModifyDepartment = view;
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
    PersonalDataActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. Then each listener is removed before its reference is dropped, so
    // no click reaches the activity after unbind.
    target.txtBarTitle = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtUnit = null;

    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
    viewLlUnit.setOnClickListener(null);
    viewLlUnit = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewLlModifyDepartment.setOnClickListener(null);
    viewLlModifyDepartment = null;
  }
}
