/*
 * Finds the title text and the WebView in the activity's view tree, stores them in the activity's
 * fields, and wires the back image to onViewClicked(), which takes no argument. The constructor
 * must finish before the activity uses those fields. unbind clears both fields and the listener,
 * and throws if called a second time.
 */
package com.zo.szmudu.gqtApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtWebViewActivity_ViewBinding implements Unbinder {
  private GqtWebViewActivity target;

  /**
   * Kept only so unbind can remove the back image's listener; the activity has no field for it.
   */
  private View imgBarBackView;

  @UiThread
  public GqtWebViewActivity_ViewBinding(GqtWebViewActivity target) {
    // The decor view is the search root, so the ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtWebViewActivity_ViewBinding(final GqtWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtWebViewActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    // Once webView is null, the activity's back handlers take their null branch.
    target.webView = null;

    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
