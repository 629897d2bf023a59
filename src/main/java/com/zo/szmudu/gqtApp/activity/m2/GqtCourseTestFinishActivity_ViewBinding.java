/*
 * Binds the test result screen's title, state icon, summary text, answer text and submit button
 * into the activity's fields. Clicks on the submit button and the bar back icon go to
 * onViewClicked. The two clickable views are kept so that unbind can remove their listeners after
 * clearing the activity's fields, and unbind works only once per binding.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtCourseTestFinishActivity_ViewBinding implements Unbinder {
  private GqtCourseTestFinishActivity target;

  private View btnSubmitView;
  private View imgBarBackView;

  @UiThread
  public GqtCourseTestFinishActivity_ViewBinding(GqtCourseTestFinishActivity target) {
    // Searches from the window's decor view, so setContentView must run first, as it does in the
    // activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtCourseTestFinishActivity_ViewBinding(final GqtCourseTestFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // One lookup serves both the field and the listener, and the text names both in the error
    // thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // txt_answer is required too, so a layout without that id fails here during binding.
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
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
    GqtCourseTestFinishActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgState = null;
    target.txtContent = null;
    target.btnSubmit = null;
    target.txtAnswer = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
