/*
 * Looks up the login screen's views in a view tree, stores them in fields of the LoginActivity,
 * and routes clicks on six of them to the activity's single onViewClicked method, which must tell
 * them apart by the clicked view. The constructor does all the binding at once. Unbind later
 * reverses it by nulling the activity's fields and removing the listeners, and it may be called
 * only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Click-target views are kept here as well as on the activity so unbind can still detach their
   * listeners after clearing the activity's fields.
   */
  private View btnLoginView;

  private View llRememberView;

  private View tvForgetView;

  private View tvShengqingView;

  private View ivShowPasswordView;

  /**
   * The txt_limit view has no activity field and is held only here.
   */
  private View txtLimitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is absent
    // or the view has another type, so a wrong layout fails here rather than later with a null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Found first as a plain View because it is needed twice: cast into the typed field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRemember = Utils.findRequiredViewAsType(source, R.id.iv_remember, "field 'ivRemember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_remember, "field 'llRemember' and method 'onViewClicked'");
    target.llRemember = Utils.castView(view, R.id.ll_remember, "field 'llRemember'", LinearLayout.class);
    llRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengqing, "field 'tvShengqing' and method 'onViewClicked'");
    target.tvShengqing = Utils.castView(view, R.id.tv_shengqing, "field 'tvShengqing'", TextView.class);
    tvShengqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no typed field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.txt_limit, "method 'onViewClicked'");
    txtLimitView = view;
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
    LoginActivity target = this.target;
    // A second call fails here instead of dereferencing listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.ivRemember = null;
    target.llRemember = null;
    target.tvForget = null;
    target.tvShengqing = null;
    target.ivShowPassword = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llRememberView.setOnClickListener(null);
    llRememberView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvShengqingView.setOnClickListener(null);
    tvShengqingView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    txtLimitView.setOnClickListener(null);
    txtLimitView = null;
  }
}
