/*
 * Binds the main screen's views into MainActivity: a ViewPager, five clickable LinearLayouts (four
 * with an icon and a label), and three dot ImageViews. Clicks on the five LinearLayouts all go to
 * the activity's one onViewClicked method, which receives the clicked view and must distinguish
 * them. The constructor performs every lookup in order and stops with an exception at the first
 * missing or mistyped id. Unbind is allowed once; it nulls the activity's seventeen view fields
 * and detaches the five listeners whose views it kept.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * These are this object's own references to the clickable layouts, needed because unbind clears
   * the activity's fields before it detaches the listeners.
   */
  private View llShouyeView;

  private View llXuexiView;

  private View llSpecialView;

  private View llEzhibuView;

  private View llWodeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the whole window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so when several ids are missing the exception reports only the
    // first one reached.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.ivShouye = Utils.findRequiredViewAsType(source, R.id.iv_shouye, "field 'ivShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    // Looked up untyped so the same view can be both cast into llShouye and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shouye, "field 'llShouye' and method 'onViewClicked'");
    target.llShouye = Utils.castView(view, R.id.ll_shouye, "field 'llShouye'", LinearLayout.class);
    llShouyeView = view;
    // All five listeners forward to the same method with the clicked view as argument, and
    // debouncing drops a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXuexi = Utils.findRequiredViewAsType(source, R.id.iv_xuexi, "field 'ivXuexi'", ImageView.class);
    target.tvXuexi = Utils.findRequiredViewAsType(source, R.id.tv_xuexi, "field 'tvXuexi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuexi, "field 'llXuexi' and method 'onViewClicked'");
    target.llXuexi = Utils.castView(view, R.id.ll_xuexi, "field 'llXuexi'", LinearLayout.class);
    llXuexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other four layouts, llSpecial has no matching icon or label field bound here.
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    llSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEzhibu = Utils.findRequiredViewAsType(source, R.id.iv_ezhibu, "field 'ivEzhibu'", ImageView.class);
    target.tvEzhibu = Utils.findRequiredViewAsType(source, R.id.tv_ezhibu, "field 'tvEzhibu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ezhibu, "field 'llEzhibu' and method 'onViewClicked'");
    target.llEzhibu = Utils.castView(view, R.id.ll_ezhibu, "field 'llEzhibu'", LinearLayout.class);
    llEzhibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'ivWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onViewClicked'");
    target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", LinearLayout.class);
    llWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three dot ImageViews are bound after the layouts and get no listener; nothing here
    // changes their visibility.
    target.ivWodeDot = Utils.findRequiredViewAsType(source, R.id.iv_wode_dot, "field 'ivWodeDot'", ImageView.class);
    target.ivXuexiDot = Utils.findRequiredViewAsType(source, R.id.iv_xuexi_dot, "field 'ivXuexiDot'", ImageView.class);
    target.ivEzhibuDot = Utils.findRequiredViewAsType(source, R.id.iv_ezhibu_dot, "field 'ivEzhibuDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields makes any later unbind throw at the check above.
    this.target = null;

    target.vpContent = null;
    target.ivShouye = null;
    target.tvShouye = null;
    target.llShouye = null;
    target.ivXuexi = null;
    target.tvXuexi = null;
    target.llXuexi = null;
    target.llSpecial = null;
    target.ivEzhibu = null;
    target.tvEzhibu = null;
    target.llEzhibu = null;
    target.ivWode = null;
    target.tvWode = null;
    target.llWode = null;
    target.ivWodeDot = null;
    target.ivXuexiDot = null;
    target.ivEzhibuDot = null;

    // Setting a null listener releases the anonymous listener and, with it, the captured activity;
    // nulling the stored field then leaves this object holding no views.
    llShouyeView.setOnClickListener(null);
    llShouyeView = null;
    llXuexiView.setOnClickListener(null);
    llXuexiView = null;
    llSpecialView.setOnClickListener(null);
    llSpecialView = null;
    llEzhibuView.setOnClickListener(null);
    llEzhibuView = null;
    llWodeView.setOnClickListener(null);
    llWodeView = null;
  }
}
