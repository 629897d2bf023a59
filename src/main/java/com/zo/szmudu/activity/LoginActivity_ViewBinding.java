/*
 * Connects the login screen's widgets to LoginActivity fields and routes eight clickable views to
 * its single onViewClicked, which switches on the view id. Lookups start at the supplied root
 * view. Seven widgets are stored on the activity; the views that are only clicked are held here.
 * unbind clears those seven fields and detaches every listener set here, and it throws if called a
 * second time.
 */
package com.zo.szmudu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it becomes null after unbind.
   */
  private LoginActivity target;

  /**
   * Eight view fields follow, one for each click listener, so unbind can detach each of them.
   */
  private View imgShowPwView;

  private View imgRememberView;

  private View txtLimitView;

  private View imgBackView;

  private View txtRememberView;

  private View btnLoginView;

  private View txtForgetView;

  private View txtApplyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Found once and then cast: the field and the click target are the same view, and a type
    // mismatch throws.
    view = Utils.findRequiredView(source, R.id.img_show_pw, "field 'imgShowPw' and method 'onViewClicked'");
    target.imgShowPw = Utils.castView(view, R.id.img_show_pw, "field 'imgShowPw'", ImageView.class);
    imgShowPwView = view;
    // The debouncing listener ignores a further tap that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remember, "field 'imgRemember' and method 'onViewClicked'");
    target.imgRemember = Utils.castView(view, R.id.img_remember, "field 'imgRemember'", ImageView.class);
    imgRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // txt_service gets a field but no listener here; LoginActivity sets its click handler itself
    // after binding.
    target.txt_service = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txt_service'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_limit, "field 'txt_limit' and method 'onViewClicked'");
    target.txt_limit = Utils.castView(view, R.id.txt_limit, "field 'txt_limit'", TextView.class);
    txtLimitView = view;
    // This listener is later replaced by the one LoginActivity.initView sets, because binding runs
    // before initView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back image, remember label, login button, forget and apply texts are bound only for
    // clicks; no activity fields are assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remember, "method 'onViewClicked'");
    txtRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "method 'onViewClicked'");
    txtForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply, "method 'onViewClicked'");
    txtApplyView = view;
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
    LoginActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields set in the constructor are cleared; the activity must not use them
    // after this.
    target.edtPhone = null;
    target.edtPassword = null;
    target.imgShowPw = null;
    target.imgRemember = null;
    target.checkBox = null;
    target.txt_service = null;
    target.txt_limit = null;

    // Every view that got a listener is detached, so views that outlive the activity no longer
    // hold it through the listeners.
    imgShowPwView.setOnClickListener(null);
    imgShowPwView = null;
    imgRememberView.setOnClickListener(null);
    imgRememberView = null;
    txtLimitView.setOnClickListener(null);
    txtLimitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRememberView.setOnClickListener(null);
    txtRememberView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtForgetView.setOnClickListener(null);
    txtForgetView = null;
    txtApplyView.setOnClickListener(null);
    txtApplyView = null;
  }
}
