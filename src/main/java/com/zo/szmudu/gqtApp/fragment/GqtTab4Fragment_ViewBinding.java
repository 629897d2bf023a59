/*
 * Connects GqtTab4Fragment to its layout. The constructor looks up views in source by id, assigns
 * five view fields on the target, and routes clicks from eight views to target.onViewClicked
 * through debouncing listeners. Each clicked view is kept in a field so unbind can detach its
 * listener and drop the reference. One instance is built per bound view hierarchy, and unbind may
 * run only once; a second call throws.
 */
package com.zo.szmudu.gqtApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtTab4Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private GqtTab4Fragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View llAboutUsView;

  private View llPersonalDataView;

  private View llUpdateView;

  private View llHelpView;

  private View llFeedBackView;

  private View txtExitView;

  private View llShpsView;

  private View llAppExchangeView;

  @UiThread
  public GqtTab4Fragment_ViewBinding(final GqtTab4Fragment target, View source) {
    this.target = target;

    // Scratch reference reused for each click target in turn.
    View view;
    // A required lookup. The quoted description goes into the error raised when the id is missing
    // from source or has another type.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'txtUpdate'", TextView.class);
    // ll_shps is both a field on the target and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_shps, "field 'llShps' and method 'onViewClicked'");
    target.llShps = Utils.castView(view, R.id.ll_shps, "field 'llShps'", LinearLayout.class);
    llShpsView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the later views only feed onViewClicked; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "method 'onViewClicked'");
    llPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onViewClicked'");
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit, "method 'onViewClicked'");
    txtExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_exchange, "method 'onViewClicked'");
    llAppExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind fail fast with the exception below.
    GqtTab4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it holds no views after unbinding.
    target.swipe = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtUpdate = null;
    target.llShps = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the fragment.
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llPersonalDataView.setOnClickListener(null);
    llPersonalDataView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    txtExitView.setOnClickListener(null);
    txtExitView = null;
    llShpsView.setOnClickListener(null);
    llShpsView = null;
    llAppExchangeView.setOnClickListener(null);
    llAppExchangeView = null;
  }
}
