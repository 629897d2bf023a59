/*
 * Finds the views of a WodeFragment layout by id, stores them in the fragment's fields, and sends
 * clicks from many of them to the one target.onViewClicked, which tells them apart by the view
 * passed in. The constructor uses required lookups, so the layout must contain every id listed.
 * Clickable views are also kept in private fields here, only so that unbind can detach their
 * listeners. unbind nulls the fragment's fields, removes the listeners, and may run only once.
 */
package com.zo.szmudu.partyBuildingApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, and a second unbind is detected by that
   * null.
   */
  private WodeFragment target;

  /**
   * This and the following view fields exist only so that unbind can remove click listeners; the
   * fragment's own fields are cleared separately.
   */
  private View ivHuizhangView;

  private View llGerenziliaoView;

  private View llGerenrongyuView;

  private View llGuanxizhuanyiView;

  private View llGuanxidiaoliView;

  private View llShoujianxiangView;

  private View llCleanView;

  private View llYijianfankuiView;

  private View llBanshizhinanView;

  private View llBanbenshengjiView;

  private View llGuanyuwomenView;

  private View tvLoginView;

  private View llExitView;

  private View llXiazaiView;

  private View llAppExchangeView;

  private View llZhibupaimingView;

  private View llJituanpaimingView;

  private View llWodejifenView;

  /**
   * Clickable view found by a raw numeric id; it has no matching fragment field and is kept only
   * so its listener can be cleared.
   */
  private View view2131296655;

  @UiThread
  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    // Temporary reused for each view that gets both a fragment field and a click listener.
    View view;
    // Views that only display data are looked up and cast in one step and get no listener.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The description names both the field and the method, so a missing-id error points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener suppresses clicks arriving before it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image, name, motto, unit and the three ranking and points texts are display-only.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZuoyouming = Utils.findRequiredViewAsType(source, R.id.tv_zuoyouming, "field 'tvZuoyouming'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvZhibupaiming = Utils.findRequiredViewAsType(source, R.id.tv_zhibupaiming, "field 'tvZhibupaiming'", TextView.class);
    target.tvJituanpaiming = Utils.findRequiredViewAsType(source, R.id.tv_jituanpaiming, "field 'tvJituanpaiming'", TextView.class);
    target.tvWodejifen = Utils.findRequiredViewAsType(source, R.id.tv_wodejifen, "field 'tvWodejifen'", TextView.class);
    // The branch ranking, group ranking and points rows all route to the same handler; the
    // fragment must distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.ll_zhibupaiming, "field 'llZhibupaiming' and method 'onViewClicked'");
    target.llZhibupaiming = Utils.castView(view, R.id.ll_zhibupaiming, "field 'llZhibupaiming'", LinearLayout.class);
    llZhibupaimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jituanpaiming, "field 'llJituanpaiming' and method 'onViewClicked'");
    target.llJituanpaiming = Utils.castView(view, R.id.ll_jituanpaiming, "field 'llJituanpaiming'", LinearLayout.class);
    llJituanpaimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wodejifen, "field 'llWodejifen' and method 'onViewClicked'");
    target.llWodejifen = Utils.castView(view, R.id.ll_wodejifen, "field 'llWodejifen'", LinearLayout.class);
    llWodejifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each menu row below follows the same steps: required lookup, cast into the fragment field,
    // keep a reference for unbind, attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_shoujianxiang, "field 'llShoujianxiang' and method 'onViewClicked'");
    target.llShoujianxiang = Utils.castView(view, R.id.ll_shoujianxiang, "field 'llShoujianxiang'", LinearLayout.class);
    llShoujianxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onViewClicked'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banshizhinan, "field 'llBanshizhinan' and method 'onViewClicked'");
    target.llBanshizhinan = Utils.castView(view, R.id.ll_banshizhinan, "field 'llBanshizhinan'", LinearLayout.class);
    llBanshizhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanyuwomen, "field 'llGuanyuwomen' and method 'onViewClicked'");
    target.llGuanyuwomen = Utils.castView(view, R.id.ll_guanyuwomen, "field 'llGuanyuwomen'", LinearLayout.class);
    llGuanyuwomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onViewClicked'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text placed between the clickable rows.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // The badge image is clickable as well as stored in a field.
    view = Utils.findRequiredView(source, R.id.iv_huizhang, "field 'ivHuizhang' and method 'onViewClicked'");
    target.ivHuizhang = Utils.castView(view, R.id.iv_huizhang, "field 'ivHuizhang'", ImageView.class);
    ivHuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banbenshengji, "field 'llBanbenshengji' and method 'onViewClicked'");
    target.llBanbenshengji = Utils.castView(view, R.id.ll_banbenshengji, "field 'llBanbenshengji'", LinearLayout.class);
    llBanbenshengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field tvBanben is bound to id tv_banbe; renaming either the id or the field must keep this
    // pairing.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banbe, "field 'tvBanben'", TextView.class);
    // The message dot and scroll view are stored for the fragment's own use; no listener is
    // attached.
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_yijianfankui, "field 'llYijianfankui' and method 'onViewClicked'");
    target.llYijianfankui = Utils.castView(view, R.id.ll_yijianfankui, "field 'llYijianfankui'", LinearLayout.class);
    llYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanxizhuanyi, "field 'llGuanxizhuanyi' and method 'onViewClicked'");
    target.llGuanxizhuanyi = Utils.castView(view, R.id.ll_guanxizhuanyi, "field 'llGuanxizhuanyi'", LinearLayout.class);
    llGuanxizhuanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanxidiaoli, "field 'llGuanxidiaoli' and method 'onViewClicked'");
    target.llGuanxidiaoli = Utils.castView(view, R.id.ll_guanxidiaoli, "field 'llGuanxidiaoli'", LinearLayout.class);
    llGuanxidiaoliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gerenrongyu, "field 'llGerenrongyu' and method 'onViewClicked'");
    target.llGerenrongyu = Utils.castView(view, R.id.ll_gerenrongyu, "field 'llGerenrongyu'", LinearLayout.class);
    llGerenrongyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info and login containers are bound without click handling.
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gerenziliao, "field 'llGerenziliao' and method 'onViewClicked'");
    target.llGerenziliao = Utils.castView(view, R.id.ll_gerenziliao, "field 'llGerenziliao'", LinearLayout.class);
    llGerenziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_xiazai has no fragment field; its description mentions only the method, and the view is
    // kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_xiazai, "method 'onViewClicked'");
    llXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as ll_xiazai: click only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_app_exchange, "method 'onViewClicked'");
    llAppExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by numeric id instead of a named R.id constant; it still needs a click listener
    // and unbind cleanup.
    view = Utils.findRequiredView(source, 2131296655, "method 'onViewClicked'");
    view2131296655 = view;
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
    WodeFragment target = this.target;
    // The target is read and then cleared, so a second call hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.swipe = null;
    target.tvLogin = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvZuoyouming = null;
    target.tvUnit = null;
    target.tvZhibupaiming = null;
    target.tvJituanpaiming = null;
    target.tvWodejifen = null;
    target.llZhibupaiming = null;
    target.llJituanpaiming = null;
    target.llWodejifen = null;
    target.llShoujianxiang = null;
    target.llClean = null;
    target.llBanshizhinan = null;
    target.llGuanyuwomen = null;
    target.llExit = null;
    target.tvData = null;
    target.ivHuizhang = null;
    target.llBanbenshengji = null;
    target.tvBanben = null;
    target.tvMessageDot = null;
    target.scrollView = null;
    target.llYijianfankui = null;
    target.llGuanxizhuanyi = null;
    target.llGuanxidiaoli = null;
    target.llGerenrongyu = null;
    target.llMyInfo = null;
    target.llLogin = null;
    target.llGerenziliao = null;

    // The anonymous listeners capture target, so removing them breaks the views' references back
    // to the fragment.
    ivHuizhangView.setOnClickListener(null);
    ivHuizhangView = null;
    llGerenziliaoView.setOnClickListener(null);
    llGerenziliaoView = null;
    llGerenrongyuView.setOnClickListener(null);
    llGerenrongyuView = null;
    llGuanxizhuanyiView.setOnClickListener(null);
    llGuanxizhuanyiView = null;
    llGuanxidiaoliView.setOnClickListener(null);
    llGuanxidiaoliView = null;
    llShoujianxiangView.setOnClickListener(null);
    llShoujianxiangView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    llYijianfankuiView.setOnClickListener(null);
    llYijianfankuiView = null;
    llBanshizhinanView.setOnClickListener(null);
    llBanshizhinanView = null;
    llBanbenshengjiView.setOnClickListener(null);
    llBanbenshengjiView = null;
    llGuanyuwomenView.setOnClickListener(null);
    llGuanyuwomenView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llXiazaiView.setOnClickListener(null);
    llXiazaiView = null;
    llAppExchangeView.setOnClickListener(null);
    llAppExchangeView = null;
    llZhibupaimingView.setOnClickListener(null);
    llZhibupaimingView = null;
    llJituanpaimingView.setOnClickListener(null);
    llJituanpaimingView = null;
    llWodejifenView.setOnClickListener(null);
    llWodejifenView = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
