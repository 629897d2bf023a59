/*
 * Connects PointRankActivity's views by id. The constructor looks up each required view under the
 * source view, casts it to the field's type and stores it on the activity. It also routes ll_back
 * clicks through a debouncing listener to onViewClicked. unbind reverses this once by nulling
 * every field and removing the click listener, and it throws if called again.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

import org.angmarch.views.NiceSpinner;

public class PointRankActivity_ViewBinding implements Unbinder {
  private PointRankActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View llBackView;

  @UiThread
  public PointRankActivity_ViewBinding(PointRankActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRankActivity_ViewBinding(final PointRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // missing any of these ids fails here at bind time rather than later at first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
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
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;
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
    target.niceSpinner = null;

    // Removing the listener stops the back view from keeping the click callback that refers to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
