/*
 * Connects ResetPasswordActivity's annotated fields to views in its layout and routes clicks on
 * btn_register and ll_back to onViewClicked; unbind reverses all of it and may run only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View llBackView;

  private View btnRegisterView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no view given, every lookup searches the activity window's decor view, which holds the
    // whole screen content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.et_shenfenzhenghao, "field 'etShenfenzhenghao'", EditText.class);
    target.etZhibucuanma = Utils.findRequiredViewAsType(source, R.id.et_zhibucuanma, "field 'etZhibucuanma'", EditText.class);
    // The register button is both a field and a click target, so the one found view is cast,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etShenfenzhenghao = null;
    target.etZhibucuanma = null;
    target.btnRegister = null;

    // Removing the listeners drops the references back to the activity held by the anonymous
    // listener classes.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
