/*
 * Hosts the main screen: a ViewPager of five tab fragments driven by a bottom bar. onCreate binds
 * the views and tints the status bar. initView then installs a NineGridView image loader, fills
 * mFragList, attaches the adapter and bottom bar, registers page listeners and posts an app-start
 * record. After that, onCreate requests runtime permissions and creates the root file directory.
 * Page selection is broadcast over EventBus as an AutoScrollEvent, and the back key is intercepted
 * so the user is asked before the activity finishes.
 */
package com.zo.szmudu.activity;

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

import com.chaychan.library.BottomBarItem;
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
import com.zo.szmudu.event.AutoScrollEvent;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.fragment.Tab1Fragment;
import com.zo.szmudu.fragment.Tab2Fragment;
import com.zo.szmudu.fragment.Tab3Fragment;
import com.zo.szmudu.fragment.Tab4Fragment;
import com.zo.szmudu.fragment.Tab5Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MainActivity extends FragmentActivity {
    /**
     * Both fields are filled by ButterKnife.bind in onCreate, so they are null until then and
     * initView must run after that call.
     */
    @BindView(R.id.vp_content)  ViewPager vpContent;
    @BindView(R.id.bbl)  BottomBarLayout bbl;
    /**
     * Holds the five tab fragments in page order; MyAdapter reads positions and the count straight
     * from this list, so adding or reordering entries changes the pages.
     */
    List<BaseFragment> mFragList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        XStatusBar.setColor(this, XOutdatedUtils.getColor(R.color.colorPrimary),0);
        initView();
        sendPermission();
        // mkdirs also creates any missing parent folders; when the directory already exists the
        // check skips the call.
        File file = new File(Config.ROOT_FILE_DIRECTORY);
        if(!file.exists()){
            file.mkdirs();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void sendPermission(){
        // Runtime permission prompts exist only from Android 6.0 (API 23); on older versions these
        // permissions are granted at install, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            // All seven permissions go in one request with request code 102; a denial shows
            // XPermission's tips dialog.
            XPermission.requestPermissions(this, 102, mPermissionList, new XPermission.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {

                }

                @Override
                public void onPermissionDenied() {
                    XPermission.showTipsDialog(MainActivity.this);
                }
            });
        }
    }
    private void initView(){

        // The loader is set through a static call, so it serves every NineGridView in the app; the
        // type argument picks which of three XImage.load calls draws the image.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url, int type) {
                // Types 1, 2 and 11 each pass a different third argument to XImage.load; any other
                // type leaves the ImageView untouched.
                if(type == 1) {
                    XImage.getInstance().load(imageView, url, 16);
                }else if(type==2){
                    XImage.getInstance().load(imageView, url, 15);
                }else if(type==11){
                    XImage.getInstance().load(imageView, url, 14);
                }
            }

            @Override
            public Bitmap getCacheImage(String url) {
                LogUtil.i(url);

                return null;
            }
        });

        Tab1Fragment tab1 = new Tab1Fragment();
        mFragList.add(tab1);
        Tab2Fragment tab2 = new Tab2Fragment();
        mFragList.add(tab2);
        Tab3Fragment tab3 = new Tab3Fragment();
        mFragList.add(tab3);
        Tab4Fragment tab4 = new Tab4Fragment();
        mFragList.add(tab4);
        Tab5Fragment tab5 = new Tab5Fragment();
        mFragList.add(tab5);


        // The adapter hands out the prebuilt fragments in mFragList rather than creating new ones
        // per position.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myAdapter);
        bbl.setViewPager(vpContent);
        initListener();
        // ViewPager keeps up to 5 pages on each side of the current one; with five pages every
        // other page is at most 4 away, so all fragments stay created while switching tabs.
        vpContent.setOffscreenPageLimit(5);

        requestAppStartRecord();
    }

    private void requestAppStartRecord(){
        // The keys are the field names the start-record endpoint receives. UId falls back to an
        // empty string when no user id is stored, and Platform joins the OS release to the prefix,
        // so release 9 gives Android9.
        Map<String, Object> map = new HashMap<>();
        map.put("AppId","Fulian");
        map.put("UId",XPreferencesUtils.get(Config.PREFERENCES_UID,""));
        map.put("Platform","Android"+Build.VERSION.RELEASE);
        map.put("Version",XAppUtils.getVersionName(this));
        map.put("IpAddress", XNetworkUtils.getIPAddress(true));
        XHttp.obtain().post(this, Config.urlApiSysAppStartRecord, map, new HttpCallBack() {
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onSuccess(Object t) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initListener(){

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("onItemSelected:  "+position);
                // Only index 1, the second tab, sends true, and every other page sends false, so
                // subscribers learn on each page change whether index 1 is the one shown.
                if(position == 1){
                    EventBus.getDefault().post(new AutoScrollEvent(true));
                }else{
                    EventBus.getDefault().post(new AutoScrollEvent(false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int position) {

            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press builds a new exit dialog instead of the default finish; only the OK
        // button finishes the activity, while cancel just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
                    dialog.dismiss();
                    MainActivity.this.finish();
                }
            });

            // Centres the dialog by overriding the gravity in its window attributes before it is
            // shown.
            final Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            dialog.show();

            // consume the back key so the exit dialog decides whether to finish
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter over mFragList; the state-saving variant would drop fragments outside the
     * offscreen limit, but the limit set in initView keeps all five.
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

}
