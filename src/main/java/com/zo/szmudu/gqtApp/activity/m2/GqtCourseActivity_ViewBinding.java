/*
 * Connects a GqtCourseActivity to its layout by storing the title view and list view in the
 * activity's fields. Clicks on the back view are routed to the activity's no-argument
 * onViewClicked(). unbind clears those fields and the listener once; calling it again throws
 * because target is already null.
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

public class GqtCourseActivity_ViewBinding implements Unbinder {
  private GqtCourseActivity target;

  /**
   * Held only so unbind can remove the back view's click listener, since the activity has no field
   * for it.
   */
  private View imgBarBackView;

  @UiThread
  public GqtCourseActivity_ViewBinding(GqtCourseActivity target) {
    // Searches from the decor view, so it needs the activity's content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtCourseActivity_ViewBinding(final GqtCourseActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    GqtCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
