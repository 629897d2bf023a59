/*
 * Connects RecruitDetailActivity to its layout. Starting from a root view, it fills the bar title,
 * the five detail text fields and the WebView, and routes clicks on the back arrow to
 * onViewClicked. unbind clears every one of these references and the click listener, and it may be
 * called only once. The fields set here must match those declared in the activity, or the later
 * calls to setText and loadDataWithBaseURL will fail.
 */
package com.zo.szmudu.activity.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class RecruitDetailActivity_ViewBinding implements Unbinder {
  private RecruitDetailActivity target;

  private View viewImgBarBack;

  @UiThread
  public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailActivity_ViewBinding(final RecruitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present with the expected type; the text names the field
    // in any error that results.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSalary = Utils.findRequiredViewAsType(source, R.id.txt_salary, "field 'txtSalary'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back arrow is kept in a field so that unbind can remove its listener afterwards.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener stops rapid repeated taps from calling finish more than once.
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
    RecruitDetailActivity target = this.target;
    // A second unbind fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.txtBarTitle = null;
    target.txtTitle = null;
    target.txtSalary = null;
    target.txtTime = null;
    target.txtName = null;
    target.txtAddress = null;
    target.webView = null;

    // Detaching the listener breaks the reference from the view to the activity.
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
