/*
 * Connects EzhibuDongtaiActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked. unbind reverses this and may be called only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class EzhibuDongtaiActivity_ViewBinding implements Unbinder {
    private EzhibuDongtaiActivity target;

    private View llBackView;

    @UiThread
    public EzhibuDongtaiActivity_ViewBinding(EzhibuDongtaiActivity target) {
        // Uses the window's decor view as the root, so every id looked up below must be somewhere
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EzhibuDongtaiActivity_ViewBinding(final EzhibuDongtaiActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout has no ll_back
        // view.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops clicks that come in quick succession, so the activity is
        // not closed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EzhibuDongtaiActivity target = this.target;
        // A null target means unbind already ran; a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.swipe = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
