/*
 * Connects the choice-question screen's views to the activity's fields and sends clicks on the
 * submit button and the back icon to the activity's onViewClicked. The constructor looks up each
 * view under the given root and throws if a required view is missing or has another type. It keeps
 * the two clickable views so that unbind can later detach their listeners and clear every field
 * reference. unbind works once per binding; a second call throws.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtKnowledgeContestChoiceQuestionActivity_ViewBinding implements Unbinder {
  private GqtKnowledgeContestChoiceQuestionActivity target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view2131296316;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view2131296482;

  @UiThread
  public GqtKnowledgeContestChoiceQuestionActivity_ViewBinding(
      GqtKnowledgeContestChoiceQuestionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtKnowledgeContestChoiceQuestionActivity_ViewBinding(
      final GqtKnowledgeContestChoiceQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtQuestionCount = Utils.findRequiredViewAsType(source, R.id.txt_question_count, "field 'txtQuestionCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit view is looked up once and used twice: it is cast into the btnSubmit field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296316 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // settled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.chronometerKnowledge = Utils.findRequiredViewAsType(source, R.id.chronometer_knowledge, "field 'chronometerKnowledge'", Chronometer.class);
    // The back icon gets no field on the activity. Only its click is wired, to the same
    // onViewClicked the submit button uses.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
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
    GqtKnowledgeContestChoiceQuestionActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtQuestionCount = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.llSubmit = null;
    target.chronometerKnowledge = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
