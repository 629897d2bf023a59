/*
 * Connects AddressListActivity's annotated fields to views in its layout and routes clicks on the
 * bar option and back button to onViewClicked. The constructor looks up each required view and
 * casts it, and keeps the clicked views so unbind can detach their listeners and clear the fields.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    private View txtBarOptionView;
    private View imgBarBackView;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Searches the whole window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        // Fails with this description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.txt_bar_option, "field 'txtBarOption' and method 'onViewClicked'");
        target.txtBarOption = Utils.castView(view, R.id.txt_bar_option, "field 'txtBarOption'", TextView.class);
        txtBarOptionView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        imgBarBackView = view;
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
        AddressListActivity target = this.target;
        // A second unbind is rejected, since the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtBarTitle = null;
        target.txtBarOption = null;
        target.recyclerView = null;

        // Listeners are removed so the views no longer call into the activity.
        txtBarOptionView.setOnClickListener(null);
        txtBarOptionView = null;
        imgBarBackView.setOnClickListener(null);
        imgBarBackView = null;
    }
}
