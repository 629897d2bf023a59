/*
 * Connects a Tab4Fragment to its inflated layout. The constructor fills ten view fields of the
 * fragment by id and routes clicks on eight views to its onViewClicked, and unbind clears both so
 * the fragment's views and listeners can be released. A view that is both a field and clickable is
 * looked up once and then cast, so a single lookup serves both roles. unbind may be called only
 * once per instance.
 */
package com.zo.szmudu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  /**
   * Kept so that unbind can detach each click listener. img_bar_back, img_hzwd, img_zxpx and
   * img_xmtjz have no fragment field, so these are the only references to them here.
   */
  private View txtHdView;
  private View txtHzwdView;
  private View txtEventMoreView;
  private View imgBarRightView;
  private View imgBarBackView;
  private View imgHzwdView;
  private View imgZxpxView;
  private View imgXmtjzView;

  @UiThread
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    // The parameter is final because each anonymous listener below captures it, and the listeners
    // call the fragment directly rather than through this.target.
    this.target = target;

    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    View view;
    // The description string names both the field and the method, so a missing txt_hd fails with a
    // message that points at both uses.
    view = Utils.findRequiredView(source, R.id.txt_hd, "field 'txtHd' and method 'onViewClicked'");
    // castView fails with an exception naming the field if the view is not a TextView.
    target.txtHd = Utils.castView(view, R.id.txt_hd, "field 'txtHd'", TextView.class);
    txtHdView = view;
    // The debouncing listener drops a click that follows an accepted click too closely, so a fast
    // double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hzwd, "field 'txtHzwd' and method 'onViewClicked'");
    target.txtHzwd = Utils.castView(view, R.id.txt_hzwd, "field 'txtHzwd'", TextView.class);
    txtHzwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewHd and viewHzwd are kept as plain Views, since the fragment only sets their background.
    target.viewHd = Utils.findRequiredView(source, R.id.view_hd, "field 'viewHd'");
    target.viewHzwd = Utils.findRequiredView(source, R.id.view_hzwd, "field 'viewHzwd'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_event_more, "field 'txtEventMore' and method 'onViewClicked'");
    target.txtEventMore = Utils.castView(view, R.id.txt_event_more, "field 'txtEventMore'", TextView.class);
    txtEventMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight' and method 'onViewClicked'");
    target.imgBarRight = Utils.castView(view, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    imgBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // img_bar_back is wired to onViewClicked even though the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hzwd, "method 'onViewClicked'");
    imgHzwdView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4Fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtHd = null;
    target.txtHzwd = null;
    target.viewHd = null;
    target.viewHzwd = null;
    target.recyclerView = null;
    target.swipe = null;
    target.recyclerView2 = null;
    target.txtEventMore = null;
    target.imgBarRight = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so the view
    // tree no longer keeps it reachable after the view is destroyed.
    txtHdView.setOnClickListener(null);
    txtHdView = null;
    txtHzwdView.setOnClickListener(null);
    txtHzwdView = null;
    txtEventMoreView.setOnClickListener(null);
    txtEventMoreView = null;
    imgBarRightView.setOnClickListener(null);
    imgBarRightView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    imgHzwdView.setOnClickListener(null);
    imgHzwdView = null;
    imgZxpxView.setOnClickListener(null);
    imgZxpxView = null;
    imgXmtjzView.setOnClickListener(null);
    imgXmtjzView = null;
  }
}
