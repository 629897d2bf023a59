/*
 * Looks up a GqtEventActivity's title text, tab bar, pager and two toolbar images under a root
 * view, stores them in the activity's fields, and sends clicks on both images to the activity's
 * onViewClicked(View). The constructor keeps each clickable view in its own field so that unbind()
 * can later detach its listener. unbind() then clears the activity's fields, and it may run only
 * once per binding.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtEventActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value marks a binding that has already been released.
     */
    private GqtEventActivity target;

    private View view2131296483;

    private View view2131296482;

    @UiThread
    public GqtEventActivity_ViewBinding(GqtEventActivity target) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this constructor runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GqtEventActivity_ViewBinding(final GqtEventActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has another type; the message names the field
        // for the error report.
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The right image is both a field and a click target, so it is found once, then cast, then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.img_bar_right, "field 'imgBarRight' and method 'onViewClicked'");
        target.imgBarRight = Utils.castView(view, R.id.img_bar_right, "field 'imgBarRight'", ImageView.class);
        view2131296483 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap dispatches one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back image is only a click target and gets no field.
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        view2131296482 = view;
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
        GqtEventActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBarTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgBarRight = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
