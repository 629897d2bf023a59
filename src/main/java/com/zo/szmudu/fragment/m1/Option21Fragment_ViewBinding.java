/*
 * Binds Option21Fragment's web view from the root view at construction and sets it back to null on
 * unbind.
 */
package com.zo.szmudu.fragment.m1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Option21Fragment_ViewBinding implements Unbinder {
  private Option21Fragment target;

  @UiThread
  public Option21Fragment_ViewBinding(final Option21Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Option21Fragment target = this.target;
    // Guards against a repeated unbind: the target reference is cleared below, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
