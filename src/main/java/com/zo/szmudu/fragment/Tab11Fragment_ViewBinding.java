/*
 * Butter Knife view binding for Tab11Fragment: the constructor looks up four views by id and
 * assigns them to the fragment's fields, then gives each of eight shortcut views a debounced click
 * listener that calls onViewClicked. Each clickable view is kept in a field so unbind can detach
 * its listener later. unbind works once: it clears the target reference first, so a second call
 * throws IllegalStateException, then nulls the fragment's fields and the stored views.
 */
package com.zo.szmudu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zo.szmudu.R;

public class Tab11Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private Tab11Fragment target;

  /**
   * This field and the seven like it each hold one clickable view, so unbind can remove its
   * listener.
   */
  private View view2131296614;

  private View view2131296702;

  private View view2131296628;

  private View view2131296703;

  private View view2131296633;

  private View view2131296687;

  private View view2131296600;

  private View view2131296699;

  @UiThread
  public Tab11Fragment_ViewBinding(final Tab11Fragment target, View source) {
    this.target = target;

    // Reused for each lookup; the value is copied into its own field before the next lookup
    // overwrites it.
    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_fltt, "method 'onViewClicked'");
    view2131296614 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter rather than this.target, so the call still reaches
        // the fragment after this.target is cleared.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjfl, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jcfc, "method 'onViewClicked'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zmjt, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgfc, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wqga, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cxcy, "method 'onViewClicked'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdpt, "method 'onViewClicked'");
    view2131296699 = view;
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
    Tab11Fragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields lets code such as the refresh callback detect a destroyed view
    // by a null check.
    target.txtBarTitle = null;
    target.recyclerView = null;
    target.swipe = null;
    target.banner = null;

    // Removing each listener drops the view's reference to the fragment held by the listener,
    // after which the stored view itself is released.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
