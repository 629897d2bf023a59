/*
 * Binds OnlineTestActivity's @BindView fields to views in its layout. The constructor looks up
 * each required id, casts it to the field's widget type and assigns it. The back view and the pass
 * button get debounced click listeners that both call onViewClicked with the clicked view. unbind
 * later nulls every field and detaches both listeners.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class OnlineTestActivity_ViewBinding implements Unbinder {
  private OnlineTestActivity target;

  /**
   * Kept only so unbind can remove the back view's listener; the field below serves the pass
   * button the same way.
   */
  private View view2131296588;

  private View view2131296314;

  @UiThread
  public OnlineTestActivity_ViewBinding(OnlineTestActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTestActivity_ViewBinding(final OnlineTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, naming the field and method in the message, rather than leaving
    // a null field for later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296588 = view;
    // Debouncing discards a second click that comes before the first has been handled, so
    // onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.listviewAnswer = Utils.findRequiredViewAsType(source, R.id.listview_answer, "field 'listviewAnswer'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OnlineTestActivity target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.swipe = null;
    target.ivPass = null;
    target.tvContent = null;
    target.btnPass = null;
    target.llPass = null;
    target.chronometer = null;
    target.listviewAnswer = null;

    // Detaching the listeners removes the views' hold on the activity through the anonymous
    // listener objects.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
