/*
 * Connects EventDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under the source view, stores it on the activity, and
 * attaches a debouncing click listener that calls onViewClicked for the submit button, scan icon,
 * back icon and people-list row. unbind reverses this by clearing the activity's view fields and
 * detaching those four listeners, and it may run only once.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EventDetailActivity target;

  /**
   * The four clickable views are kept here because the back icon and people row have no field on
   * the activity, yet unbind must still remove their listeners.
   */
  private View btnSubmitView;

  private View imgBarRightView;

  private View imgBarBackView;

  private View llMorePeopleView;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time rather than later.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDepName = Utils.findRequiredViewAsType(source, R.id.txt_dep_name, "field 'txtDepName'", TextView.class);
    target.txtTimeBegin = Utils.findRequiredViewAsType(source, R.id.txt_time_begin, "field 'txtTimeBegin'", TextView.class);
    target.txtCountReg = Utils.findRequiredViewAsType(source, R.id.txt_count_reg, "field 'txtCountReg'", TextView.class);
    target.txtEventState = Utils.findRequiredViewAsType(source, R.id.txt_event_state, "field 'txtEventState'", TextView.class);
    target.txtCountRegMax = Utils.findRequiredViewAsType(source, R.id.txt_count_reg_max, "field 'txtCountRegMax'", TextView.class);
    target.txtEventType = Utils.findRequiredViewAsType(source, R.id.txt_event_type, "field 'txtEventType'", TextView.class);
    target.txtRequest = Utils.findRequiredViewAsType(source, R.id.txt_request, "field 'txtRequest'", TextView.class);
    target.txtTimeBeginReg = Utils.findRequiredViewAsType(source, R.id.txt_time_begin_reg, "field 'txtTimeBeginReg'", TextView.class);
    target.txtTimeEndReg = Utils.findRequiredViewAsType(source, R.id.txt_time_end_reg, "field 'txtTimeEndReg'", TextView.class);
    target.txtTimeBeginAtt = Utils.findRequiredViewAsType(source, R.id.txt_time_begin_att, "field 'txtTimeBeginAtt'", TextView.class);
    target.txtTimeEndAtt = Utils.findRequiredViewAsType(source, R.id.txt_time_end_att, "field 'txtTimeEndAtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // which limits duplicate registration requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight' and method 'onViewClicked'");
    target.imgBarRight = Utils.castView(view, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
    imgBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon and people row have no field on the activity, so only their listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_people, "method 'onViewClicked'");
    llMorePeopleView = view;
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
    EventDetailActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtTitle = null;
    target.txtAddress = null;
    target.txtDepName = null;
    target.txtTimeBegin = null;
    target.txtCountReg = null;
    target.txtEventState = null;
    target.txtCountRegMax = null;
    target.txtEventType = null;
    target.txtRequest = null;
    target.txtTimeBeginReg = null;
    target.txtTimeEndReg = null;
    target.txtTimeBeginAtt = null;
    target.txtTimeEndAtt = null;
    target.btnSubmit = null;
    target.imgBarRight = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding a reference to it.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgBarRightView.setOnClickListener(null);
    imgBarRightView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    llMorePeopleView.setOnClickListener(null);
    llMorePeopleView = null;
  }
}
