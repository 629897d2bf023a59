/*
 * Binds PointManageActivity's header views and list to their fields in the source view, and sends
 * clicks on the back image to onViewClicked. unbind may be called only once; it nulls the target
 * and those fields and removes the click listener.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class PointManageActivity_ViewBinding implements Unbinder {
    private PointManageActivity target;

    /**
     * Kept so unbind can remove the back image's click listener.
     */
    private View view2131296482;

    @UiThread
    public PointManageActivity_ViewBinding(PointManageActivity target) {
        // Searches the activity window's decor view, so any view in the layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointManageActivity_ViewBinding(final PointManageActivity target, View source) {
        this.target = target;

        View view;
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtFlowersCount = Utils.findRequiredViewAsType(source, R.id.txt_flowers_count, "field 'txtFlowersCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        view2131296482 = view;
        // Debounced, so a rapid double tap on back calls onViewClicked, and thus finish(), only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointManageActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBarTitle = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtFlowersCount = null;
        target.recyclerView = null;

        // Detaching the listener drops its reference to the activity captured in the constructor.
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
