/*
 * Connects XuexixindeActivity's fields to its layout and routes taps on the back, jituan and zhibu
 * containers to the activity's onViewClicked. All lookups happen in the constructor, and a missing
 * id or wrong type throws immediately. The three clickable containers are also stored here, so
 * unbind can detach their listeners after it has nulled the activity's fields. A binding may be
 * unbound only once.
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

public class XuexixindeActivity_ViewBinding implements Unbinder {
    private XuexixindeActivity target;

    /**
     * Kept so unbind can clear the back container's listener; the next two fields hold the jituan
     * and zhibu containers for the same purpose.
     */
    private View view2131296588;
    private View view2131296634;
    private View view2131296700;

    @UiThread
    public XuexixindeActivity_ViewBinding(XuexixindeActivity target) {
        // Looks views up from the window's decor view, which only works once the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XuexixindeActivity_ViewBinding(final XuexixindeActivity target, View source) {
        this.target = target;

        View view;
        // If ll_back is missing, the description string becomes part of the thrown exception's
        // message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296588 = view;
        // All three containers share one handler through debouncing listeners, which ignore a
        // repeat click arriving before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab text and underline are only fetched, for the activity to recolor when pages
        // change.
        target.tvJituan = Utils.findRequiredViewAsType(source, R.id.tv_jituan, "field 'tvJituan'", TextView.class);
        target.viewJituan = Utils.findRequiredView(source, R.id.view_jituan, "field 'viewJituan'");
        view = Utils.findRequiredView(source, R.id.ll_jituan, "field 'llJituan' and method 'onViewClicked'");
        target.llJituan = Utils.castView(view, R.id.ll_jituan, "field 'llJituan'", LinearLayout.class);
        view2131296634 = view;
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
        // vpContent must be a ViewPager in the layout, or the type check throws.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XuexixindeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of failing on
        // null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvJituan = null;
        target.viewJituan = null;
        target.llJituan = null;
        target.tvZhibu = null;
        target.viewZhibu = null;
        target.llZhibu = null;
        target.vpContent = null;

        // These fields still hold the views after the activity's fields are nulled, which is what
        // lets the listeners be removed.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
    }
}
