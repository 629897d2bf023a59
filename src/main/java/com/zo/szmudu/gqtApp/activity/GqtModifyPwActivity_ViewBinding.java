/*
 * Wires GqtModifyPwActivity to its layout. Six fields are looked up under a root view, and three
 * clickable views (get code, submit, back) pass their clicks to onViewClicked through
 * DebouncingOnClickListener. The clickable views are kept in fields of this object so that unbind
 * can detach their listeners. unbind may run once only: it nulls the activity's fields, removes
 * the three listeners and drops its own references.
 */
package com.zo.szmudu.gqtApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtModifyPwActivity_ViewBinding implements Unbinder {
  private GqtModifyPwActivity target;

  private View txtGetCodeView;

  private View txtRegisterView;

  /**
   * The activity has no field for the back icon, so this is the only reference to it that is kept.
   */
  private View imgBarBackView;

  @UiThread
  public GqtModifyPwActivity_ViewBinding(GqtModifyPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtModifyPwActivity_ViewBinding(final GqtModifyPwActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The view is fetched untyped first, because the same view is both cast into a field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtPw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edtPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon is looked up only for its click handler.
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
    GqtModifyPwActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.edtPw = null;
    target.txtRegister = null;

    // The listeners are cleared so the views stop calling into the activity once the bindings are
    // released.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
