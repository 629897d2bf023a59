/*
 * Connects a GqtCourseDetailActivity to its layout. The constructor stores the back, title,
 * option, WebView, chronometer and chronometer container views in the activity's fields and routes
 * back-view clicks to onViewClicked(). unbind nulls those fields and detaches the listener, and
 * throws if the bindings were already cleared.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtCourseDetailActivity_ViewBinding implements Unbinder {
  private GqtCourseDetailActivity target;

  private View imgBarBackView;

  @UiThread
  public GqtCourseDetailActivity_ViewBinding(GqtCourseDetailActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtCourseDetailActivity_ViewBinding(final GqtCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored in imgBarBack and given a click listener; the description text
    // names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "field 'imgBarBack' and method 'onViewClicked'");
    target.imgBarBack = Utils.castView(view, R.id.img_bar_back, "field 'imgBarBack'", ImageView.class);
    imgBarBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtBarOption = Utils.findRequiredViewAsType(source, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.chronometerStudy = Utils.findRequiredViewAsType(source, R.id.chronometer_study, "field 'chronometerStudy'", Chronometer.class);
    target.llChronometerStudy = Utils.findRequiredViewAsType(source, R.id.ll_chronometer_study, "field 'llChronometerStudy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBarBack = null;
    target.txtBarTitle = null;
    target.txtBarOption = null;
    target.webView = null;
    target.chronometerStudy = null;
    target.llChronometerStudy = null;

    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
