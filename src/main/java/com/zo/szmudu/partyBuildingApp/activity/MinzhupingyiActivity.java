/*
 * Shows one tab per year for the 民主评议 screen. initView styles the tabs and asks the server for a
 * comma-separated year list. The callback rebuilds the shared static MyScore.yearsList from it,
 * and initPages then creates one AFragment per year, gives it its index, and binds the fragments
 * to the ViewPager and TabLayout. Tab titles and each fragment's position both index into
 * MyScore.yearsList, so that list has to stay unchanged while the pager is shown.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.adapter.MainPagerAdapter;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.MyScore;
import com.zo.szmudu.partyBuildingApp.fragment.AFragment;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 民主评议：按年份分页，每页为该年的评议完成情况（AFragment）
 */
public class MinzhupingyiActivity extends BaseActivity {

    /**
     * Holds the activity itself so the anonymous callbacks can pass it as the context.
     */
    private MinzhupingyiActivity mContext;
    private TabLayout tabLayout;
    private ViewPager vpContent;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_year_tabs;
    }

    /**
     * Runs before initView, which uses the views found here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        vpContent = (ViewPager) findViewById(R.id.vp_content);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("民主评议");
        tabLayout.setSelectedTabIndicatorColor(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tabLayout.setTabTextColors(XOutdatedUtils.getColor(R.color.pb_gray_font_6), XOutdatedUtils.getColor(R.color.pb_red_font));
        // The tabs stay empty until this request succeeds; a ResCode other than 1 only shows a
        // toast.
        requestYears();
    }

    /**
     * 年份列表，逗号分隔
     */
    private void requestYears() {
        XUtils.Post(mContext, Config.urlApiYearInfo, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("ResCode") != 1) {
                        XToast.error(jsonObject.optString("ResErrorMsg"));
                        return;
                    }
                    // Cleared first because the list is static and may still hold years left by
                    // another year-tab screen.
                    MyScore.yearsList.clear();
                    // Blank pieces are dropped and the rest trimmed, so " x , ,y," yields ["x",
                    // "y"].
                    for (String year : jsonObject.optString("Years").split(",")) {
                        if (!XEmptyUtils.isSpace(year)) {
                            MyScore.yearsList.add(year.trim());
                        }
                    }
                    // Falls back to the current calendar year so there is always at least one tab.
                    if (MyScore.yearsList.size() == 0) {
                        MyScore.yearsList.add("" + Calendar.getInstance().get(Calendar.YEAR));
                    }
                    initPages();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPages() {
        List<AFragment> fragments = new ArrayList<>();
        for (int i = 0; i < MyScore.yearsList.size(); i++) {
            AFragment fragment = new AFragment();
            // The fragment gets only its index; the year itself is looked up in MyScore.yearsList.
            fragment.setPosition(i);
            fragments.add(fragment);
        }
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return MyScore.yearsList.get(position) + "年";
            }
        });
        // Keeps every year page alive instead of recreating fragments that scroll off-screen.
        vpContent.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(vpContent);
        // indexOf returns -1 when the current year is absent, and index 0 is already the pager's
        // default page, so only a positive index moves the pager.
        int current = MyScore.yearsList.indexOf("" + Calendar.getInstance().get(Calendar.YEAR));
        if (current > 0) {
            vpContent.setCurrentItem(current, false);
        }
    }
}
