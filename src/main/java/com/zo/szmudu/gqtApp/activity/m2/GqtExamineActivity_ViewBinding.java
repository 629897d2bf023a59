/*
 * Connects GqtExamineActivity's view fields and back-button click to the views of its layout, and
 * undoes those links on unbind. The constructor looks up each required view under source, assigns
 * it to the activity, and keeps the back button so that unbind can detach its listener. unbind can
 * succeed only once per instance.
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

public class GqtExamineActivity_ViewBinding implements Unbinder {
  private GqtExamineActivity target;

  /**
   * Back-button view, kept so that unbind can remove the click listener set on it.
   */
  private View view2131296482;

  @UiThread
  public GqtExamineActivity_ViewBinding(GqtExamineActivity target) {
    // Searches from the window's decor view, so the layout must already be set for the required
    // views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtExamineActivity_ViewBinding(final GqtExamineActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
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
    GqtExamineActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
