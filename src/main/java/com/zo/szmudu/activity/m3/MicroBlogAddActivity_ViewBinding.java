/*
 * Connects MicroBlogAddActivity's annotated fields and its click handler to the views of the
 * inflated layout. The constructor looks up each view by id under the source view and assigns it
 * to the matching activity field. The option, back and add views are routed to onViewClicked
 * through debouncing listeners, and unbind clears the fields and listeners again.
 */
package com.zo.szmudu.activity.m3;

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

public class MicroBlogAddActivity_ViewBinding implements Unbinder {
  private MicroBlogAddActivity target;

  /**
   * These views are kept so unbind can detach their listeners; the back and add views have no
   * field in the activity.
   */
  private View txtBarOptionView;
  private View imgBarBackView;
  private View imgAddView;

  @UiThread
  public MicroBlogAddActivity_ViewBinding(MicroBlogAddActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroBlogAddActivity_ViewBinding(final MicroBlogAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    // Throws IllegalStateException with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.txt_bar_option, "field 'txtBarOption' and method 'onViewClicked'");
    target.txtBarOption = Utils.castView(view, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
    txtBarOptionView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap on publish calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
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
    MicroBlogAddActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running on
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtBarOption = null;
    target.edtContent = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    txtBarOptionView.setOnClickListener(null);
    txtBarOptionView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
