/*
 * Connects GqtLoginActivity's fields to its layout views and routes their clicks. The constructor
 * finds each view by id, fills the eight fields and gives eight views a debouncing click listener
 * that calls target.onViewClicked. The views that carry a listener are kept so unbind can remove
 * those listeners again. unbind clears the target reference, every field and every listener, and
 * may run only once.
 */
package com.zo.szmudu.gqtApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses null here to detect a second call.
   */
  private GqtLoginActivity target;

  /**
   * Views holding click listeners, kept only so unbind can detach them.
   */
  private View imgShowPwView;
  private View imgRememberView;
  private View txtRememberView;
  private View txtForgetView;
  private View btnLoginView;
  private View txtApplyView;
  private View imgBackView;
  private View txtLimitView;

   //login界面绑定
  @UiThread
  public GqtLoginActivity_ViewBinding(GqtLoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set. That holds
    // when ButterKnife.bind(this) follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtLoginActivity_ViewBinding(final GqtLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_show_pw, "field 'imgShowPw' and method 'onViewClicked'");
    target.imgShowPw = Utils.castView(view, R.id.img_show_pw, "field 'imgShowPw'", ImageView.class);
    imgShowPwView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remember, "field 'imgRemember' and method 'onViewClicked'");
    target.imgRemember = Utils.castView(view, R.id.img_remember, "field 'imgRemember'", ImageView.class);
    imgRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remember, "field 'txtRemember' and method 'onViewClicked'");
    target.txtRemember = Utils.castView(view, R.id.txt_remember, "field 'txtRemember'", TextView.class);
    txtRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply, "field 'txtApply' and method 'onViewClicked'");
    target.txtApply = Utils.castView(view, R.id.txt_apply, "field 'txtApply'", TextView.class);
    txtApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // img_back and txt_limit get only a listener, because the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_limit, "method 'onViewClicked'");
    txtLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtLoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbinding.
    target.edtPhone = null;
    target.edtPassword = null;
    target.imgShowPw = null;
    target.imgRemember = null;
    target.txtRemember = null;
    target.txtForget = null;
    target.btnLogin = null;
    target.txtApply = null;

    // Removing each listener drops the anonymous listener's reference to target.
    imgShowPwView.setOnClickListener(null);
    imgShowPwView = null;
    imgRememberView.setOnClickListener(null);
    imgRememberView = null;
    txtRememberView.setOnClickListener(null);
    txtRememberView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtLimitView.setOnClickListener(null);
    txtLimitView = null;
  }
}
