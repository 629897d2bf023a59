/*
 * Binds nine view fields of HelpQaDetailActivity and sends clicks on the submit text and the back
 * icon to its onViewClicked(View). Each field is found by id in the source view and checked
 * against its declared type. The submit view serves as both a field and a click target, so it is
 * found once, cast for the field, and kept for listener removal. unbind nulls the target reference
 * first, then every bound field, then detaches both listeners; calling it again throws
 * IllegalStateException.
 */
package com.zo.szmudu.activity.m4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class HelpQaDetailActivity_ViewBinding implements Unbinder {
  private HelpQaDetailActivity target;

  private View view2131297041;

  private View view2131296482;

  @UiThread
  public HelpQaDetailActivity_ViewBinding(HelpQaDetailActivity target) {
    // The decor view is searched, so this form works only after setContentView has inflated the
    // layout, as the activity's onCreate ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpQaDetailActivity_ViewBinding(final HelpQaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHeadMe = Utils.findRequiredViewAsType(source, R.id.img_head_me, "field 'imgHeadMe'", ImageView.class);
    target.txtNameMe = Utils.findRequiredViewAsType(source, R.id.txt_name_me, "field 'txtNameMe'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edtReply'", EditText.class);
    // The quoted text names both uses of this view, so the error for a missing submit view
    // mentions the field and the click method.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    // The type check is done separately by castView, so the same view is stored as a TextView in
    // the field and as a plain View for later listener removal.
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomReply = Utils.findRequiredViewAsType(source, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    view2131296482 = view;
    // The back icon has no field in the activity; it is only wired for clicks and tracked here for
    // unbind.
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
    // The activity is copied to a local before this.target is cleared, so its fields can still be
    // nulled below.
    HelpQaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.imgHeadMe = null;
    target.txtNameMe = null;
    target.txtCount = null;
    target.txtQuestion = null;
    target.recyclerView = null;
    target.edtReply = null;
    target.txtSubmit = null;
    target.llBottomReply = null;

    // Removing both listeners and dropping the view references leaves this object holding nothing
    // from the layout after unbind.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
