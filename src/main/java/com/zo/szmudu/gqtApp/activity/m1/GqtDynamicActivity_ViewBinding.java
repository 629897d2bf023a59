/*
 * Fills the activity's title and RecyclerView fields from the given root view and makes the back
 * image call onViewClicked(). It must be constructed before those fields are read. unbind may run
 * once: it nulls both fields, removes the listener, and throws if the bindings are already
 * cleared.
 */
package com.zo.szmudu.gqtApp.activity.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtDynamicActivity_ViewBinding implements Unbinder {
  private GqtDynamicActivity target;

  private View imgBarBackView;

  @UiThread
  public GqtDynamicActivity_ViewBinding(GqtDynamicActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtDynamicActivity_ViewBinding(final GqtDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in the error.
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
    GqtDynamicActivity target = this.target;
    // A repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    // The listener is removed first so the view no longer references the captured target.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
