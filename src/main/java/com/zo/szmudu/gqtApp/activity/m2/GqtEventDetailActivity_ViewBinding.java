/*
 * Looks up a GqtEventDetailActivity's fourteen text views, its list and its submit button under a
 * root view and stores them in the activity's fields. It attaches listeners to four views: the
 * submit button, the back image, the more-people row and the attachment row. Each listener
 * forwards the tapped view to the activity's onViewClicked(View), which tells them apart by id.
 * Each clickable view is kept in its own field, so unbind() can detach all four listeners.
 * unbind() then nulls every bound field, and a second call throws.
 */
package com.zo.szmudu.gqtApp.activity.m2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class GqtEventDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a null value means the binding was already released.
     */
    private GqtEventDetailActivity target;

    /**
     * Clickable views are kept only so unbind() can remove their listeners; the two rows and the
     * back image have no field in the activity.
     */
    private View view2131296482;

    private View view2131296654;

    private View view2131296615;

    private View view2131296316;

    @UiThread
    public GqtEventDetailActivity_ViewBinding(GqtEventDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GqtEventDetailActivity_ViewBinding(final GqtEventDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, naming
        // the field in the message.
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtTimeBegin = Utils.findRequiredViewAsType(source, R.id.txt_time_begin, "field 'txtTimeBegin'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtDepName = Utils.findRequiredViewAsType(source, R.id.txt_dep_name, "field 'txtDepName'", TextView.class);
        target.txtCountReg = Utils.findRequiredViewAsType(source, R.id.txt_count_reg, "field 'txtCountReg'", TextView.class);
        target.txtEventState = Utils.findRequiredViewAsType(source, R.id.txt_event_state, "field 'txtEventState'", TextView.class);
        target.txtCountRegMax = Utils.findRequiredViewAsType(source, R.id.txt_count_reg_max, "field 'txtCountRegMax'", TextView.class);
        target.txtEventType = Utils.findRequiredViewAsType(source, R.id.txt_event_type, "field 'txtEventType'", TextView.class);
        target.txtRequest = Utils.findRequiredViewAsType(source, R.id.txt_request, "field 'txtRequest'", TextView.class);
        target.txtTimeBeginReg = Utils.findRequiredViewAsType(source, R.id.txt_time_begin_reg, "field 'txtTimeBeginReg'", TextView.class);
        target.txtTimeEndReg = Utils.findRequiredViewAsType(source, R.id.txt_time_end_reg, "field 'txtTimeEndReg'", TextView.class);
        target.txtTimeBeginAtt = Utils.findRequiredViewAsType(source, R.id.txt_time_begin_att, "field 'txtTimeBeginAtt'", TextView.class);
        target.txtTimeEndAtt = Utils.findRequiredViewAsType(source, R.id.txt_time_end_att, "field 'txtTimeEndAtt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The submit button is needed both as a field and as a click target, so it is found once,
        // cast to Button and then given its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296316 = view;
        // Debouncing drops rapid repeat taps, so a quick double tap on submit sends one request,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks are found without a type cast, because the handler takes a
        // plain View.
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The more-people row opens the sign-up list screen through the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_more_people, "method 'onViewClicked'");
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The attachment row is wired like the others even though the handler takes no action for
        // it.
        view = Utils.findRequiredView(source, R.id.ll_fujian, "method 'onViewClicked'");
        view2131296615 = view;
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
        GqtEventDetailActivity target = this.target;
        // Releasing twice is an error, so the activity's fields are cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after the binding is released.
        target.txtBarTitle = null;
        target.txtTitle = null;
        target.txtTimeBegin = null;
        target.txtAddress = null;
        target.txtDepName = null;
        target.txtCountReg = null;
        target.txtEventState = null;
        target.txtCountRegMax = null;
        target.txtEventType = null;
        target.txtRequest = null;
        target.txtTimeBeginReg = null;
        target.txtTimeEndReg = null;
        target.txtTimeBeginAtt = null;
        target.txtTimeEndAtt = null;
        target.recyclerView = null;
        target.btnSubmit = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // hold the activity through the anonymous listeners.
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
    }
}
