/*
 * Binds ZhibupaihangFragment's fourteen view fields by resource id when constructed with the
 * fragment's inflated root, and nulls them all on unbind. No listeners are attached here. A
 * missing id, or a view of another class, makes the constructor throw.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ZhibupaihangFragment_ViewBinding implements Unbinder {
  private ZhibupaihangFragment target;

  /**
   * Expects the root inflated from the fragment's layout. Every lookup is required, so that layout
   * must contain all fourteen ids.
   */
  @UiThread
  public ZhibupaihangFragment_ViewBinding(ZhibupaihangFragment target, View source) {
    this.target = target;

    target.tvRank0 = Utils.findRequiredViewAsType(source, R.id.tv_rank_0, "field 'tvRank0'", TextView.class);
    target.tvPoint0 = Utils.findRequiredViewAsType(source, R.id.tv_point_0, "field 'tvPoint0'", TextView.class);
    target.ivHead0 = Utils.findRequiredViewAsType(source, R.id.iv_head_0, "field 'ivHead0'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head_2, "field 'ivHead2'", ImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point_2, "field 'tvPoint2'", TextView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head_3, "field 'ivHead3'", ImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point_3, "field 'tvPoint3'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head_1, "field 'ivHead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point_1, "field 'tvPoint1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhibupaihangFragment target = this.target;
    // target is cleared before the fields, so a second unbind, e.g. from a repeated onDestroyView,
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound views are null; code that runs later, such as a network
    // callback, must not rely on them.
    target.tvRank0 = null;
    target.tvPoint0 = null;
    target.ivHead0 = null;
    target.ivHead2 = null;
    target.tvName2 = null;
    target.tvPoint2 = null;
    target.ivHead3 = null;
    target.tvName3 = null;
    target.tvPoint3 = null;
    target.ivHead1 = null;
    target.tvName1 = null;
    target.tvPoint1 = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
