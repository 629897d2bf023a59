/*
 * Links GqtMainActivity's two bound fields to views found under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.zo.szmudu.gqtApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.zo.szmudu.R;

public class GqtMainActivity_ViewBinding implements Unbinder {
  private GqtMainActivity target;

  @UiThread
  public GqtMainActivity_ViewBinding(GqtMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GqtMainActivity_ViewBinding(GqtMainActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GqtMainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.bbl = null;
  }
}
