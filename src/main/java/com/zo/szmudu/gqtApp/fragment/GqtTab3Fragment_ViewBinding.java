/*
 * Binds GqtTab3Fragment's views: the constructor looks up the recycler view and the swipe layout
 * by id into the fragment's fields and sends clicks on img_bar_right to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.zo.szmudu.gqtApp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtTab3Fragment_ViewBinding implements Unbinder {
    private GqtTab3Fragment target;

    /**
     * Holds the clicked view so unbind can detach its listener.
     */
    private View view2131296483;

    @UiThread
    public GqtTab3Fragment_ViewBinding(final GqtTab3Fragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field or method, if its id is absent from source.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_bar_right, "method 'onViewClicked'");
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GqtTab3Fragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        view2131296483.setOnClickListener(null);
        view2131296483 = null;
    }
}
