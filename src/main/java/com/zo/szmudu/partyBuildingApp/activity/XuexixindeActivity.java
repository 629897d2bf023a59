/*
 * Shows study notes on two pages of a ViewPager, jituan at index 0 and zhibu at index 1, under a
 * header with one tab per page. Tapping a tab jumps to its page. Selecting a page by tap or swipe
 * first resets both tabs through setTransparency and then paints the chosen tab white. initData
 * binds the views and must run before initView, which styles the tabs and builds the pager. On
 * destroy the screen empties the shared static lists in Xuexixinde and sends the AUTOSCROLLVIEW
 * local broadcast.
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
import com.zo.szmudu.partyBuildingApp.bean.Xuexixinde;
import com.zo.szmudu.partyBuildingApp.fragment.JituanxindeFragment;
import com.zo.szmudu.partyBuildingApp.fragment.ZhibuxindeFragment;

import java.util.ArrayList;

/**
 * 学习心得
 */
public class XuexixindeActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_jituan)
    TextView tvJituan;
    @BindView(R.id.view_jituan)
    View viewJituan;
    @BindView(R.id.ll_jituan)
    LinearLayout llJituan;
    @BindView(R.id.tv_zhibu)
    TextView tvZhibu;
    @BindView(R.id.view_zhibu)
    View viewZhibu;
    @BindView(R.id.ll_zhibu)
    LinearLayout llZhibu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds the activity itself so the anonymous page listener can pass a Context, since `this`
     * there is the listener.
     */
    private XuexixindeActivity mContext;
    /**
     * List order is the page index: 0 is JituanxindeFragment and 1 is ZhibuxindeFragment, which
     * onPageSelected and onViewClicked both rely on.
     */
    private ArrayList<BaseFragment> mFragments;
    /**
     * Obtained in initView and used only in onDestroy to send the auto-scroll broadcast.
     */
    private LocalBroadcastManager mLocalBroadcastManager;


    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_xuexixinde;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first because initView reads the bound tab views.
        ButterKnife.bind(this);
        mContext = this;
        // An activity started with no extras closes at once; nothing else in this class reads the
        // extras.
        if (getIntent().getExtras() == null) {
            finish();
        }
    }

    @Override
    public void initView() {
        // Page 0 is shown first, so both tabs are reset and then jituan is marked white by hand,
        // because the page listener is not attached yet.
        setTransparency();
        tvJituan.setTextColor(ContextCompat.getColor(this, R.color.white));
        viewJituan.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // The adapter is set before the listener is added, so setCurrentItem(0) in initFragment
        // does not reach onPageSelected.
        initFragment();
        initListener();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();

        mFragments.add(new JituanxindeFragment());
        mFragments.add(new ZhibuxindeFragment());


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
                // Both tabs are reset before one is painted, so only the selected tab stays white;
                // a position other than 0 or 1 leaves both unselected.
                setTransparency();
                switch (position) {
                    case 0:
                        tvJituan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewJituan.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 1:
                        tvZhibu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewZhibu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Applies the unselected look to both tabs: pb_red_xxph_title_2 text and a pb_red_bg
     * underline, which makes the underline match the header background.
     */
    private void setTransparency() {
        tvJituan.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewJituan.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));

        tvZhibu.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewZhibu.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));

    }



    @OnClick({R.id.ll_back, R.id.ll_jituan, R.id.ll_zhibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_jituan:
                // Passing false skips the slide animation, but onPageSelected still fires and
                // updates the tab colors.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ll_zhibu:
                vpContent.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the static lists shared through Xuexixinde so their entries do not carry over to
        // the next opening of the screen.
        Xuexixinde.xuexixindeListJituan.clear();
        Xuexixinde.xuexixindeListZhibu.clear();
        // Sent before super.onDestroy, so local receivers for AUTOSCROLLVIEW_LOCAL_BROADCAST hear
        // of the close while this activity still exists.
        mLocalBroadcastManager.sendBroadcast(new Intent(Config.AUTOSCROLLVIEW_LOCAL_BROADCAST));
        super.onDestroy();
    }

}
