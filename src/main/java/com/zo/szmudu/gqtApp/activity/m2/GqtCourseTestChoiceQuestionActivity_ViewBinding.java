/*
 * Binds the choice-question test screen's views to the activity's fields and sends taps on the
 * submit button and the bar back icon to the activity's onViewClicked. The constructor looks up
 * each view under the given root and writes it into the activity. It also keeps the two clickable
 * views so that unbind can detach their listeners. unbind then clears the activity's fields, and
 * it can run only once per binding.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtCourseTestChoiceQuestionActivity_ViewBinding implements Unbinder {
  private GqtCourseTestChoiceQuestionActivity target;

  private View btnSubmitView;
  private View imgBarBackView;

  @UiThread
  public GqtCourseTestChoiceQuestionActivity_ViewBinding(GqtCourseTestChoiceQuestionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtCourseTestChoiceQuestionActivity_ViewBinding(final GqtCourseTestChoiceQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong view type, and the quoted
    // text names the field in that error.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtQuestionCount = Utils.findRequiredViewAsType(source, R.id.txt_question_count, "field 'txtQuestionCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread pass, so quick repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    GqtCourseTestChoiceQuestionActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtQuestionCount = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
