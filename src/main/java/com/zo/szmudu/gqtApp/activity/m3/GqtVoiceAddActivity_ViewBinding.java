/*
 * Connects GqtVoiceAddActivity's title and edit fields to its layout and wires two clickable
 * views, the back arrow and the submit button. Both listeners call the same onViewClicked(View)
 * and pass the clicked view, whose id the activity switches on. unbind clears the fields and both
 * listeners, and may be called only once.
 */
package com.zo.szmudu.gqtApp.activity.m3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtVoiceAddActivity_ViewBinding implements Unbinder {
  private GqtVoiceAddActivity target;

  /**
   * The two clickable views are kept here only so unbind can take their listeners off.
   */
  private View imgBarBackView;

  private View btnSubmitView;

  @UiThread
  public GqtVoiceAddActivity_ViewBinding(GqtVoiceAddActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtVoiceAddActivity_ViewBinding(final GqtVoiceAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // Debouncing drops a second click that comes before the first is handled, so one fast double
    // tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked tells back from submit by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    GqtVoiceAddActivity target = this.target;
    // A second unbind call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.edtContent = null;

    // Clearing the listeners removes the anonymous classes' references to the activity.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
