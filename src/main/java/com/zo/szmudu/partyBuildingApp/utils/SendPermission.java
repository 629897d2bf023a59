/*
 * On API 23 and above, the constructor asks for eight runtime permissions in a single XPermission
 * request with code 102. A denial opens XPermission's tips dialog, and a grant does nothing
 * further.
 */
package com.zo.szmudu.partyBuildingApp.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.youth.xframe.utils.permission.XPermission;

/**
 * 进入党建首页时申请运行时权限（存储、相机、电话、定位、录音），拒绝时弹出提示框
 */
public class SendPermission {

    public SendPermission(final Activity activity) {
        // Below API 23 there is no runtime request; these permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.RECORD_AUDIO,
            };
            XPermission.requestPermissions(activity, 102, mPermissionList, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                }

                @Override
                public void onPermissionDenied() {
                    // Runs when the request reports a denial; the dialog comes from XPermission.
                    XPermission.showTipsDialog(activity);
                }
            });
        }
    }
}
