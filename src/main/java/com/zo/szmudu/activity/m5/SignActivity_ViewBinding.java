/*
 * Binds SignActivity to its layout. The constructor finds the title, the sign button, and the
 * count and date views of six days by id, and stores them in the activity's fields. It also sends
 * clicks on the sign button and the back arrow to onViewClicked. The single-argument constructor
 * searches the activity's window decor view. unbind must come after binding and only once; it
 * nulls every field and detaches both listeners.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept apart from target.txtSign so the listener can still be removed after the activity's
   * fields are cleared.
   */
  private View txtSignView;

  private View imgBarBackView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    // The sign view is a field and also a click target, so it is fetched once as a View, cast into
    // the txtSign field and then given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_sign, "field 'txtSign' and method 'onViewClicked'");
    target.txtSign = Utils.castView(view, R.id.txt_sign, "field 'txtSign'", TextView.class);
    txtSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each count and date pair is one day slot, which setSignList fills in order from list
    // positions 0 to 5.
    target.txtDate1Count = Utils.findRequiredViewAsType(source, R.id.txt_date1_count, "field 'txtDate1Count'", TextView.class);
    target.txtDate1 = Utils.findRequiredViewAsType(source, R.id.txt_date1, "field 'txtDate1'", TextView.class);
    target.txtDate2Count = Utils.findRequiredViewAsType(source, R.id.txt_date2_count, "field 'txtDate2Count'", TextView.class);
    target.txtDate2 = Utils.findRequiredViewAsType(source, R.id.txt_date2, "field 'txtDate2'", TextView.class);
    target.txtDate3Count = Utils.findRequiredViewAsType(source, R.id.txt_date3_count, "field 'txtDate3Count'", TextView.class);
    target.txtDate3 = Utils.findRequiredViewAsType(source, R.id.txt_date3, "field 'txtDate3'", TextView.class);
    target.txtDate4Count = Utils.findRequiredViewAsType(source, R.id.txt_date4_count, "field 'txtDate4Count'", TextView.class);
    target.txtDate4 = Utils.findRequiredViewAsType(source, R.id.txt_date4, "field 'txtDate4'", TextView.class);
    target.txtDate5Count = Utils.findRequiredViewAsType(source, R.id.txt_date5_count, "field 'txtDate5Count'", TextView.class);
    target.txtDate5 = Utils.findRequiredViewAsType(source, R.id.txt_date5, "field 'txtDate5'", TextView.class);
    target.txtDate6Count = Utils.findRequiredViewAsType(source, R.id.txt_date6_count, "field 'txtDate6Count'", TextView.class);
    target.txtDate6 = Utils.findRequiredViewAsType(source, R.id.txt_date6, "field 'txtDate6'", TextView.class);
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
    SignActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtSign = null;
    target.txtDate1Count = null;
    target.txtDate1 = null;
    target.txtDate2Count = null;
    target.txtDate2 = null;
    target.txtDate3Count = null;
    target.txtDate3 = null;
    target.txtDate4Count = null;
    target.txtDate4 = null;
    target.txtDate5Count = null;
    target.txtDate5 = null;
    target.txtDate6Count = null;
    target.txtDate6 = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    txtSignView.setOnClickListener(null);
    txtSignView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
