/*
 * Connects PersonalFreeShowActivity's fields and click handlers to its layout. The constructor
 * looks up each required view under the source view, casts it, and assigns it to the matching
 * field. Clicks on back, publish and search all go to onViewClicked. unbind clears the fields and
 * removes those listeners.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.louisgeek.dropdownviewlib.DropDownView;
import com.zo.szmudu.R;

public class PersonalFreeShowActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private PersonalFreeShowActivity target;

  /**
   * Views with click listeners are kept so unbind can remove the listeners.
   */
  private View llBackView;
  private View ivFabuView;
  private View ivSearchView;

  @UiThread
  public PersonalFreeShowActivity_ViewBinding(PersonalFreeShowActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalFreeShowActivity_ViewBinding(final PersonalFreeShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBarGeren = Utils.findRequiredViewAsType(source, R.id.ll_bar_geren, "field 'llBarGeren'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
    ivFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropView = Utils.findRequiredViewAsType(source, R.id.dropView, "field 'dropView'", DropDownView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFreeShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llBarGeren = null;
    target.recyclerView = null;
    target.swipe = null;
    target.ivFabu = null;
    target.ivSearch = null;
    target.dropView = null;
    target.seekBar = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivFabuView.setOnClickListener(null);
    ivFabuView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
