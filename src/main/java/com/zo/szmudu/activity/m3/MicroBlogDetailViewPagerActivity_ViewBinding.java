/*
 * Fills MicroBlogDetailViewPagerActivity's ten annotated view fields by id from the source view.
 * It also wires the back and submit views to onViewClicked through debouncing click listeners.
 * unbind nulls those fields and detaches both listeners, and it throws if called again because
 * target is cleared on the first call. The one-argument constructor searches the window's decor
 * view.
 */
package com.zo.szmudu.activity.m3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.zo.szmudu.R;

public class MicroBlogDetailViewPagerActivity_ViewBinding implements Unbinder {
  private MicroBlogDetailViewPagerActivity target;

  /**
   * Kept only so unbind can remove their listeners; neither view has a field in the activity.
   */
  private View imgBarBackView;
  private View txtSubmitView;

  @UiThread
  public MicroBlogDetailViewPagerActivity_ViewBinding(MicroBlogDetailViewPagerActivity target) {
    // Starting from the decor view lets every view in the activity's content be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroBlogDetailViewPagerActivity_ViewBinding(final MicroBlogDetailViewPagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description, if the id is
    // missing or the view is not of the given class.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'nineGrid'", NineGridView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edtReply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edtReply'", EditText.class);
    target.llBottomReply = Utils.findRequiredViewAsType(source, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    // The back view is looked up only to attach a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
    imgBarBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on back or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Without debouncing, a fast double tap on submit could send the same reply twice.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClicked'");
    txtSubmitView = view;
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
    MicroBlogDetailViewPagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that touches them
    // after unbind would fail with a NullPointerException.
    target.txtBarTitle = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtContent = null;
    target.nineGrid = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.edtReply = null;
    target.llBottomReply = null;

    // Listeners are cleared before the view references are dropped, so the views no longer point
    // back to the activity.
    imgBarBackView.setOnClickListener(null);
    imgBarBackView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
