/*
 * Binds EventPeopleListActivity's title and RecyclerView fields by id and sends clicks on the back
 * icon to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it throws if called a second time.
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

public class EventPeopleListActivity_ViewBinding implements Unbinder {
  private EventPeopleListActivity target;

  /**
   * Kept so unbind can detach the listener, because the back icon has no field on the activity.
   */
  private View imgBarBackView;

  @UiThread
  public EventPeopleListActivity_ViewBinding(EventPeopleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPeopleListActivity_ViewBinding(final EventPeopleListActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    // Binding fails at once if the layout has no view with id recyclerView, or if that view is not
    // a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    EventPeopleListActivity target = this.target;
    // Once target is null, a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
