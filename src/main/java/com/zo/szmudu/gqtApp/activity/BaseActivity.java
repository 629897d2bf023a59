/*
 * Base screen that locks the app to portrait and colours the status bar. It records display
 * metrics for subclasses to size views with, and hides the soft keyboard when a touch reaches the
 * activity while a view has focus.
 */
package com.zo.szmudu.gqtApp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.swipeback.SwipeBackActivity;
import com.zo.szmudu.R;

public class BaseActivity extends SwipeBackActivity {
    /**
     * 设备的像素密度,换算公式px=dp*density
     */
    protected float mDensity;
    /**
     * 设备像素密度的Dpi
     */
    protected int mDensityDpi;
    /**
     * 设备屏幕的宽度
     */
    protected int mWidth;
    /**
     * 设备屏幕的高度
     */
    protected int mHeight;
    /**
     * 设备屏幕的比例系数,高和宽那个小就用那个
     */
    protected float mRatio;
    /**
     * 用户图像的大小
     */
    protected int mAvatarSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        setStatusBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏

        //初始化屏幕密度相关信息
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDensityDpi = metrics.densityDpi;
        //屏幕宽度（像素）
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        //屏幕分辨率适配
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);

        // 50 dp converted to pixels, for example 150 at density 3.
        mAvatarSize = (int) (50 * mDensity);
    }

    /**
     * 触摸时隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, the touch is used only to hide the keyboard, and the result of
        // hideSoftInputFromWindow is returned without calling super.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.
                    hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Subclasses can override this to pick another colour. onCreate calls it after setContentView.
     */
    protected void setStatusBar() {
        XStatusBar.setColor(this, XOutdatedUtils.getColor(R.color.gqt_green), 0);
    }

    public void goToActivity(Context context, Class mClass) {
        Intent intent = new Intent(context, mClass);
        startActivity(intent);
    }
}
