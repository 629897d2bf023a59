/*
 * Reserves the same inset around every RecyclerView item and paints a horizontal strip of a
 * drawable beneath each visible child. The bottom inset also sets the strip's height, so the strip
 * lies in the gap reserved under the item. Horizontally the strip spans the list's padded width,
 * not the item's insets. Both constructors store the four insets the same way and differ only in
 * where the drawable comes from.
 */
package com.zo.szmudu.utils.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zo.szmudu.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by every draw pass; its bounds are reset before each child's strip is painted.
     */
    private Drawable mDivider;
    private int mDividerHeight;
    private int top = 0;
    private int bottom = 0;
    private int left = 0;
    private int right = 0;
    /**
     * 自定义分割线
     *
     * @param context
     * @param left      left
     * @param top       top
     * @param right     right
     * @param bottom    bottom
     */
    public SimpleDividerItemDecoration(Context context, int left, int top, int right, int bottom) {
        // A color resource is loaded as the drawable, so the strip is a solid fill of that color.
        mDivider = ContextCompat.getDrawable(context,R.color.bg_default_gray);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // The bottom inset doubles as strip height: bottom 2 reserves 2 px below each item and
        // paints a 2 px strip there.
        mDividerHeight = bottom;
    }

    /**
     * 自定义分割线
     *
     * @param context
     * @param defaultDrawable 为 null 时使用默认颜色
     * @param left      left
     * @param top       top
     * @param right     right
     * @param bottom    bottom
     */
    public SimpleDividerItemDecoration(Context context, Drawable defaultDrawable, int left, int top, int right, int bottom) {
        // A null drawable falls back to the same default color the other constructor uses.
        if(defaultDrawable == null){
            mDivider = ContextCompat.getDrawable(context,R.color.bg_default_gray);
        }else{
            mDivider = defaultDrawable;
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        mDividerHeight = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets the same four insets whatever its position.
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // These locals shadow the inset fields; the strip runs from the list's left padding to its
        // width minus its right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at y=200 with a bottom margin of 10 and height 2 gets a
            // strip from 210 to 212.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
