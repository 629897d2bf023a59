/*
 * Hosts two fragments in a ViewPager under a two-tab header, and lets the user check in to a
 * meeting by scanning a code. initData finds the views and wires the clicks, and initView, which
 * relies on those fields, builds the pager. Tab clicks move the pager, and page changes recolour
 * the tabs through selectTab. A scan result is posted to the server, and on success a local
 * broadcast is sent for in-process receivers.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MainPagerAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.fragment.EzhibuMetting1Fragment;
import com.zo.szmudu.partyBuildingApp.fragment.EzhibuMetting2Fragment;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * desc: 影像会议 易支部：未参加 / 已参加两个标签，扫码签到
 */
public class EzhibuHuiyiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the CaptureActivity launch in onClick to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    /**
     * The activity itself, kept as a field so the anonymous listeners and network callbacks can
     * use it as a Context.
     */
    private EzhibuHuiyiActivity mContext;
    private ViewPager vpContent;
    private TextView tvBar1;
    private View viewBar1;
    private TextView tvBar2;
    private View viewBar2;
    /**
     * Obtained in initData and used only after a successful check-in, to notify receivers in the
     * same process.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_ezhibu_huiyi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        vpContent = (ViewPager) findViewById(R.id.vp_content);
        tvBar1 = (TextView) findViewById(R.id.tv_bar1);
        viewBar1 = findViewById(R.id.view_bar1);
        tvBar2 = (TextView) findViewById(R.id.tv_bar2);
        viewBar2 = findViewById(R.id.view_bar2);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_scan).setOnClickListener(this);
        findViewById(R.id.ll_bar1).setOnClickListener(this);
        findViewById(R.id.ll_bar2).setOnClickListener(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("影像会议");
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new EzhibuMetting1Fragment());
        fragments.add(new EzhibuMetting2Fragment());
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs, so neither is torn down and rebuilt.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Setting the item that is already current does not fire onPageSelected, so the tab
        // colours are set explicitly on the next line.
        vpContent.setCurrentItem(0);
        selectTab(0);
    }

    /**
     * 选中标签变红，其余为灰色
     */
    private void selectTab(int position) {
        // Each tab has a label and an underline. The selected tab gets red text and a red
        // underline, and the other gets gray text and a white underline. For example, position 1
        // turns tab 2 red and tab 1 gray.
        int red = ContextCompat.getColor(mContext, R.color.pb_ezhibu_metting_title_red);
        int gray = ContextCompat.getColor(mContext, R.color.pb_gray_font_6);
        int white = ContextCompat.getColor(mContext, R.color.white);
        tvBar1.setTextColor(position == 0 ? red : gray);
        viewBar1.setBackgroundColor(position == 0 ? red : white);
        tvBar2.setTextColor(position == 1 ? red : gray);
        viewBar2.setBackgroundColor(position == 1 ? red : white);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_scan://扫一扫
                startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE_SCAN);
                break;
            case R.id.ll_bar1:
                // Jumps without animation. The page listener then calls selectTab, so the click
                // handler needs no colour code of its own.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ll_bar2:
                vpContent.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理扫描结果：会议签到*/
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            // Only a successful scan for this request code, with data, reaches here. The decoded
            // text is sent unchanged as the CaCid field of the check-in request.
            String content = data.getStringExtra(Config.DECODED_CONTENT_KEY);
            LogUtil.e("解码结果： " + content);
            Map<String, Object> postMaps = new HashMap<>();
            postMaps.put("CaCid", content);
            XUtils.Post(mContext, Config.urlApiAddConventionAttendee, postMaps, new MyCallBackWithContext<String>(mContext) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when ResCode is missing, so a malformed reply counts as a
                        // failure. On success the server's ResErrorMsg is still shown, as an info
                        // message.
                        int resCode = jsonObject.optInt("ResCode");
                        String resErrorMsg = jsonObject.optString("ResErrorMsg");
                        if (resCode == 1) {
                            XToast.info(resErrorMsg);
                            // 两个会议列表收到后刷新
                            mLocalBroadcastManager.sendBroadcast(new Intent(Config.ADD_HUIYI_LOCAL_BROADCAST));
                        } else {
                            XToast.error(resErrorMsg);
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed is only logged, and no toast is shown.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
