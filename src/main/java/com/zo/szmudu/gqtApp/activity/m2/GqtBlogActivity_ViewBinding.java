/*
 * Binds the activity's ButterKnife-annotated fields to views found under a source view, and routes
 * clicks on the back, switch and add views to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and detaches the listeners; it works once, and a second call throws IllegalStateException.
 */
package com.zo.szmudu.gqtApp.activity.m2;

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

public class GqtBlogActivity_ViewBinding implements Unbinder {
  private GqtBlogActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View imgBarRightView;

  private View imgAddView;

  /**
   * The back view has no field on the activity, so this is the only reference to it.
   */
  private View imgBarBackView;

  @UiThread
  public GqtBlogActivity_ViewBinding(GqtBlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtBlogActivity_ViewBinding(final GqtBlogActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups stop with a message naming the field or method when the view is absent
    // or of the wrong type.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight' and method 'onViewClicked'");
    target.imgBarRight = Utils.castView(view, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    imgBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    GqtBlogActivity target = this.target;
    // Clearing target first makes any repeated call hit this check instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;
    target.imgBarRight = null;
    target.imgAdd = null;
    target.swipe = null;

    imgBarRightView.setOnClickListener(null);
    imgBarRightView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
