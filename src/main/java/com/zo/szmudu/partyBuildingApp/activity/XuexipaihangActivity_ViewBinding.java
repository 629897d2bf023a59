/*
 * Binds the views of XuexipaihangActivity's layout into the activity's fields and wires three
 * containers (back, geren, zhibu) to its single onViewClicked handler. The lookups run in the
 * constructor, and a missing id or wrong view type throws there. The three clickable views are
 * also kept in fields of this binding, so unbind can still reach them after clearing the
 * activity's fields. unbind detaches everything and may be called only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

import org.angmarch.views.NiceSpinner;

public class XuexipaihangActivity_ViewBinding implements Unbinder {
    private XuexipaihangActivity target;

    /**
     * Kept so unbind can remove the click listener set on the back container; the next two fields
     * do the same for the geren and zhibu containers.
     */
    private View view2131296588;
    private View view2131296616;
    private View view2131296700;

    @UiThread
    public XuexipaihangActivity_ViewBinding(XuexipaihangActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XuexipaihangActivity_ViewBinding(final XuexipaihangActivity target, View source) {
        this.target = target;

        View view;
        // The description string only ends up in the exception message raised when ll_back is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296588 = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so one burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are only looked up and cast; the activity tells the three
        // containers apart in onViewClicked by view id.
        target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
        target.viewGeren = Utils.findRequiredView(source, R.id.view_geren, "field 'viewGeren'");
        view = Utils.findRequiredView(source, R.id.ll_geren, "field 'llGeren' and method 'onViewClicked'");
        target.llGeren = Utils.castView(view, R.id.ll_geren, "field 'llGeren'", LinearLayout.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZhibu = Utils.findRequiredViewAsType(source, R.id.tv_zhibu, "field 'tvZhibu'", TextView.class);
        target.viewZhibu = Utils.findRequiredView(source, R.id.view_zhibu, "field 'viewZhibu'");
        view = Utils.findRequiredView(source, R.id.ll_zhibu, "field 'llZhibu' and method 'onViewClicked'");
        target.llZhibu = Utils.castView(view, R.id.ll_zhibu, "field 'llZhibu'", LinearLayout.class);
        view2131296700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        // niceSpinner must be a NiceSpinner in the layout, otherwise the type check here throws.
        target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XuexipaihangActivity target = this.target;
        // Clearing target first marks the binding as used, so a second unbind fails here instead
        // of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvGeren = null;
        target.viewGeren = null;
        target.llGeren = null;
        target.tvZhibu = null;
        target.viewZhibu = null;
        target.llZhibu = null;
        target.vpContent = null;
        target.niceSpinner = null;

        // Listeners are removed through this binding's own fields, because the matching activity
        // fields were nulled just above.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
    }
}
