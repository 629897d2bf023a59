/*
 * Connects DownloadActivity's title and list fields, and its back-button handler, to views in a
 * layout, and undoes those links on unbind.
 */
package com.zo.szmudu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View viewImgBarBack;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // The one-argument form looks up views in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has the wrong type. The string names the
    // field in that error.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    viewImgBarBack = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
    DownloadActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    // Clearing the listener stops the view from keeping a reference to the activity through the
    // handler.
    viewImgBarBack.setOnClickListener(null);
    viewImgBarBack = null;
  }
}
