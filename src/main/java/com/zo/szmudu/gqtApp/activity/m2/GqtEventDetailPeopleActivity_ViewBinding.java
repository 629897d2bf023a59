/*
 * Looks up the people screen's title text and list under a root view and stores them in the
 * activity's fields. It routes taps on the back image to the activity's no-argument
 * onViewClicked(). unbind() clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtEventDetailPeopleActivity_ViewBinding implements Unbinder {
    private GqtEventDetailPeopleActivity target;

    private View view2131296482;

    @UiThread
    public GqtEventDetailPeopleActivity_ViewBinding(GqtEventDetailPeopleActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GqtEventDetailPeopleActivity_ViewBinding(final GqtEventDetailPeopleActivity target,
                                                    View source) {
        this.target = target;

        View view;
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no parameter, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GqtEventDetailPeopleActivity target = this.target;
        // Nulling target first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBarTitle = null;
        target.recyclerView = null;

        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
