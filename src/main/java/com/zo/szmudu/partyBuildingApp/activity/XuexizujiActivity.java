/*
 * Shows two fragment pages in a ViewPager: GerenzujiFragment at index 0 and JituanzujiFragment at
 * index 1, with a clickable header row for each. initData reads the TopicId extra and closes the
 * screen when no extras were passed. initView then builds the pages and wires the header. A header
 * is highlighted by first resetting both headers to the inactive colors and then painting the
 * selected one white, whether the page was changed by a swipe or by a tap. On destroy, the static
 * Xuexizuji lists are emptied and a local broadcast is sent.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.content.Intent;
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

import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MainPagerAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.base.BaseFragment;
import com.zo.szmudu.partyBuildingApp.bean.Xuexizuji;
import com.zo.szmudu.partyBuildingApp.fragment.GerenzujiFragment;
import com.zo.szmudu.partyBuildingApp.fragment.JituanzujiFragment;

import java.util.ArrayList;

import org.xutils.common.util.LogUtil;

/**
 * 学习足迹
 */
public class XuexizujiActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.view_geren)
    View viewGeren;
    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.tv_jituan)
    TextView tvJituan;
    @BindView(R.id.view_jituan)
    View viewJituan;
    @BindView(R.id.ll_jituan)
    LinearLayout llJituan;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Same object as this; listener code uses it where this would mean the anonymous listener.
     */
    private XuexizujiActivity mContext;
    /**
     * Bundle.getInt returns 0 when the TopicId key is absent.
     */
    private int topicId;
    private ArrayList<BaseFragment> mFragments;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_xuexizuji;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);
        mContext = this;
        Bundle bundle2 = this.getIntent().getExtras();
        if (bundle2 == null) {
            LogUtil.e("bundle == null");
            // Closes the screen when there are no extras at all, since no topic can be read.
            finish();
        } else {
            topicId = bundle2.getInt("TopicId");
        }
    }

    @Override
    public void initView() {
        // Both headers are set to inactive first, so only the personal header turns white,
        // matching page 0 set in initFragment.
        setTransparency();
        tvGeren.setTextColor(ContextCompat.getColor(this, R.color.white));
        viewGeren.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        initFragment();
        initListener();
        // onDestroy sends its broadcast through this manager.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new GerenzujiFragment());
        mFragments.add(new JituanzujiFragment());
        // The order in mFragments fixes the indexes 0 and 1 that onPageSelected and onViewClicked
        // rely on.
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        vpContent.setCurrentItem(0);
    }

    private void initListener() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets both headers before the switch whitens the selected one; any position
                // other than 0 or 1 leaves both inactive.
                setTransparency();
                switch (position) {
                    case 0:
                        tvGeren.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewGeren.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 1:
                        tvJituan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewJituan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTransparency() {
        tvGeren.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewGeren.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));

        tvJituan.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewJituan.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));
    }

    @OnClick({R.id.ll_back, R.id.ll_geren, R.id.ll_jituan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_geren:
                // Passing false switches pages without the slide animation; onPageSelected still
                // fires when the page actually changes, so the header colors follow.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ll_jituan:
                vpContent.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * The Xuexizuji lists are static and outlive this activity, so they are emptied here. The
     * Config.AUTOSCROLLVIEW_LOCAL_BROADCAST intent then goes only to receivers registered in this
     * app's process.
     */
    @Override
    protected void onDestroy() {
        //防止下次请求数据不清空
        Xuexizuji.xuexizujiListGeren.clear();
        //防止下次请求数据不清空
        Xuexizuji.xuexizujiListJituan.clear();

        //发送广播
        Intent autoScrollViewIntent = new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST);
        //使用本地的广播管理器发送
        mLocalBroadcastManager.sendBroadcast(autoScrollViewIntent);

        super.onDestroy();
    }
}
