/*
 * Wires HelpQuestionAddActivity to its layout. The constructor assigns the title text and content
 * field, then attaches click listeners on the back icon and submit button that forward to
 * onViewClicked. unbind reverses each of these steps. The two clickable views are kept in fields
 * only so unbind can detach their listeners later.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class HelpQuestionAddActivity_ViewBinding implements Unbinder {
  private HelpQuestionAddActivity target;

  private View viewImgBarBack;

  private View viewBtnSubmit;

  @UiThread
  public HelpQuestionAddActivity_ViewBinding(HelpQuestionAddActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpQuestionAddActivity_ViewBinding(final HelpQuestionAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // on submit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpQuestionAddActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here rather than touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtContent = null;

    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
