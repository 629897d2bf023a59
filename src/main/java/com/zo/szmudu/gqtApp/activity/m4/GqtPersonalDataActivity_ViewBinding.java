/*
 * Binds the personal-data screen's views to fields of a GqtPersonalDataActivity and sends clicks
 * on six views to one handler, using ButterKnife's Unbinder contract. The constructor first fills
 * five display fields of the activity by id. For each clickable view, it then keeps the view in a
 * private field and attaches a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. unbind reverses both steps and may run only once, because target is null
 * after the first call.
 */
package com.zo.szmudu.gqtApp.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtPersonalDataActivity_ViewBinding implements Unbinder {
  private GqtPersonalDataActivity target;

  private View view7f0900e2;

  private View view7f090171;

  private View view7f090190;

  private View view7f090196;

  private View view7f0901ab;

  private View view7f090194;

  @UiThread
  public GqtPersonalDataActivity_ViewBinding(GqtPersonalDataActivity target) {
    // The one-argument form searches the window's decor view, so every bound id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtPersonalDataActivity_ViewBinding(final GqtPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing, construction stops with an error that names
    // the quoted field.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    // Kept so unbind can later detach this listener; the local variable view is reused for every
    // lookup.
    view7f0900e2 = view;
    // Every listener calls the same onViewClicked, and the handler gets the tapped view so it can
    // tell which of the six was pressed; debouncing ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit, "method 'onViewClicked'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    view7f090194 = view;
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
    GqtPersonalDataActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtUnit = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // before the field itself is cleared.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
