/*
 * Connects TabViewPagerActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes that in unbind. The one-argument constructor searches the window's
 * decor view. Lookups for required views throw when an id is missing or the view has another type.
 * Clicks on the back image go through a debouncing listener to onViewClicked, and unbind clears
 * the fields and that listener, refusing to run a second time.
 */
package com.zo.szmudu.activity;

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

public class TabViewPagerActivity_ViewBinding implements Unbinder {
  private TabViewPagerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131296482;

  @UiThread
  public TabViewPagerActivity_ViewBinding(TabViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabViewPagerActivity_ViewBinding(final TabViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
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
    TabViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
