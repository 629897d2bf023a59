/*
 * Binds the title and list views of HelpQAActivity and routes clicks on both the back icon and the
 * right-hand bar icon to the one onViewClicked(View) method, which switches on the clicked view's
 * id. Each clickable view is kept in its own field so unbind can remove its listener and drop the
 * reference. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class HelpQAActivity_ViewBinding implements Unbinder {
  private HelpQAActivity target;

  private View view2131296482;

  private View view2131296483;

  @UiThread
  public HelpQAActivity_ViewBinding(HelpQAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpQAActivity_ViewBinding(final HelpQAActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so onViewClicked can tell the two icons
        // apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_right, "method 'onViewClicked'");
    view2131296483 = view;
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
    HelpQAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    // Listeners are removed before the fields are cleared, so the anonymous listeners that hold
    // the activity are released.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
