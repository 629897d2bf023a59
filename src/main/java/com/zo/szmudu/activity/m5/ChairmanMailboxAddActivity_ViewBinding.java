/*
 * Binds ChairmanMailboxAddActivity's title and content fields and routes clicks on the back and
 * submit buttons to onViewClicked; unbind reverses this and may run once only. Neither button has
 * a field, so each is kept only so its listener can be detached later.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class ChairmanMailboxAddActivity_ViewBinding implements Unbinder {
    private ChairmanMailboxAddActivity target;

    private View imgBarBackView;
    private View btnSubmitView;

    @UiThread
    public ChairmanMailboxAddActivity_ViewBinding(ChairmanMailboxAddActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChairmanMailboxAddActivity_ViewBinding(final ChairmanMailboxAddActivity target, View source) {
        this.target = target;

        View view;
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        imgBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fails with this description if the layout has no btn_submit view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, which limits repeated submits from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChairmanMailboxAddActivity target = this.target;
        // A second call throws because the first cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtBarTitle = null;
        target.edtContent = null;

        imgBarBackView.setOnClickListener(null);
        imgBarBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
