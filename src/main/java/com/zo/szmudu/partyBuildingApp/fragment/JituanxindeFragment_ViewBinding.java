/*
 * Connects JituanxindeFragment's fields to views in a given layout and routes the publish button's
 * clicks to its onViewClicked, and unbind undoes all of it. ButterKnife.bind returns this object
 * as the fragment's Unbinder.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class JituanxindeFragment_ViewBinding implements Unbinder {
  private JituanxindeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View view7f090138;

  @UiThread
  public JituanxindeFragment_ViewBinding(final JituanxindeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Each lookup throws, naming the field, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    view7f090138 = view;
    // A debounced listener whose clicks reach onViewClicked through the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JituanxindeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.btnFabu = null;

    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
