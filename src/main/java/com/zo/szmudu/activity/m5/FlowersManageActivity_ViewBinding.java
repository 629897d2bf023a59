/*
 * Connects FlowersManageActivity's annotated fields, and its back-button click, to the views of a
 * layout, and detaches them again in unbind. The one-argument constructor searches the activity's
 * decor view. Each lookup is required, so an id that is missing or a view of the wrong type makes
 * construction throw instead of leaving a field null.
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

public class FlowersManageActivity_ViewBinding implements Unbinder {
    private FlowersManageActivity target;

    /**
     * Held only so that unbind can detach its click listener.
     */
    private View imgBarBack;

    @UiThread
    public FlowersManageActivity_ViewBinding(FlowersManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowersManageActivity_ViewBinding(final FlowersManageActivity target, View source) {
        this.target = target;

        View view;
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        // These three header views are filled from stored preferences in initView, so they must be
        // bound before initView runs.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtFlowersCount = Utils.findRequiredViewAsType(source, R.id.txt_flowers_count, "field 'txtFlowersCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        imgBarBack = view;
        // Clicks reach target.onViewClicked through a debouncing listener, which drops rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FlowersManageActivity target = this.target;
        // target doubles as the bound flag; once it is null a further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBarTitle = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtFlowersCount = null;
        target.recyclerView = null;

        // The listener is removed because it holds a reference to the activity.
        imgBarBack.setOnClickListener(null);
        imgBarBack = null;
    }
}
