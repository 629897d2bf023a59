/*
 * Fills the bound view fields of EventViewPageActivity and wires its back icon, then undoes both
 * in unbind. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one finds each required view by id, checks its type and stores it in the activity.
 * The back view is kept in a field so unbind can detach its listener later.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class EventViewPageActivity_ViewBinding implements Unbinder {
  private EventViewPageActivity target;

  private View view2131296482;

  @UiThread
  public EventViewPageActivity_ViewBinding(EventViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventViewPageActivity_ViewBinding(final EventViewPageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    // The debouncing listener forwards a tap to doClick but drops a rapid second tap, so
    // onViewClicked is not run twice in a row.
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
    EventViewPageActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
