/*
 * Connects XuexizujiActivity's fields to the views in its layout. Clicks on the back, personal and
 * group rows all go to the same onViewClicked(View), which tells them apart by id. Each lookup
 * throws when the id is missing or the view has the wrong class, so the layout must contain all
 * eight views. unbind nulls every field, removes the three click listeners and may be called only
 * once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class XuexizujiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private XuexizujiActivity target;

  /**
   * Each clickable row is kept in its own field so unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View llBackView;

  private View llGerenView;

  private View llJituanView;

  @UiThread
  public XuexizujiActivity_ViewBinding(XuexizujiActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuexizujiActivity_ViewBinding(final XuexizujiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can branch on its id; the same holds for the
        // other two rows.
        target.onViewClicked(p0);
      }
    });
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    // Bound as a plain View with no cast, because only its background color is changed.
    target.viewGeren = Utils.findRequiredView(source, R.id.view_geren, "field 'viewGeren'");
    view = Utils.findRequiredView(source, R.id.ll_geren, "field 'llGeren' and method 'onViewClicked'");
    target.llGeren = Utils.castView(view, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
    llGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJituan = Utils.findRequiredViewAsType(source, R.id.tv_jituan, "field 'tvJituan'", TextView.class);
    target.viewJituan = Utils.findRequiredView(source, R.id.view_jituan, "field 'viewJituan'");
    view = Utils.findRequiredView(source, R.id.ll_jituan, "field 'llJituan' and method 'onViewClicked'");
    target.llJituan = Utils.castView(view, R.id.ll_jituan, "field 'llJituan'", LinearLayout.class);
    llJituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuexizujiActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled row references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvGeren = null;
    target.viewGeren = null;
    target.llGeren = null;
    target.tvJituan = null;
    target.viewJituan = null;
    target.llJituan = null;
    target.vpContent = null;

    // Listeners are removed through the kept row references, because the target's fields were
    // nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llGerenView.setOnClickListener(null);
    llGerenView = null;
    llJituanView.setOnClickListener(null);
    llJituanView = null;
  }
}
