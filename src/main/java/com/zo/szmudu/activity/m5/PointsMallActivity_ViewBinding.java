/*
 * Wires a PointsMallActivity to its layout: the constructor looks up six views by id and stores
 * them in the activity's fields, then hooks the back arrow and the ll_jfdh row to the activity's
 * onViewClicked. The one-argument constructor searches from the activity window's decor view.
 * unbind reverses this by nulling the fields and detaching both click listeners, and may run only
 * once per binding.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View imgBarBackView;

  private View llJfdhView;

  @UiThread
  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, so a layout
    // change fails here at bind time rather than later as a null field.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtFlowersCount = Utils.findRequiredViewAsType(source, R.id.txt_flowers_count, "field 'txtFlowersCount'", TextView.class);
    target.txtCanUsePoint = Utils.findRequiredViewAsType(source, R.id.txt_can_use_point, "field 'txtCanUsePoint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the first one is handled, so
    // onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfdh, "method 'onViewClicked'");
    llJfdhView = view;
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
    PointsMallActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtFlowersCount = null;
    target.txtCanUsePoint = null;
    target.recyclerView = null;

    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    llJfdhView.setOnClickListener(null);
    llJfdhView = null;
  }
}
