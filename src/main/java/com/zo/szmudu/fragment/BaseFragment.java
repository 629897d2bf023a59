/*
 * Base fragment that, in onCreate, reads the host activity's display metrics and caches density,
 * dpi, pixel size, a scale ratio and an avatar size for subclasses. They are set only once, in
 * onCreate.
 */
package com.zo.szmudu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

public class BaseFragment extends Fragment {
    //屏幕独立像素密度
    protected float mDensity;
    protected int mDensityDpi;
    //屏幕宽高
    protected int mWidth;
    protected int mHeight;
    //缩放比例
    protected float mRatio;
    //默认头像大小
    protected int mAvatarSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕参数
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
        //屏幕密度dpi（120 / 160 / 240）
        //(120dpi = 0.75dp = 1px; 160dpi = 1dp = 1px; 240dpi = 1.5dp = 1px)
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        //缩放比例
        mRatio = Math.min(mWidth / 720.0f, mHeight / 1280.0f);
        // 50 dp in pixels, e.g. density 3.0 gives 150.
        mAvatarSize = (int) (mDensity * 50);
    }
}
