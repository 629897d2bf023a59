/*
 * Runs the main screen: four tab fragments are shown in a ViewPager that a BottomBarLayout drives,
 * under a status bar tinted green. onCreate binds the views, installs the NineGridView image
 * loader, builds the pager, asks for runtime permissions, makes sure the root file directory
 * exists and then posts a usage record to the server. The pager adapter reads the shared
 * mFragList, so the list has to be filled before the adapter is set. The back key does not close
 * the screen at once; it opens a confirm dialog first.
 */
package com.zo.szmudu.gqtApp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarLayout;
import com.lzy.ninegrid.NineGridView;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.utils.statusbar.XStatusBar;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab1Fragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab2Fragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab3Fragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab4Fragment;
import com.zo.szmudu.utils.MyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class GqtMainActivity extends FragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    /**
     * Shared with MyAdapter and filled once in initView in tab order 1 to 4, which become page
     * positions 0 to 3.
     */
    List<BaseFragment> mFragList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gqt_main);
        // Must run before initView, because initView uses vpContent and bbl straight away.
        ButterKnife.bind(this);
        // 设置状态栏颜色
        XStatusBar.setColor(this, XOutdatedUtils.getColor(R.color.gqt_green), 0);
        initView();
        sendPermission();
        //判断目录是否存在,不存在则创建
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if (!file.exists()) {
            // mkdirs also creates any parent directories that are missing.
            file.mkdirs();
        }
        recordApp();
    }

    /**
     * Sends the stored user id, the OS release, the app version name, the IP and the IMEI to the
     * boot-record endpoint. Every callback is empty, so neither success nor failure changes the
     * screen. userId falls back to an empty string when no id has been saved.
     */
    private void recordApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", XPreferencesUtils.get(Config.PREFERENCES_GQT_UID, ""));
        map.put("platform", "Android" + Build.VERSION.RELEASE);
        map.put("version", XAppUtils.getVersionName(GqtMainActivity.this));
        map.put("ip", XNetworkUtils.getIPAddress(true));
        // Concatenating with "" turns the IMEI into a String, so a null value is sent as the text
        // "null".
        map.put("imei", MyUtils.getIMEI() + "");
        XHttp.obtain().post(this, Config.urlGqtbootRecord, map, new HttpCallBack() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void initView() {
        // Installed globally before the fragments are created, so any NineGridView they show uses
        // this loader. loadType 1, 2 and 11 each map to their own XImage load call; any other
        // loadType leaves the ImageView untouched.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url, int loadType) {
                // 按加载类型选择图片加载方式
                if (loadType == 1) {
                    XImage.getInstance().load(imageView, url, 36);
                } else if (loadType == 2) {
                    XImage.getInstance().load(imageView, url, 35);
                } else if (loadType == 11) {
                    XImage.getInstance().load(imageView, url, 34);
                }
            }

            @Override
            public Bitmap getCacheImage(String url) {
                LogUtil.i(url);
                return null;
            }
        });
        // The order of the adds fixes which page each bottom-bar item maps to.
        GqtTab1Fragment tab1Fragment = new GqtTab1Fragment();
        mFragList.add(tab1Fragment);
        GqtTab2Fragment tab2Fragment = new GqtTab2Fragment();
        mFragList.add(tab2Fragment);
        GqtTab3Fragment tab3Fragment = new GqtTab3Fragment();
        mFragList.add(tab3Fragment);
        GqtTab4Fragment tab4Fragment = new GqtTab4Fragment();
        mFragList.add(tab4Fragment);

        // Pages come from the existing instances in mFragList; the bottom bar is then tied to this
        // pager for switching tabs.
        vpContent.setAdapter(new MyAdapter(getSupportFragmentManager()));
        bbl.setViewPager(vpContent);
        initListener();
        // With four tabs, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild their fragments.
        vpContent.setOffscreenPageLimit(4);
    }

    /**
     * Only logs the selected position; the scroll callbacks do nothing.
     */
    private void initListener() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("onItemSelected:  " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hands back the shared fragment instances instead of creating new ones. getCount follows the
     * list size, so adding a fragment to mFragList adds a page.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragList.get(position);
        }

        @Override
        public int getCount() {
            return mFragList.size();
        }
    }

    /**
     * 请求权限
     */
    private void sendPermission() {
        // Below API 23 permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
            //请求权限
            XPermission.requestPermissions(this, 102, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                }

                // Any denial shows the library's tips dialog; a grant needs no action.
                @Override
                public void onPermissionDenied() {
                    //弹出提示框
                    XPermission.showTipsDialog(GqtMainActivity.this);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A new dialog is built on each back press: Cancel only dismisses it, and OK finishes
            // the activity.
            final Dialog dialog = new Dialog(this, R.style.default_dialog_style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GqtMainActivity.this.finish();
                }
            });
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Centres the exit dialog in the window.
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialog.show();
            // 交给退出对话框处理，不直接关闭页面
            return true;
        }

        // Returning true for the back key keeps the default back action from closing the screen
        // without the dialog.
        return super.onKeyDown(keyCode, event);
    }
}
