// Stand-in for com.chaychan.library.BottomBarLayout (library not served by any registry), in
// the 2-argument OnItemSelectedListener form: a horizontal bar of BottomBarItem children tied to
// a ViewPager; tapping item i shows page i, and the item of the shown page is drawn selected and
// reported to the listener.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int position);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    private int current = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Unlike the library, which throws when the number of items differs from the pager's page
        // count, this stub accepts any count: a tapped item past the last page is only drawn
        // selected, and a page beyond the last item selects nothing.
        collectItems();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void collectItems() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int index = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null && viewPager.getAdapter() != null
                                && index < viewPager.getAdapter().getCount()) {
                            viewPager.setCurrentItem(index, false);
                        } else {
                            select(index);
                        }
                    }
                });
            }
        }
    }

    private void select(int position) {
        if (position < 0 || position >= items.size() || position == current) {
            return;
        }
        current = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == position);
        }
        if (listener != null) {
            listener.onItemSelected(items.get(position), position);
        }
    }
}
