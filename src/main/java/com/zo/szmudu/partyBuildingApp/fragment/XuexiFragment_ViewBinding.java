/*
 * Connects an XuexiFragment to the views of its inflated layout. The constructor finds each view
 * by resource id in the given root and stores it in the matching fragment field. For twelve of
 * those views it also installs a debouncing click listener that forwards the tapped view to the
 * fragment's onViewClicked. The constructor must run before the fragment touches any bound field,
 * and unbind must then run once: it nulls the fragment fields and detaches every listener through
 * the ...ClickView references kept here. A second unbind throws, because the first one clears the
 * target reference.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.zo.szmudu.utils.autoscroll.AutoScrollView;

/**
 * Holds the fragment until unbind; a null target marks the bindings as already released.
 */
public class XuexiFragment_ViewBinding implements Unbinder {
  private XuexiFragment target;

  /**
   * Each ...ClickView field keeps the view that got a listener, apart from the fragment field, so
   * unbind can still reach it after the fragment fields are nulled.
   */
  private View tvZhuantiMoreClickView;

  private View ivZhuanti01ClickView;

  private View ivZhuanti02ClickView;

  private View llModel01ClickView;

  private View llModel02ClickView;

  private View llModel03ClickView;

  private View llModel04ClickView;

  private View llModel05ClickView;

  private View llModel06ClickView;

  private View llModel07ClickView;

  private View llModel08ClickView;

  private View tvLoginClickView;

  /**
   * Must be called on the main thread with the root of the fragment's layout. If any listed id is
   * absent, or a view has another class than expected, the lookup throws, and the description
   * string names the field and method involved.
   */
  @UiThread
  public XuexiFragment_ViewBinding(final XuexiFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped lookup, so the same reference can be
    // cast into the field and also receive the listener.
    View view;
    // Views without click handling are found and cast in one step.
    target.ivHeadBanner = Utils.findRequiredViewAsType(source, R.id.iv_head_banner, "field 'ivHeadBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanti_more, "field 'tvZhuantiMore' and method 'onViewClicked'");
    target.tvZhuantiMore = Utils.castView(view, R.id.tv_zhuanti_more, "field 'tvZhuantiMore'", TextView.class);
    tvZhuantiMoreClickView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the tapped view, so the fragment has to
        // tell them apart by the view itself, e.g. its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuanti01, "field 'ivZhuanti01' and method 'onViewClicked'");
    target.ivZhuanti01 = Utils.castView(view, R.id.iv_zhuanti01, "field 'ivZhuanti01'", ImageView.class);
    ivZhuanti01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuanti02, "field 'ivZhuanti02' and method 'onViewClicked'");
    target.ivZhuanti02 = Utils.castView(view, R.id.iv_zhuanti02, "field 'ivZhuanti02'", ImageView.class);
    ivZhuanti02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model01, "field 'llModel01' and method 'onViewClicked'");
    target.llModel01 = Utils.castView(view, R.id.ll_model01, "field 'llModel01'", LinearLayout.class);
    llModel01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model02, "field 'llModel02' and method 'onViewClicked'");
    target.llModel02 = Utils.castView(view, R.id.ll_model02, "field 'llModel02'", LinearLayout.class);
    llModel02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model03, "field 'llModel03' and method 'onViewClicked'");
    target.llModel03 = Utils.castView(view, R.id.ll_model03, "field 'llModel03'", LinearLayout.class);
    llModel03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model04, "field 'llModel04' and method 'onViewClicked'");
    target.llModel04 = Utils.castView(view, R.id.ll_model04, "field 'llModel04'", LinearLayout.class);
    llModel04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model05, "field 'llModel05' and method 'onViewClicked'");
    target.llModel05 = Utils.castView(view, R.id.ll_model05, "field 'llModel05'", LinearLayout.class);
    llModel05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model06, "field 'llModel06' and method 'onViewClicked'");
    target.llModel06 = Utils.castView(view, R.id.ll_model06, "field 'llModel06'", LinearLayout.class);
    llModel06ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model07, "field 'llModel07' and method 'onViewClicked'");
    target.llModel07 = Utils.castView(view, R.id.ll_model07, "field 'llModel07'", LinearLayout.class);
    llModel07ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model08, "field 'llModel08' and method 'onViewClicked'");
    target.llModel08 = Utils.castView(view, R.id.ll_model08, "field 'llModel08'", LinearLayout.class);
    llModel08ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scrolling, list and refresh containers are bound without listeners; any behaviour on
    // them is set up by the fragment.
    target.autoScrollview = Utils.findRequiredViewAsType(source, R.id.auto_scrollview, "field 'autoScrollview'", AutoScrollView.class);
    target.svXuexi = Utils.findRequiredViewAsType(source, R.id.sv_xuexi, "field 'svXuexi'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvModule05Count = Utils.findRequiredViewAsType(source, R.id.tv_module05_count, "field 'tvModule05Count'", TextView.class);
    target.tvModule06Count = Utils.findRequiredViewAsType(source, R.id.tv_module06_count, "field 'tvModule06Count'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  /**
   * Annotated so that an override has to call this. It releases the views and listeners so the
   * fragment keeps no references into a destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    XuexiFragment target = this.target;
    // Guards against a second call: the first call cleared target, so a repeat fails loudly
    // instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must not
    // rely on them.
    target.ivHeadBanner = null;
    target.tvZhuantiMore = null;
    target.ivZhuanti01 = null;
    target.ivZhuanti02 = null;
    target.llModel01 = null;
    target.llModel02 = null;
    target.llModel03 = null;
    target.llModel04 = null;
    target.llModel05 = null;
    target.llModel06 = null;
    target.llModel07 = null;
    target.llModel08 = null;
    target.autoScrollview = null;
    target.svXuexi = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.recyclerView = null;
    target.tvModule05Count = null;
    target.tvModule06Count = null;
    target.swipe = null;

    // Detaching matters because each listener captures the fragment; left on the view, it would
    // keep the fragment reachable for as long as the view lives.
    tvZhuantiMoreClickView.setOnClickListener(null);
    tvZhuantiMoreClickView = null;
    ivZhuanti01ClickView.setOnClickListener(null);
    ivZhuanti01ClickView = null;
    ivZhuanti02ClickView.setOnClickListener(null);
    ivZhuanti02ClickView = null;
    llModel01ClickView.setOnClickListener(null);
    llModel01ClickView = null;
    llModel02ClickView.setOnClickListener(null);
    llModel02ClickView = null;
    llModel03ClickView.setOnClickListener(null);
    llModel03ClickView = null;
    llModel04ClickView.setOnClickListener(null);
    llModel04ClickView = null;
    llModel05ClickView.setOnClickListener(null);
    llModel05ClickView = null;
    llModel06ClickView.setOnClickListener(null);
    llModel06ClickView = null;
    llModel07ClickView.setOnClickListener(null);
    llModel07ClickView = null;
    llModel08ClickView.setOnClickListener(null);
    llModel08ClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
