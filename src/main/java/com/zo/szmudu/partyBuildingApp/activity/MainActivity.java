package com.zo.szmudu.partyBuildingApp.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.NineGridView;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XNetworkUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MainPagerAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.fragment.EzhibuFragment;
import com.zo.szmudu.partyBuildingApp.fragment.ShouyeFragment;
import com.zo.szmudu.partyBuildingApp.fragment.SpecialFragment;
import com.zo.szmudu.partyBuildingApp.fragment.WodeFragment;
import com.zo.szmudu.partyBuildingApp.fragment.XuexiFragment;
import com.zo.szmudu.partyBuildingApp.utils.SendPermission;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Main screen with five ViewPager pages and a bottom tab bar. Tab indices 0 to 4 must match the
 * order of the fragments added in initFrag().
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_shouye)
    ImageView ivShouye;
    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.ll_shouye)
    LinearLayout llShouye;
    @BindView(R.id.iv_xuexi)
    ImageView ivXuexi;
    @BindView(R.id.tv_xuexi)
    TextView tvXuexi;
    @BindView(R.id.ll_xuexi)
    LinearLayout llXuexi;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.iv_ezhibu)
    ImageView ivEzhibu;
    @BindView(R.id.tv_ezhibu)
    TextView tvEzhibu;
    @BindView(R.id.ll_ezhibu)
    LinearLayout llEzhibu;
    @BindView(R.id.iv_wode)
    ImageView ivWode;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.ll_wode)
    LinearLayout llWode;
    @BindView(R.id.iv_wode_dot)
    ImageView ivWodeDot;
    @BindView(R.id.iv_xuexi_dot)
    ImageView ivXuexiDot;
    @BindView(R.id.iv_ezhibu_dot)
    ImageView ivEzhibuDot;

    private ArrayList<BaseFragment> mFragments;
    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroadcastReceiver mBroadcastReceiver;
    private IntentFilter intentFilter;
    private SharedPreferences pref;
    private MainActivity mContext;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first: every @BindView field is null until this call returns.
        ButterKnife.bind(this);
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mBroadcastReceiver = new MyBroadcastReceiver();
        intentFilter = new IntentFilter();
        // Only unread and reminder counts are listened for. The receiver updates the tab dots.
        intentFilter.addAction(Config.READ_MEG_COUNT_LOCAL_BROADCAST);
        // Registered here and unregistered in onDestroy(). The two calls must stay paired, or the
        // receiver outlives the activity.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        new SendPermission(mContext);
    }

    @Override
    public void initView() {
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url, int type) {
                // Types other than 1, 2 and 11 load nothing, leaving the ImageView unchanged.
                if (type == 1) {
                    XImage.getInstance().load(imageView, url, 26);
                } else if (type == 2) {
                    XImage.getInstance().load(imageView, url, 25);
                } else if (type == 11) {
                    XImage.getInstance().load(imageView, url, 24);
                }
            }

            @Override
            public Bitmap getCacheImage(String url) {
                LogUtil.i(url);
                // Always returning null means the grid never gets a cached bitmap from this
                // loader.
                return null;
            }
        });
        // pref must be set before appStartRecord(), which reads the stored uid from it.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Reset all tabs to the gray state, then highlight the first tab, matching
        // setCurrentItem(0) in initFrag().
        setTransparency();
        ivShouye.setImageResource(R.mipmap.pb_ic_main_shouye_hover);
        tvShouye.setTextColor(ContextCompat.getColor(this, R.color.pb_red_font));
        initFrag();
        initListener();
        //检测app启动状态
        appStartRecord();
    }

    //是否联网
    private void network() {
        if (XNetworkUtils.isConnected()) {
            if (!XNetworkUtils.isAvailable()) {
                XToast.error("当前网络不可用");
            }
        } else {
            XToast.error("请连接网络");
        }
    }

    //记录程序启动
    private void appStartRecord() {
        Map<String, Object> map = new HashMap<>();
        // An empty string is sent when no uid has been stored.
        map.put("UId", pref.getString("uid", ""));
        // Produces values such as "Android8.0" with no separator between the words.
        map.put("Platform", "Android" + Build.VERSION.RELEASE);
        map.put("Version", XAppUtils.getVersionName(mContext));
        map.put("IpAddress", XNetworkUtils.getIPAddress(true));
        XUtils.Post(Config.urlApiAppStartRecord, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogUtil.e(result);
                    }
                }
        );
    }

    //重置所有文本的选中状态
    private void setTransparency() {
        // The special tab (index 2) has no icon or label here, so it is never reset or
        // highlighted.
        ivShouye.setImageResource(R.mipmap.pb_ic_main_shouye);
        tvShouye.setTextColor(ContextCompat.getColor(this, R.color.pb_gray_font));
        ivXuexi.setImageResource(R.mipmap.pb_ic_main_xuexi);
        tvXuexi.setTextColor(ContextCompat.getColor(this, R.color.pb_gray_font));
        ivEzhibu.setImageResource(R.mipmap.pb_ic_main_ezhibu);
        tvEzhibu.setTextColor(ContextCompat.getColor(this, R.color.pb_gray_font));
        ivWode.setImageResource(R.mipmap.pb_ic_main_wode);
        tvWode.setTextColor(ContextCompat.getColor(this, R.color.pb_gray_font));
    }

    public void initFrag() {
        mFragments = new ArrayList<>();
        mFragments.add(new ShouyeFragment());
        mFragments.add(new XuexiFragment());
        mFragments.add(new SpecialFragment());
        mFragments.add(new EzhibuFragment());
        mFragments.add(new WodeFragment());
        // Adapter positions follow this list order: 0 home, 1 study, 2 special, 3 e-branch, 4
        // mine.
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0);
        // A limit of 4 with five pages keeps all fragments alive, so switching tabs does not
        // recreate them.
        vpContent.setOffscreenPageLimit(4);
    }

    public void initListener() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clear every highlight before setting the selected one, so exactly one tab looks
                // active.
                setTransparency();
                switch (position) {
                    case 0:
                        ivShouye.setImageResource(R.mipmap.pb_ic_main_shouye_hover);
                        tvShouye.setTextColor(ContextCompat.getColor(mContext, R.color.pb_red_font));
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST)
                        );
                        break;
                    case 1:
                        ivXuexi.setImageResource(R.mipmap.pb_ic_main_xuexi_hover);
                        tvXuexi.setTextColor(ContextCompat.getColor(mContext, R.color.pb_red_font));
                        // Only the study page (index 1) gets the auto-scroll broadcast. Every
                        // other page gets the no-auto-scroll one.
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
                        break;
                    case 2:
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST));
                        break;
                    case 3:
                        ivEzhibu.setImageResource(R.mipmap.pb_ic_main_ezhibu_hover);
                        tvEzhibu.setTextColor(ContextCompat.getColor(mContext, R.color.pb_red_font));
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST));
                        break;
                    case 4:
                        ivWode.setImageResource(R.mipmap.pb_ic_main_wode_hover);
                        tvWode.setTextColor(ContextCompat.getColor(mContext, R.color.pb_red_font));
                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.NO_AUTOSCROLLVIEW_LOCAL_BROADCAST));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.ll_shouye, R.id.ll_xuexi, R.id.ll_special, R.id.ll_ezhibu, R.id.ll_wode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shouye:
                // false switches pages without the swipe animation. onPageSelected still fires and
                // updates the tab highlight.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ll_xuexi:
                vpContent.setCurrentItem(1, false);
                break;
            case R.id.ll_special:
                vpContent.setCurrentItem(2, false);
                break;
            case R.id.ll_ezhibu:
                vpContent.setCurrentItem(3, false);
                break;
            case R.id.ll_wode:
                vpContent.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the first page, Back is handed to the home fragment via broadcast and consumed
            // here.
            if (vpContent.getCurrentItem() == 0) {
                mLocalBroadcastManager.sendBroadcast(new Intent(Config.SHOUYE_FALLBACK_LOCAL_BROADCAST));
                return true;
            } else {
                // On any other page, an exit confirmation dialog is shown. Only its OK button
                // finishes the activity.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_exit);
                TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() can be null for an Intent without an action. The filter only admits the
            // one action, so it is non-null here.
            if (intent.getAction().toString().equals(Config.READ_MEG_COUNT_LOCAL_BROADCAST)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Missing keys read as 0, which hides the mine dot and both reminder dots.
                    int ThisUserNotReadMsgCount = bundle.getInt("ThisUserNotReadMsgCount");
                    int ThisUserStudyRemindDot = bundle.getInt("ThisUserStudyRemindDot");
                    int ThisUserEbranchRemindDot = bundle.getInt("ThisUserEbranchRemindDot");
                    //当前登录用户未读消息数量
                    if (ThisUserNotReadMsgCount == 0) {
                        ivWodeDot.setVisibility(View.GONE);
                    } else {
                        ivWodeDot.setVisibility(View.VISIBLE);
                    }

                    //学习提醒
                    if (ThisUserStudyRemindDot == 1) {
                        ivXuexiDot.setVisibility(View.VISIBLE);
                    } else {
                        ivXuexiDot.setVisibility(View.GONE);
                    }

                    //电子支部提醒
                    if (ThisUserEbranchRemindDot == 1) {
                        ivEzhibuDot.setVisibility(View.VISIBLE);
                    } else {
                        ivEzhibuDot.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
