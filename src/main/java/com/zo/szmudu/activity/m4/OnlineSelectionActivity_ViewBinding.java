/*
 * Connects OnlineSelectionActivity to its layout by assigning the title text and list view and
 * hooking the back icon's clicks to onViewClicked. unbind undoes each of these steps.
 * findRequiredViewAsType and findRequiredView throw if an id is missing or a view has the wrong
 * type, so the layout must contain all three ids.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class OnlineSelectionActivity_ViewBinding implements Unbinder {
  private OnlineSelectionActivity target;

  private View viewImgBarBack;

  @UiThread
  public OnlineSelectionActivity_ViewBinding(OnlineSelectionActivity target) {
    // The decor view is used as the search root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineSelectionActivity_ViewBinding(final OnlineSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one burst of
    // taps finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineSelectionActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
