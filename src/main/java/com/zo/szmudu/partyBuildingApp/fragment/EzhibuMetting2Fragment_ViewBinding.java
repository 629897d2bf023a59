/*
 * Binds EzhibuMetting2Fragment's SwipeRefreshLayout and RecyclerView from its inflated layout into
 * the fragment's fields. unbind clears them and may run once.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class EzhibuMetting2Fragment_ViewBinding implements Unbinder {
  private EzhibuMetting2Fragment target;

  /**
   * The swipe view is bound first, then the list. A missing id under the source fails with the
   * quoted field description.
   */
  @UiThread
  public EzhibuMetting2Fragment_ViewBinding(final EzhibuMetting2Fragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target shows that bindings were already cleared, so a repeat call throws
    // IllegalStateException.
    EzhibuMetting2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
  }
}
