/*
 * Connects the result screen's views to the activity's fields and sends clicks on the submit
 * button and the back icon to its onViewClicked, which takes both to the same return path. The
 * constructor resolves every view under the given root and throws if one is missing or has another
 * type. It keeps the two clickable views so unbind can later clear their listeners and drop every
 * reference. A second unbind throws.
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

public class GqtKnowledgeContestFinishActivity_ViewBinding implements Unbinder {
  private GqtKnowledgeContestFinishActivity target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131296316;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131296482;

  @UiThread
  public GqtKnowledgeContestFinishActivity_ViewBinding(GqtKnowledgeContestFinishActivity target) {
    // Uses the decor view, so the content view must be set first; the activity calls
    // ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtKnowledgeContestFinishActivity_ViewBinding(
      final GqtKnowledgeContestFinishActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // Looked up once, then cast into btnSubmit and wired to the click handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    // The back icon gets no field, only a listener.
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
    GqtKnowledgeContestFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgState = null;
    target.txtContent = null;
    target.btnSubmit = null;
    target.txtAnswer = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into a released activity.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
