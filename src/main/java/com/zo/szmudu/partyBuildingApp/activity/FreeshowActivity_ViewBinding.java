/*
 * Finds the free-show screen's views inside a root view and stores eight of them in the activity's
 * fields. The back row, personal bar, publish icon and search icon each get a debouncing click
 * listener that forwards to the activity's onViewClicked, matching the ids that method switches
 * on. The list, swipe layout, dropdown and seek bar are only assigned. unbind nulls every field
 * and detaches the four listeners, and a second call throws.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.louisgeek.dropdownviewlib.DropDownView;
import com.zo.szmudu.R;

public class FreeshowActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FreeshowActivity target;

    /**
     * This and the next three fields keep the clickable views only so unbind can remove their
     * listeners.
     */
    private View view2131296588;

    private View view2131296594;

    private View view2131296539;

    private View view2131296555;

    @UiThread
    public FreeshowActivity_ViewBinding(FreeshowActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeshowActivity_ViewBinding(final FreeshowActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes the lookup or cast throw with the given
        // description, naming the field and, where there is one, the click method.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bar_geren, "field 'llBarGeren' and method 'onViewClicked'");
        target.llBarGeren = Utils.castView(view, R.id.ll_bar_geren, "field 'llBarGeren'", LinearLayout.class);
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener; the activity attaches its own swipe and adapter handling in
        // initView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
        target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dropView and seekBar are assigned here, and the activity's initView and requestMoreData
        // read them afterwards.
        target.dropView = Utils.findRequiredViewAsType(source, R.id.dropView, "field 'dropView'", DropDownView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeshowActivity target = this.target;
        // The guard runs before any field is touched, so a second call leaves everything as it was
        // and just throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.llBarGeren = null;
        target.recyclerView = null;
        target.swipe = null;
        target.ivFabu = null;
        target.ivSearch = null;
        target.dropView = null;
        target.seekBar = null;

        // Removing each listener drops the anonymous class's reference to the activity, whose
        // fields were nulled above.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
    }
}
