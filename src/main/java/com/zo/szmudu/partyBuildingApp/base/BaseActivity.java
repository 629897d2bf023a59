/*
 * Base for the app's screens: locks each one to portrait before the inherited creation runs, and
 * tints the status bar whenever a layout resource is set.
 */
package com.zo.szmudu.partyBuildingApp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.szmudu.R;

public abstract class BaseActivity extends XActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate so the orientation is in place before the inherited
        // setup runs.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    /**
     * Subclasses can override this to use another color or to skip the tint.
     */
    protected void setStatusBar() {
        XStatusBar.setColor(this, getResources().getColor(R.color.pb_red_bg), 0);
    }

}
