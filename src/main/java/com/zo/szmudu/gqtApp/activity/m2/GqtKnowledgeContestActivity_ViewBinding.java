/*
 * Connects GqtKnowledgeContestActivity's view fields and back-button click to the views in its
 * layout, and clears those links on unbind. The constructor finds each required view under source,
 * assigns it to the activity, and keeps the back button so its listener can be removed later.
 * unbind works once per instance; a second call throws.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtKnowledgeContestActivity_ViewBinding implements Unbinder {
  private GqtKnowledgeContestActivity target;

  /**
   * Back-button view, kept so that unbind can clear the click listener attached to it.
   */
  private View view2131296482;

  @UiThread
  public GqtKnowledgeContestActivity_ViewBinding(GqtKnowledgeContestActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtKnowledgeContestActivity_ViewBinding(final GqtKnowledgeContestActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    // The debouncing listener ignores quick repeat taps before calling onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtKnowledgeContestActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
