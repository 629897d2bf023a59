/*
 * Binds AFragment's views to its fields and routes taps on four of them to onViewClicked.
 * ButterKnife.bind in AFragment creates it and returns it as the Unbinder. The constructor looks
 * up each id in the inflated view, casts it to the field type, and keeps the four clickable views
 * so unbind can detach their listeners. unbind nulls every field it set, which is what AFragment's
 * network callback tests for.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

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

public class AFragment_ViewBinding implements Unbinder {
  private AFragment target;

  /**
   * Kept only so unbind can clear the click listeners set on these views.
   */
  private View tvExplainView;
  private View ivBuhegeView;
  private View ivHegeView;
  private View ivYouxiuView;

  @UiThread
  public AFragment_ViewBinding(final AFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the inflated layout,
    // so a layout that drops one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buhege, "field 'ivBuhege' and method 'onViewClicked'");
    target.ivBuhege = Utils.castView(view, R.id.iv_buhege, "field 'ivBuhege'", ImageView.class);
    ivBuhegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hege, "field 'ivHege' and method 'onViewClicked'");
    target.ivHege = Utils.castView(view, R.id.iv_hege, "field 'ivHege'", ImageView.class);
    ivHegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youxiu, "field 'ivYouxiu' and method 'onViewClicked'");
    target.ivYouxiu = Utils.castView(view, R.id.iv_youxiu, "field 'ivYouxiu'", ImageView.class);
    ivYouxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AFragment target = this.target;
    // A second unbind throws, because the first one cleared target. AFragment calls it once per
    // created view, matching one bind per onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvTime = null;
    target.ivBuhege = null;
    target.ivHege = null;
    target.ivYouxiu = null;
    target.tvResult = null;
    target.recyclerView = null;

    // Listeners are removed because each one holds target. Once they are detached, the views no
    // longer keep a path back to the fragment.
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    ivBuhegeView.setOnClickListener(null);
    ivBuhegeView = null;
    ivHegeView.setOnClickListener(null);
    ivHegeView = null;
    ivYouxiuView.setOnClickListener(null);
    ivYouxiuView = null;
  }
}
