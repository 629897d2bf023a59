/*
 * Connects Tab5Fragment's annotated fields and click handler to views of its inflated layout. The
 * constructor looks up each view by id and fails with the quoted description if one is missing. It
 * assigns five fragment fields and attaches debouncing listeners to fifteen views, all forwarding
 * to onViewClicked, keeping its own references to those views. unbind reverses this once: it nulls
 * the fragment's fields and detaches every listener.
 */
package com.zo.szmudu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class Tab5Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private Tab5Fragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View imgHeadView;
  private View txtNameView;
  private View llQdView;
  private View llJfphView;
  private View llXhglView;
  private View llJfglView;
  private View llJfscView;
  private View llZxxxView;
  private View llXxzxView;
  private View llZxsjView;
  private View llSybzView;
  private View llGywmView;
  private View llExitView;
  private View llXzzxView;
  private View llAppExchangeView;

  @UiThread
  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap cannot run a
    // branch of onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler only get a typed lookup and no stored reference, since there
    // is no listener to remove later.
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'txtUpdate'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Menu rows are clickable only; they are not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_qd, "method 'onViewClicked'");
    llQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfph, "method 'onViewClicked'");
    llJfphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhgl, "method 'onViewClicked'");
    llXhglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfgl, "method 'onViewClicked'");
    llJfglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jfsc, "method 'onViewClicked'");
    llJfscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxxx, "method 'onViewClicked'");
    llZxxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxzx, "method 'onViewClicked'");
    llXxzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxsj, "method 'onViewClicked'");
    llZxsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sybz, "method 'onViewClicked'");
    llSybzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gywm, "method 'onViewClicked'");
    llGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzzx, "method 'onViewClicked'");
    llXzzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_exchange, "method 'onViewClicked'");
    llAppExchangeView = view;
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
    Tab5Fragment target = this.target;
    // A second call throws; the fragment's onDestroyView calls unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails fast at the check above.
    this.target = null;

    // Nulling these fields is what the fragment's network callbacks detect as a destroyed view.
    target.imgHead = null;
    target.txtName = null;
    target.txtPoints = null;
    target.txtUpdate = null;
    target.swipe = null;

    // Removing each listener drops the view's reference to the fragment held through the anonymous
    // listener.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    llQdView.setOnClickListener(null);
    llQdView = null;
    llJfphView.setOnClickListener(null);
    llJfphView = null;
    llXhglView.setOnClickListener(null);
    llXhglView = null;
    llJfglView.setOnClickListener(null);
    llJfglView = null;
    llJfscView.setOnClickListener(null);
    llJfscView = null;
    llZxxxView.setOnClickListener(null);
    llZxxxView = null;
    llXxzxView.setOnClickListener(null);
    llXxzxView = null;
    llZxsjView.setOnClickListener(null);
    llZxsjView = null;
    llSybzView.setOnClickListener(null);
    llSybzView = null;
    llGywmView.setOnClickListener(null);
    llGywmView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llXzzxView.setOnClickListener(null);
    llXzzxView = null;
    llAppExchangeView.setOnClickListener(null);
    llAppExchangeView = null;
  }
}
