/*
 * Binds ExperiencePersonalActivity's title and list views, and sends back-icon and add-icon clicks
 * to its onViewClicked(View), which branches on the clicked view's id. unbind undoes the binding
 * once, and a second call throws.
 */
package com.zo.szmudu.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ExperiencePersonalActivity_ViewBinding implements Unbinder {
  private ExperiencePersonalActivity target;

  private View imgBarBackView;
  private View imgAddView;

  @UiThread
  public ExperiencePersonalActivity_ViewBinding(ExperiencePersonalActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperiencePersonalActivity_ViewBinding(final ExperiencePersonalActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // Both icons share one debounced handler. The clicked view is passed through, so the activity
    // can tell the two apart.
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
    ExperiencePersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.recyclerView = null;

    // Removing the listeners releases the activity reference they captured, along with the kept
    // view references.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
