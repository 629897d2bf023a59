/*
 * Connects PointsExchangeDetailActivity to its layout: the constructor finds each required view by
 * id, assigns it to the matching activity field and attaches a click listener on the back image
 * that calls onViewClicked. unbind clears every one of those fields, removes the listener and
 * drops the activity reference. The order matters for callers: the views exist only after
 * setContentView, and unbind may run only once.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PointsExchangeDetailActivity_ViewBinding implements Unbinder {
  private PointsExchangeDetailActivity target;

  private View viewImgBarBack;

  @UiThread
  public PointsExchangeDetailActivity_ViewBinding(PointsExchangeDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so this needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsExchangeDetailActivity_ViewBinding(final PointsExchangeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted text names the field in that error message.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtPointsAll = Utils.findRequiredViewAsType(source, R.id.txt_points_all, "field 'txtPointsAll'", TextView.class);
    // The back view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a double
    // tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsExchangeDetailActivity target = this.target;
    // target doubles as the bound flag; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind fails fast.
    this.target = null;

    target.txtBarTitle = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.txtRemark = null;
    target.imgItem = null;
    target.txtTitle = null;
    target.txtPoints = null;
    target.txtCount = null;
    target.txtPointsAll = null;

    // Detaching the listener removes the last link from the back view to the activity.
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
