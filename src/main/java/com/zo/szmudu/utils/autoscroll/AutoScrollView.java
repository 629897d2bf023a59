package com.zo.szmudu.utils.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自动滚动的 ScrollView: while "scrolled" is on, it scrolls its content up a little every few
 * milliseconds and starts again from the top once the bottom is reached (a marquee for the study
 * records). setScrolled may be called from any thread; the scrolling itself runs on the main
 * thread.
 */
public class AutoScrollView extends ScrollView {

    /**
     * 每次滚动的像素
     */
    private static final int SCROLL_STEP = 1;
    /**
     * 滚动间隔(毫秒)
     */
    private static final long SCROLL_DELAY = 30;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile lets a setScrolled call from another thread be seen by the runnable on the main
     * thread.
     */
    private volatile boolean isScrolled = false;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isScrolled) {
                return;
            }
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (child != null) {
                // This is content height minus visible inner height, for example 1000 - 300 = 700.
                // Content that fits never scrolls, but polling continues.
                int maxScroll = child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom());
                if (maxScroll > 0) {
                    if (getScrollY() >= maxScroll) {
                        // 到底后回到顶部重新滚动
                        scrollTo(0, 0);
                    } else {
                        // 1 px every 30 ms is about 33 px per second.
                        scrollBy(0, SCROLL_STEP);
                    }
                }
            }
            // Removing before posting keeps at most one pending copy of the runnable.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, SCROLL_DELAY);
        }
    };

    public AutoScrollView(Context context) {
        super(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否正在自动滚动
     */
    public boolean isScrolled() {
        return isScrolled;
    }

    /**
     * 开始(true)/停止(false)自动滚动
     */
    public void setScrolled(boolean scrolled) {
        isScrolled = scrolled;
        // Removing first stops repeated setScrolled(true) calls from stacking runnables, which
        // would multiply the speed.
        mHandler.removeCallbacks(mScrollRunnable);
        if (scrolled) {
            mHandler.postDelayed(mScrollRunnable, SCROLL_DELAY);
        }
    }

    /**
     * The content is measured at its full height (a zero-size UNSPECIFIED spec), so that a
     * RecyclerView inside lays out all its rows instead of the ones that fit the view.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticks stop while detached; isScrolled is kept, so reattaching resumes scrolling.
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScrolled) {
            mHandler.removeCallbacks(mScrollRunnable);
            mHandler.postDelayed(mScrollRunnable, SCROLL_DELAY);
        }
    }
}
