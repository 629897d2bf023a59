/*
 * Connects GqtSayDetailActivity's view fields to the views in its layout and sends back-arrow
 * clicks to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. Each lookup fails with an error
 * naming the field or method when the id is missing or has the wrong type.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtSayDetailActivity_ViewBinding implements Unbinder {
  private GqtSayDetailActivity target;

  /**
   * The back arrow is held only here, not in the activity, so that unbind can remove its listener
   * later.
   */
  private View imgBarBackView;

  @UiThread
  public GqtSayDetailActivity_ViewBinding(GqtSayDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtSayDetailActivity_ViewBinding(final GqtSayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // DebouncingOnClickListener drops further clicks that come in before the first has been
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtSayDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtTitle = null;
    target.txtName = null;
    target.txtContent = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
