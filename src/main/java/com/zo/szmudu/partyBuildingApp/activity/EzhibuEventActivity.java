/*
 * Hosts three event fragments in a ViewPager under a three-tab header and lets the user scan a
 * code to register attendance. Tab taps move the pager. Each page change first resets all tabs to
 * the unselected colors through setTransparency, then highlights the tab at the new position, so
 * only one tab shows red. A scan result is posted as CaCid to the attendee endpoint. When the
 * server answers ResCode 1, a local broadcast announces the added event; any other code is shown
 * as an error toast.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MainPagerAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.fragment.Event1Fragment;
import com.zo.szmudu.partyBuildingApp.fragment.Event2Fragment;
import com.zo.szmudu.partyBuildingApp.fragment.Event3Fragment;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBack;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * desc: 活动管理 易支部
 */
public class EzhibuEventActivity extends BaseActivity {
    /**
     * Matched against requestCode in onActivityResult to pick out results coming back from the
     * scanner.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_bar1)
    TextView tvBar1;
    @BindView(R.id.view_bar1)
    View viewBar1;
    @BindView(R.id.ll_bar1)
    LinearLayout llBar1;
    @BindView(R.id.tv_bar2)
    TextView tvBar2;
    @BindView(R.id.view_bar2)
    View viewBar2;
    @BindView(R.id.ll_bar2)
    LinearLayout llBar2;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_bar3)
    TextView tvBar3;
    @BindView(R.id.view_bar3)
    View viewBar3;
    @BindView(R.id.ll_bar3)
    LinearLayout llBar3;

    private EzhibuEventActivity mContext;
    private ArrayList<BaseFragment> mFragments;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        // Broadcasts sent through this manager stay inside the app's own process.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void initView() {
        //默认选中第一个标签
        setTransparency();
        // Bar 1 is colored by hand here because the page-change listener is only added later in
        // initListener, so it never sees the initial page 0.
        tvBar1.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
        viewBar1.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));

        initFragment();
        initListener();
    }

    /**
     * 加载Fragment
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        // The order of this list sets each page index: 0, 1 and 2 match bar1, bar2 and bar3 in
        // both onPageSelected and onViewClicked.
        mFragments.add(new Event1Fragment());
        mFragments.add(new Event2Fragment());
        mFragments.add(new Event3Fragment());


        //预加载控件（参数设定）
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment alive instead of dropping pages that
        // are far from the current one.
        vpContent.setOffscreenPageLimit(3);
    }

    private void initListener() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resetting all tabs first leaves only the tab colored below highlighted.
                setTransparency();
                switch (position) {
                    case 0:
                        tvBar1.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        viewBar1.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        break;
                    case 1:
                        tvBar2.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        viewBar2.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        break;
                    case 2:
                        tvBar3.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        viewBar3.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_ezhibu_metting_title_red));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 将所有标签重置为未选中的颜色
     */
    private void setTransparency() {
        tvBar1.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_gray_font_6));
        viewBar1.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.white));
        tvBar2.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_gray_font_6));
        viewBar2.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.white));
        tvBar3.setTextColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.pb_gray_font_6));
        viewBar3.setBackgroundColor(ContextCompat.getColor(EzhibuEventActivity.this, R.color.white));
    }

    @OnClick({R.id.ll_back, R.id.ll_scan, R.id.ll_bar1, R.id.ll_bar2, R.id.ll_bar3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_scan://扫一扫
                // The scanner's answer comes back through onActivityResult under
                // REQUEST_CODE_SCAN.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
            case R.id.ll_bar1:
                // Changing the item fires onPageSelected, which recolors the tabs, so this handler
                // does not color them itself.
                vpContent.setCurrentItem(0, false);//false 禁止ViewPager的平滑滚动
                break;
            case R.id.ll_bar2:
                vpContent.setCurrentItem(1, false);//false 禁止ViewPager的平滑滚动
                break;
            case R.id.ll_bar3:
                vpContent.setCurrentItem(2, false);//false 禁止ViewPager的平滑滚动
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理扫描结果*/
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // A null intent means the scanner returned nothing, and no request is sent.
            if (data != null) {
                String content = data.getStringExtra(Config.DECODED_CONTENT_KEY);
                Bitmap bitmap = data.getParcelableExtra(Config.DECODED_BITMAP_KEY);

                LogUtil.e("解码结果： " + content);

                Map<String, Object> postMaps = new HashMap<>();
                postMaps.put("CaCid", content);

                XUtils.Post(mContext, Config.urlApiAddConventionAttendee, postMaps,
                        new MyCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                super.onSuccess(result);
                                LogUtil.e(result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optInt returns 0 when ResCode is absent, so a reply without
                                    // it takes the error branch.
                                    int resCode = jsonObject.optInt("ResCode");
                                    String resErrorMsg = jsonObject.optString("ResErrorMsg");

                                    if (resCode == 1) {
                                        // The server's message is shown in both branches: as info
                                        // on success and as an error otherwise.
                                        XToast.info(resErrorMsg);
                                        // Lets any receiver in the app registered for
                                        // ADD_EVENT_LOCAL_BROADCAST react to the new attendance.
                                        mLocalBroadcastManager.sendBroadcast(new Intent(Config.ADD_EVENT_LOCAL_BROADCAST));
                                    } else {
                                        XToast.error(resErrorMsg);
                                    }

                                } catch (JSONException e) {
                                    // A reply that is not valid JSON is only logged, and the user
                                    // sees no toast.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_ezhibu_event;
    }
}
