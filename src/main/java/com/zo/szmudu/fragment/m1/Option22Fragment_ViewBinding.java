/*
 * Fills Option22Fragment's recyclerView field from the root view when constructed and nulls it in
 * unbind.
 */
package com.zo.szmudu.fragment.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Option22Fragment_ViewBinding implements Unbinder {
  private Option22Fragment target;

  @UiThread
  public Option22Fragment_ViewBinding(final Option22Fragment target, View source) {
    this.target = target;

    // Throws, with the field name in the message, if the layout has no view of type RecyclerView
    // under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Option22Fragment target = this.target;
    // Only one unbind is allowed per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
