/*
 * Binds the add-experience screen's title, two text inputs, image list and title-bar option text
 * to fields of ExperienceAddActivity. It also sends clicks on the option text, back icon and add
 * icon to the activity's onViewClicked(View). The constructor does every lookup and attaches every
 * listener, and unbind reverses all of it, so each instance is bound once and unbound once.
 */
package com.zo.szmudu.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ExperienceAddActivity_ViewBinding implements Unbinder {
  private ExperienceAddActivity target;

  private View txtBarOptionView;
  private View imgBarBackView;
  private View imgAddView;

  @UiThread
  public ExperienceAddActivity_ViewBinding(ExperienceAddActivity target) {
    // The search starts at the window's decor view, so the activity must have called
    // setContentView before binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceAddActivity_ViewBinding(final ExperienceAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // txt_bar_option is looked up once and used twice: as the txtBarOption field and as a click
    // target. The view is also kept in txtBarOptionView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_bar_option, "field 'txtBarOption' and method 'onViewClicked'");
    target.txtBarOption = Utils.castView(view, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
    txtBarOptionView = view;
    // The debouncing listener drops rapid repeat taps. All three targets pass the clicked view
    // along, so one handler receives every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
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
    ExperienceAddActivity target = this.target;
    // Because target is cleared first, a second call throws here instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.recyclerView = null;
    target.txtBarOption = null;

    // Detaching the listeners drops the activity reference they captured, and then the kept view
    // references are released.
    txtBarOptionView.setOnClickListener(null);
    txtBarOptionView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
