/*
 * Connects AddFreeShowActivity to its layout. Each bound field is looked up by id in a root view
 * and cast to its declared type. The five clickable views get listeners that all forward to
 * onViewClicked, which switches on the view id. Those five views are also kept in fields so unbind
 * can detach their listeners and clear every reference. unbind may run only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.louisgeek.dropdownviewlib.DropDownView;
import com.zo.szmudu.R;

public class AddFreeShowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A second unbind finds it null and throws.
   */
  private AddFreeShowActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296588;

  private View view2131296678;

  private View view2131296531;

  private View view2131296479;

  private View view2131296480;

  @UiThread
  public AddFreeShowActivity_ViewBinding(AddFreeShowActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFreeShowActivity_ViewBinding(final AddFreeShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id,
    // so a missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296588 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up, because the activity reacts to no clicks on them.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropView = Utils.findRequiredViewAsType(source, R.id.dropView, "field 'dropView'", DropDownView.class);
    view = Utils.findRequiredView(source, R.id.img_audio_add, "field 'imgAudioAdd' and method 'onViewClicked'");
    target.imgAudioAdd = Utils.castView(view, R.id.img_audio_add, "field 'imgAudioAdd'", ImageView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_delete, "field 'imgAudioDelete' and method 'onViewClicked'");
    target.imgAudioDelete = Utils.castView(view, R.id.img_audio_delete, "field 'imgAudioDelete'", ImageView.class);
    view2131296480 = view;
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
    AddFreeShowActivity target = this.target;
    // Guards against unbinding twice, because every reference below is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llSubmit = null;
    target.etContent = null;
    target.recyclerView = null;
    target.ivAdd = null;
    target.dropView = null;
    target.imgAudioAdd = null;
    target.imgAudioDelete = null;

    // Removing the listeners drops the views' hold on the activity before the references are
    // nulled.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
