/*
 * Binds LearningMetraDetailActivity's title text, web view, study chronometer and title-bar option
 * text to its fields. It also sends clicks on the option text and back icon to the activity's
 * onViewClicked(View). All lookups and listeners are set in the constructor. unbind nulls the four
 * fields, detaches both listeners, and can run only once.
 */
package com.zo.szmudu.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class LearningMetraDetailActivity_ViewBinding implements Unbinder {
  private LearningMetraDetailActivity target;

  private View txtBarOptionView;
  private View imgBarBackView;

  @UiThread
  public LearningMetraDetailActivity_ViewBinding(LearningMetraDetailActivity target) {
    // The decor view is the search root, so setContentView must run before binding. Any required
    // id that is absent fails immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningMetraDetailActivity_ViewBinding(final LearningMetraDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.chronometerStudy = Utils.findRequiredViewAsType(source, R.id.chronometer_study, "field 'chronometerStudy'", Chronometer.class);
    // The option text is both a field and a click target, so one lookup feeds both the typed cast
    // and the view reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.txt_bar_option, "field 'txtBarOption' and method 'onViewClicked'");
    target.txtBarOption = Utils.castView(view, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
    txtBarOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // The back icon gets the same handler as the option text and passes the clicked view, so the
    // handler can tell which of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningMetraDetailActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeat unbind throws instead of
    // reaching the view references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.webView = null;
    target.chronometerStudy = null;
    target.txtBarOption = null;

    txtBarOptionView.setOnClickListener(null);
    txtBarOptionView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
