/*
 * Connects GqtSayAddActivity's annotated fields to views in its layout and routes clicks on the
 * bar option text, the add icon and the back icon to its onViewClicked. The three clickable views
 * are kept in fields so that unbind can remove their listeners; unbind also nulls every bound
 * field and may run only once.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtSayAddActivity_ViewBinding implements Unbinder {
  private GqtSayAddActivity target;

  private View view2131296964;

  private View view2131296478;

  private View view2131296482;

  @UiThread
  public GqtSayAddActivity_ViewBinding(GqtSayAddActivity target) {
    // Without an explicit source view, the lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtSayAddActivity_ViewBinding(final GqtSayAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    // The option text is both a bound field and a click target, so it is found once, cast to
    // TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_bar_option, "field 'txtBarOption' and method 'onViewClicked'");
    target.txtBarOption = Utils.castView(view, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
    view2131296964 = view;
    // Each debounced listener forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    // The back icon only has a click method, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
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
    GqtSayAddActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.txtBarOption = null;
    target.edtContent = null;
    target.recyclerView = null;
    target.imgAdd = null;
    target.edtTitle = null;

    // Detaching the listeners releases the references they hold to the activity.
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
