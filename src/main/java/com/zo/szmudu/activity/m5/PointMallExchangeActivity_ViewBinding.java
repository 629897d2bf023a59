/*
 * Wires PointMallExchangeActivity to its layout. The constructor looks up every bound view in the
 * source view, casts it to the field's type and stores it on the activity. It also attaches a
 * click listener to the submit text, the address row, the item row and the back image, each
 * calling onViewClicked with the clicked view. The views that got listeners are kept in fields so
 * unbind can detach them. unbind follows the constructor once: it nulls the target and all its
 * bound fields, and a second call throws IllegalStateException.
 */
package com.zo.szmudu.activity.m5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.lib.AnimShopButton;
import com.zo.szmudu.R;

public class PointMallExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    private PointMallExchangeActivity target;

    /**
     * Each of these four holds a view given a click listener in the constructor, so unbind can
     * remove that listener again.
     */
    private View view2131297041;
    private View view2131296585;
    private View view2131296619;
    private View view2131296482;

    @UiThread
    public PointMallExchangeActivity_ViewBinding(PointMallExchangeActivity target) {
        // Uses the window's decor view as the source, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointMallExchangeActivity_ViewBinding(final PointMallExchangeActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, makes this lookup throw IllegalStateException
        // with the quoted field text, so a layout change surfaces at bind time rather than as a
        // later null.
        target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_bar_title, "field 'txtBarTitle'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
        target.txtBuyCount = Utils.findRequiredViewAsType(source, R.id.txt_exec_count, "field 'txtBuyCount'", TextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
        target.btnAnimShop = Utils.findRequiredViewAsType(source, R.id.btn_anim_shop, "field 'btnAnimShop'", AnimShopButton.class);
        target.txtPointsAll = Utils.findRequiredViewAsType(source, R.id.txt_points_all, "field 'txtPointsAll'", TextView.class);
        // The submit view is looked up once and used both for the field and for the click
        // listener; the text names both uses, so a failed lookup says which ones needed it.
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        view2131297041 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a rapid
        // double tap on submit calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
        target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back image has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'onViewClicked'");
        view2131296482 = view;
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
        PointMallExchangeActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails here instead of
        // dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBarTitle = null;
        target.txtName = null;
        target.txtPhone = null;
        target.txtAddress = null;
        target.edtRemarks = null;
        target.imgItem = null;
        target.txtTitle = null;
        target.txtPoints = null;
        target.txtBuyCount = null;
        target.txtCount = null;
        target.btnAnimShop = null;
        target.txtPointsAll = null;
        target.txtSubmit = null;
        target.llAddress = null;
        target.llGood = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the final target parameter.
        view2131297041.setOnClickListener(null);
        view2131297041 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
    }
}
