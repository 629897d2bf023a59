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

/**
 * Connects Tab3Fragment's annotated view fields and its onViewClicked method to the views of an
 * inflated layout, and undoes that on unbind. The constructor finds each required view by id,
 * stores it in the fragment, and sends clicks on three views to onViewClicked, keeping those views
 * so unbind can remove their listeners. unbind may be called only once.
 */
public class Tab3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private Tab3Fragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View imgBarRightView;
  private View imgBarBackView;
  private View imgAddView;

  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // img_bar_right is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight' and method 'onViewClicked'");
    target.imgBarRight = Utils.castView(view, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    imgBarRightView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one already
    // handled, so a fast double tap starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.imgFlowers = Utils.findRequiredViewAsType(source, R.id.img_flowers, "field 'imgFlowers'", ImageView.class);
    // img_bar_back and img_add are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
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
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any repeat call.
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;
    target.imgBarRight = null;
    target.swipe = null;
    target.imgFlowers = null;

    imgBarRightView.setOnClickListener(null);
    imgBarRightView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
