/*
 * Finds the feedback screen's back row, title text, two edit fields and submit button inside a
 * root view, and stores them in the activity's fields. Clicks on the back row and the submit
 * button both go to the activity's onViewClicked through debouncing listeners. unbind later clears
 * those fields and listeners, and it can run only once.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings are already cleared, which makes a second
     * unbind throw.
     */
    private FeedBackActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view; the same holds for the
     * next field.
     */
    private View view2131296588;

    private View view2131296316;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error thrown when the view is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296316 = view;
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
        FeedBackActivity target = this.target;
        // Nulling target before clearing the fields makes any later unbind call fail fast instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.btnSubmit = null;

        // Detaching the listeners drops their reference to the activity, whose fields were just
        // nulled.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
    }
}
