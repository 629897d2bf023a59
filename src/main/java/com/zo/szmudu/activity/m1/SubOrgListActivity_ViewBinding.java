/*
 * Finds the back button, title text and list in a root view, assigns them to SubOrgListActivity's
 * fields and sends back-button clicks to its onViewClicked; unbind clears those fields and the
 * listener.
 */
package com.zo.szmudu.activity.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class SubOrgListActivity_ViewBinding implements Unbinder {
  private SubOrgListActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View imgBarBackView;

  @UiThread
  public SubOrgListActivity_ViewBinding(SubOrgListActivity target) {
    // Searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrgListActivity_ViewBinding(final SubOrgListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bar_back, "field 'imgBarBack' and method 'onViewClicked'");
    target.imgBarBack = Utils.castView(view, R.id.img_bar_back, "field 'imgBarBack'", ImageView.class);
    imgBarBackView = view;
    // The debouncing listener drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrgListActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBarBack = null;
    target.txtBarTitle = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling back into the activity.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
