/*
 * Binds EzhibuEventActivity's twelve annotated view fields from its layout and sends clicks on the
 * back, scan and three tab containers to the activity's onViewClicked(View), which switches on the
 * view id. The five clickable views are also kept in fields of their own so unbind can remove
 * their listeners. unbind then clears the activity's fields and may run only once.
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

public class EzhibuEventActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private EzhibuEventActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View llBackView;
    private View llScanView;
    private View llBar1View;
    private View llBar2View;
    private View llBar3View;

    @UiThread
    public EzhibuEventActivity_ViewBinding(EzhibuEventActivity target) {
        // Uses the window's decor view as the root, so every id below must be in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EzhibuEventActivity_ViewBinding(final EzhibuEventActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Debouncing drops clicks that arrive in quick succession, so one tap does not start the
        // scanner or finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity's switch on its id can tell
                // the five views apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        llScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_bar1, "field 'tvBar1'", TextView.class);
        // Bound as a plain View with no cast, since the field is typed View and only its
        // background color is changed.
        target.viewBar1 = Utils.findRequiredView(source, R.id.view_bar1, "field 'viewBar1'");
        view = Utils.findRequiredView(source, R.id.ll_bar1, "field 'llBar1' and method 'onViewClicked'");
        target.llBar1 = Utils.castView(view, R.id.ll_bar1, "field 'llBar1'", LinearLayout.class);
        llBar1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_bar2, "field 'tvBar2'", TextView.class);
        target.viewBar2 = Utils.findRequiredView(source, R.id.view_bar2, "field 'viewBar2'");
        view = Utils.findRequiredView(source, R.id.ll_bar2, "field 'llBar2' and method 'onViewClicked'");
        target.llBar2 = Utils.castView(view, R.id.ll_bar2, "field 'llBar2'", LinearLayout.class);
        llBar2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager needs no listener here; the activity adds its own page-change listener.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvBar3 = Utils.findRequiredViewAsType(source, R.id.tv_bar3, "field 'tvBar3'", TextView.class);
        target.viewBar3 = Utils.findRequiredView(source, R.id.view_bar3, "field 'viewBar3'");
        view = Utils.findRequiredView(source, R.id.ll_bar3, "field 'llBar3' and method 'onViewClicked'");
        target.llBar3 = Utils.castView(view, R.id.ll_bar3, "field 'llBar3'", LinearLayout.class);
        llBar3View = view;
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
        EzhibuEventActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llBack = null;
        target.llScan = null;
        target.tvBar1 = null;
        target.viewBar1 = null;
        target.llBar1 = null;
        target.tvBar2 = null;
        target.viewBar2 = null;
        target.llBar2 = null;
        target.vpContent = null;
        target.tvBar3 = null;
        target.viewBar3 = null;
        target.llBar3 = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view is cleared.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llScanView.setOnClickListener(null);
        llScanView = null;
        llBar1View.setOnClickListener(null);
        llBar1View = null;
        llBar2View.setOnClickListener(null);
        llBar2View = null;
        llBar3View.setOnClickListener(null);
        llBar3View = null;
    }
}
