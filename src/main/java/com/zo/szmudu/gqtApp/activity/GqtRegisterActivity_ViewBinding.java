/*
 * Looks up the register screen's views under a root view and stores them in the activity's fields.
 * It then routes clicks on the get-code text, the register text and the back image to the
 * activity's single onViewClicked(View) handler. The constructor has to run before the activity
 * reads those fields. unbind undoes every assignment and detaches the three listeners, and it may
 * run only once. Each listener is a DebouncingOnClickListener, which filters out near-simultaneous
 * repeat clicks.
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

public class GqtRegisterActivity_ViewBinding implements Unbinder {
  private GqtRegisterActivity target;

  /**
   * These View fields keep the clickable views so unbind can detach their listeners. The back
   * image has no field in the activity, so imgBarBackView is the only reference to it here.
   */
  private View txtGetCodeView;

  private View txtRegisterView;

  private View imgBarBackView;

  @UiThread
  public GqtRegisterActivity_ViewBinding(GqtRegisterActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtRegisterActivity_ViewBinding(final GqtRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // The clicked view is passed through so the one onViewClicked handler can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPw = Utils.findRequiredViewAsType(source, R.id.edt_pw, "field 'edtPw'", EditText.class);
    target.edtPw2 = Utils.findRequiredViewAsType(source, R.id.edt_pw2, "field 'edtPw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtZbcm = Utils.findRequiredViewAsType(source, R.id.edt_zbcm, "field 'edtZbcm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    GqtRegisterActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.txtGetCode = null;
    target.edtPw = null;
    target.edtPw2 = null;
    target.txtRegister = null;
    target.edtZbcm = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
