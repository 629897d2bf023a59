/*
 * Connects Tab2Fragment's annotated view fields and its onViewClicked handler to the views of the
 * inflated layout, and later undoes that connection. The constructor looks up each required id and
 * assigns the view to the fragment's field. Six clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked, and those views are kept in the bound fields. unbind nulls the
 * fragment's view fields, removes the listeners, and throws if it is called a second time.
 */
package com.zo.szmudu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;
import com.zo.szmudu.utils.autoscroll.AutoScrollView;

public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so that a second call can detect that the bindings were already cleared.
   */
  private Tab2Fragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; four of them have no field
   * in the fragment at all.
   */
  private View boundImgProblems;

  private View boundImgProblems2;

  private View boundXxzl;

  private View boundXdth;

  private View boundXxph;

  private View boundStudyRecord;

  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw when the id is missing from the layout, so every id
    // bound here must exist in fragment_tab2.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_problems, "field 'imgProblems' and method 'onViewClicked'");
    target.imgProblems = Utils.castView(view, R.id.img_problems, "field 'imgProblems'", ImageView.class);
    boundImgProblems = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.autoScrollview = Utils.findRequiredViewAsType(source, R.id.auto_scrollview, "field 'autoScrollview'", AutoScrollView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llQuestionYdt = Utils.findRequiredViewAsType(source, R.id.ll_question_ydt, "field 'llQuestionYdt'", LinearLayout.class);
    target.txtQuestion2 = Utils.findRequiredViewAsType(source, R.id.txt_question2, "field 'txtQuestion2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_problems2, "field 'imgProblems2' and method 'onViewClicked'");
    target.imgProblems2 = Utils.castView(view, R.id.img_problems2, "field 'imgProblems2'", ImageView.class);
    boundImgProblems2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuestionQdt = Utils.findRequiredViewAsType(source, R.id.ll_question_qdt, "field 'llQuestionQdt'", LinearLayout.class);
    // These four rows have no fragment field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_xxzl, "method 'onViewClicked'");
    boundXxzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdth, "method 'onViewClicked'");
    boundXdth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxph, "method 'onViewClicked'");
    boundXxph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_record, "method 'onViewClicked'");
    boundStudyRecord = view;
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
    Tab2Fragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's HTTP callbacks test for these nulls when a reply arrives after the view is
    // gone.
    target.txtBarTitle = null;
    target.imgProblems = null;
    target.recyclerView = null;
    target.autoScrollview = null;
    target.swipe = null;
    target.txtQuestion = null;
    target.txtAnswer = null;
    target.llAnswer = null;
    target.llQuestionYdt = null;
    target.txtQuestion2 = null;
    target.imgProblems2 = null;
    target.llQuestionQdt = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the fragment.
    boundImgProblems.setOnClickListener(null);
    boundImgProblems = null;
    boundImgProblems2.setOnClickListener(null);
    boundImgProblems2 = null;
    boundXxzl.setOnClickListener(null);
    boundXxzl = null;
    boundXdth.setOnClickListener(null);
    boundXdth = null;
    boundXxph.setOnClickListener(null);
    boundXxph = null;
    boundStudyRecord.setOnClickListener(null);
    boundStudyRecord = null;
  }
}
