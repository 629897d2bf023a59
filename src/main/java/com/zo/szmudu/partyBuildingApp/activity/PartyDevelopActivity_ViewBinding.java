/*
 * Binds PartyDevelopActivity's back row, title, list and refresh views to its annotated fields by
 * id, and routes back-row clicks to onViewClicked. The activity's ButterKnife.bind(this) call
 * creates it, and unbind clears the same fields and the listener.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PartyDevelopActivity_ViewBinding implements Unbinder {
  private PartyDevelopActivity target;

  private View llBackView;

  @UiThread
  public PartyDevelopActivity_ViewBinding(PartyDevelopActivity target) {
    // Looks up every id under the window's decor view, that is the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDevelopActivity_ViewBinding(final PartyDevelopActivity target, View source) {
    this.target = target;

    View view;
    // Each bound id is required; a missing view throws with the given field description.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Back-row clicks reach onViewClicked through a debouncing listener, and that method finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDevelopActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;

    // Detaching the listener stops the back row from calling into the activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
