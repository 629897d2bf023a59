package com.zo.szmudu.activity;

import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.szmudu.R;

/**
 * Base of the FL screens. Everything (density fields mDensity/mWidth/..., portrait lock, hiding
 * the keyboard on touch, goToActivity) comes from the GQT base it extends; only the status bar
 * takes the FL colour, as in MainActivity.
 */
public class BaseActivity extends com.zo.szmudu.gqtApp.activity.BaseActivity {

    @Override
    protected void setStatusBar() {
        // Replaces the GQT base's status bar colour with colorPrimary for FL screens. Nothing else
        // is overridden.
        XStatusBar.setColor(this, XOutdatedUtils.getColor(R.color.colorPrimary), 0);
    }
}
