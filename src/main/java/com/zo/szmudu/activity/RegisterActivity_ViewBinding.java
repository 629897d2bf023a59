/*
 * Wires RegisterActivity's fields and click handling to the views under a source view, and undoes
 * both in unbind. Each view is looked up by id and cast to its field's type, failing with the
 * quoted field description if it is absent. The four clickable views get a debouncing listener
 * that forwards to onViewClicked, and they are also kept in this object's own fields so their
 * listeners can be removed later.
 */
package com.zo.szmudu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners; img_bar_back has no
   * field on the activity, so imgBarBackView is its only handle.
   */
  private View txtGetCodeView;

  private View txtRegisterView;

  private View llChoiceUnitView;

  private View imgBarBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With only the activity given, its window decor view is the root the lookups search from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset on the main thread, so a fast double tap on get-code or register fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtPw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edtPw'", EditText.class);
    target.edtPw2 = Utils.findRequiredViewAsType(source, R.id.edt_pw2, "field 'edtPw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.txtChoiceUnit = Utils.findRequiredViewAsType(source, R.id.txt_choice_unit, "field 'txtChoiceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_unit, "field 'llChoiceUnit' and method 'onViewClicked'");
    target.llChoiceUnit = Utils.castView(view, R.id.ll_choice_unit, "field 'llChoiceUnit'", LinearLayout.class);
    llChoiceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button is needed only for its click, so the view is found but not cast or stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.edtPw = null;
    target.edtPw2 = null;
    target.txtRegister = null;
    target.edtName = null;
    target.txtChoiceUnit = null;
    target.llChoiceUnit = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // reference to the activity.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    llChoiceUnitView.setOnClickListener(null);
    llChoiceUnitView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
