/*
 * Attaches debounced click listeners to the three sub-app images, forwarding each click to
 * SplashActivity.onViewClicked, and removes them in unbind. No activity fields are assigned
 * because SplashActivity declares no bound views; the views are kept here only so their listeners
 * can be cleared.
 */
package com.zo.szmudu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imgDjView;

  private View imgFlView;

  private View imgGqtView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit source, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_dj, "method 'onViewClicked'");
    imgDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fl, "method 'onViewClicked'");
    imgFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gqt, "method 'onViewClicked'");
    imgGqtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws. Clearing target drops this object's
    // own reference to the activity, though the listeners still reference it until they are
    // removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgDjView.setOnClickListener(null);
    imgDjView = null;
    imgFlView.setOnClickListener(null);
    imgFlView = null;
    imgGqtView.setOnClickListener(null);
    imgGqtView = null;
  }
}
