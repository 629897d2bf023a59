/*
 * Shows the user's points by year. The year request fills the shared static MyScore.yearsList with
 * at most six years. initPages then inflates one page per year and hands each page's RecyclerView,
 * SwipeRefreshLayout and index to a MyScoreFrag, together with the matching static list from
 * MyScore.myScoreListA to F. The pages are plain views served by an inline PagerAdapter, and their
 * titles are read back from MyScore.yearsList. The six static score lists are cleared in onDestroy
 * so the next visit starts empty.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.youth.xframe.utils.XOutdatedUtils;
import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.base.BaseActivity;
import com.zo.szmudu.partyBuildingApp.bean.MyScore;
import com.zo.szmudu.partyBuildingApp.common.MyScoreFrag;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 我的积分：按年份分页（最多 6 个年份，对应 MyScore.myScoreListA~F），每页为一年的积分明细
 */
public class MyScoreActivity extends BaseActivity {

    /**
     * The activity itself, used as the context inside anonymous callbacks.
     */
    private MyScoreActivity mContext;
    private TabLayout tabLayout;
    private ViewPager vpContent;

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_year_tabs;
    }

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
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        tabLayout.setSelectedTabIndicatorColor(XOutdatedUtils.getColor(R.color.pb_red_bg));
        tabLayout.setTabTextColors(XOutdatedUtils.getColor(R.color.pb_gray_font_6), XOutdatedUtils.getColor(R.color.pb_red_font));
        // Pages are built only once this request succeeds.
        requestYears();
    }

    /**
     * 有积分记录的年份，逗号分隔
     */
    private void requestYears() {
        XUtils.Post(mContext, Config.urlApiPointCreateTimeYears, null, new MyCallBackWithContext<String>(mContext) {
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
                    // This static list is shared with other year-tab screens, so it is reset
                    // before it is refilled.
                    MyScore.yearsList.clear();
                    for (String year : jsonObject.optString("Years").split(",")) {
                        // The cap of six matches the six score lists paired up in initPages. Blank
                        // pieces are skipped and do not count toward the cap.
                        if (!XEmptyUtils.isSpace(year) && MyScore.yearsList.size() < 6) {
                            MyScore.yearsList.add(year.trim());
                        }
                    }
                    // An empty or all-blank Years value still produces one tab, for the current
                    // year.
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
        // Position i in this list pairs with year i in MyScore.yearsList, so the order A to F
        // decides which year gets which list.
        List<List<MyScore.PointInfoForApiListBean>> lists = new ArrayList<>();
        lists.add(MyScore.myScoreListA);
        lists.add(MyScore.myScoreListB);
        lists.add(MyScore.myScoreListC);
        lists.add(MyScore.myScoreListD);
        lists.add(MyScore.myScoreListE);
        lists.add(MyScore.myScoreListF);

        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < MyScore.yearsList.size(); i++) {
            // Inflated with vpContent as the parent only for layout params and not attached here;
            // instantiateItem attaches it.
            View page = LayoutInflater.from(mContext).inflate(R.layout.pb_page_my_score, vpContent, false);
            RecyclerView recyclerView = (RecyclerView) page.findViewById(R.id.recyclerView);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.swipe);
            // The MyScoreFrag is not kept in a field; it receives this page's views, its index and
            // its year's shared list.
            new MyScoreFrag(i, mContext, recyclerView, swipe, lists.get(i));
            pages.add(page);
        }
        // Keeps all pages attached so none is removed and re-added while swiping.
        vpContent.setOffscreenPageLimit(pages.size());
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is also its own key object, so comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same prebuilt view is added every time; it is never recreated.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return MyScore.yearsList.get(position) + "年";
            }
        });
        tabLayout.setupWithViewPager(vpContent);
        // A result of -1 means the current year has no points, and page 0 is already shown, so
        // only a positive index switches page, without animation.
        int current = MyScore.yearsList.indexOf("" + Calendar.getInstance().get(Calendar.YEAR));
        if (current > 0) {
            vpContent.setCurrentItem(current, false);
        }
    }

    /**
     * Clears the shared static score lists before the base teardown; yearsList itself is left as
     * it is.
     */
    @Override
    protected void onDestroy() {
        MyScore.myScoreListA.clear();
        MyScore.myScoreListB.clear();
        MyScore.myScoreListC.clear();
        MyScore.myScoreListD.clear();
        MyScore.myScoreListE.clear();
        MyScore.myScoreListF.clear();
        super.onDestroy();
    }
}
