/*
 * Attaches PointsMallDetailActivity to its layout. The constructor finds seven views by id,
 * assigns them to the activity's fields, and routes clicks on the submit button and the back arrow
 * to onViewClicked. When only the activity is passed, its window decor view is the search root.
 * unbind clears the fields and both listeners, and throws if it runs a second time.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PointsMallDetailActivity_ViewBinding implements Unbinder {
  private PointsMallDetailActivity target;

  /**
   * Holds the submit button as a plain View so unbind can remove its listener after the activity's
   * btnSubmit field has been nulled.
   */
  private View btnSubmitView;

  private View imgBarBackView;

  @UiThread
  public PointsMallDetailActivity_ViewBinding(PointsMallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsMallDetailActivity_ViewBinding(final PointsMallDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The submit button is both a field and a click target, so it is found once as a View and then
    // cast to Button; the cast throws if the layout uses another view type.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    PointsMallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgGood = null;
    target.txtTitle = null;
    target.txtPoints = null;
    target.txtCount = null;
    target.webView = null;
    target.btnSubmit = null;

    // Removing the listener drops the reference the anonymous listener holds from the view back to
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
