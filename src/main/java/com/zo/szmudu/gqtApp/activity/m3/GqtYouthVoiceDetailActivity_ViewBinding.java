/*
 * Binds nine view fields of GqtYouthVoiceDetailActivity to its layout and attaches click listeners
 * to three views. All three listeners call onViewClicked(View) with the clicked view. The submit
 * text and the reply bar are both fields and clickable, so each is looked up once, cast to its
 * field type and stored for its listener. The back arrow is only clickable and is kept just for
 * unbinding. unbind nulls all nine fields and removes all three listeners, and a second call
 * throws.
 */
package com.zo.szmudu.gqtApp.activity.m3;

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

public class GqtYouthVoiceDetailActivity_ViewBinding implements Unbinder {
  private GqtYouthVoiceDetailActivity target;

  /**
   * These three views are held only so unbind can remove their listeners; two of them are also
   * stored in activity fields.
   */
  private View txtSubmitView;

  private View llBottomReplyView;

  private View imgBarBackView;

  @UiThread
  public GqtYouthVoiceDetailActivity_ViewBinding(GqtYouthVoiceDetailActivity target) {
    // The decor view is the window's root, so all ids in the content layout lie under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtYouthVoiceDetailActivity_ViewBinding(final GqtYouthVoiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHeadMe = Utils.findRequiredViewAsType(source, R.id.img_head_me, "field 'imgHeadMe'", ImageView.class);
    target.txtNameMe = Utils.findRequiredViewAsType(source, R.id.txt_name_me, "field 'txtNameMe'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edtReply'", EditText.class);
    // The description names both the field and the method, so an error for a missing id shows
    // every use of that view.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    // castView checks the found view against TextView and, on a mismatch, reports the error with
    // the field name.
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    // The debouncing listener drops clicks that come before the first is handled, so a double tap
    // on submit posts one answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_reply, "field 'llBottomReply' and method 'onViewClicked'");
    // The reply bar must be a LinearLayout to match the activity's field type, otherwise binding
    // fails here.
    target.llBottomReply = Utils.castView(view, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    llBottomReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no activity field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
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
    GqtYouthVoiceDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on views already cleared.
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

    // Removing the listeners drops the anonymous classes' references to the activity once it is
    // unbound.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    llBottomReplyView.setOnClickListener(null);
    llBottomReplyView = null;
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
  }
}
