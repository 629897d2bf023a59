/*
 * Binds AddressManageActivity's form fields and header to views in its layout and sends clicks on
 * the default row, the submit button and the back button to onViewClicked. Each required view is
 * looked up and cast to the field's type. The three clickable views are kept so unbind can remove
 * their listeners. unbind clears every bound field and may be called once only.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zo.szmudu.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View llSelectView;
    private View btnSubmitView;
    private View imgBarBackView;

    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the layout lacks the id or the view has
        // another type.
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.edtPeople = Utils.findRequiredViewAsType(source, R.id.edt_people, "field 'edtPeople'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
        // ll_select is both a field and a click target, so the found view is cast for the field
        // and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        llSelectView = view;
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field; it is looked up only for its click.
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
        AddressManageActivity target = this.target;
        // Clearing twice throws, since the target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtBarTitle = null;
        target.edtPeople = null;
        target.edtPhone = null;
        target.edtAddress = null;
        target.imgSelect = null;
        target.llSelect = null;
        target.btnSubmit = null;

        // Detaching the listeners stops the views calling into the activity after unbind.
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgBarBackView.setOnClickListener(null);
        imgBarBackView = null;
    }
}
