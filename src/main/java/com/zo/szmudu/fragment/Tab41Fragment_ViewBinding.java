/*
 * Connects a Tab41Fragment to its inflated layout. The constructor looks up four views by id and
 * stores them in the fragment's fields, then wires four more views so that each click calls the
 * fragment's onViewClicked with the clicked view. unbind reverses both steps by nulling the
 * fragment fields and detaching the listeners, and it may run only once per binding.
 */
package com.zo.szmudu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Tab41Fragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment. It is set to null there, and that is how a second
   * unbind is detected.
   */
  private Tab41Fragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners, because the
   * fragment has no field for them.
   */
  private View imgHzwdView;
  private View imgZxpxView;
  private View imgXmtjzView;
  private View llEventView;

  @UiThread
  public Tab41Fragment_ViewBinding(final Tab41Fragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception whose message names
    // the field, so the layout must contain every one of these ids.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_hzwd, "method 'onViewClicked'");
    imgHzwdView = view;
    // The debouncing listener drops clicks that follow an accepted click too closely, so a fast
    // double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zxpx, "method 'onViewClicked'");
    imgZxpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xmtjz, "method 'onViewClicked'");
    imgXmtjzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'onViewClicked'");
    llEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab41Fragment target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;
    target.swipe = null;
    target.appBarLayout = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the fragment reachable.
    imgHzwdView.setOnClickListener(null);
    imgHzwdView = null;
    imgZxpxView.setOnClickListener(null);
    imgZxpxView = null;
    imgXmtjzView.setOnClickListener(null);
    imgXmtjzView = null;
    llEventView.setOnClickListener(null);
    llEventView = null;
  }
}
