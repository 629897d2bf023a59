/*
 * Shows two ranking pages, personal and branch, in a ViewPager, with a year chosen from a spinner.
 * On start it asks the server for the list of years, fills the spinner, and only then creates both
 * fragments, each set to the starting year. Each fragment is also registered as a year listener,
 * so a spinner pick is pushed to both through the OnSelectYear callbacks. Tab clicks and page
 * swipes keep the tab highlight in step with the visible page. Closing the screen clears the
 * shared static ranking lists.
 */
package com.zo.szmudu.partyBuildingApp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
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
import com.zo.szmudu.partyBuildingApp.bean.Paihang;
import com.zo.szmudu.partyBuildingApp.fragment.GerenpaihangFragment;
import com.zo.szmudu.partyBuildingApp.fragment.ZhibupaihangFragment;
import com.zo.szmudu.partyBuildingApp.xutils.MyCallBackWithContext;
import com.zo.szmudu.partyBuildingApp.xutils.XUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class XuexipaihangActivity extends BaseActivity {
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.view_geren)
    View viewGeren;
    @BindView(R.id.view_zhibu)
    View viewZhibu;
    @BindView(R.id.tv_zhibu)
    TextView tvZhibu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.ll_zhibu)
    LinearLayout llZhibu;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private XuexipaihangActivity mContext;
    /**
     * Year strings behind the spinner. Indexes from spinner clicks are looked up here, so this
     * must match what attachDataSource received.
     */
    private LinkedList<String> data = new LinkedList<>();



    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initView() {
        // Resets both tabs to unselected colours, then marks the personal tab as selected to match
        // page 0.
        setTransparency();
        tvGeren.setTextColor(ContextCompat.getColor(this, R.color.white));
        viewGeren.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        niceSpinner.setBackgroundColor(ContextCompat.getColor(this,R.color.pb_red_bg));
        niceSpinner.setTextColor(Color.WHITE);


        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same data list that was attached to the spinner.
                String strContent = String.valueOf(data.get(position));
                // Both listeners are null until initFragment has run, so a pick before the year
                // list arrives reaches no fragment.
                if (onPersonalYear != null) onPersonalYear.changed(strContent);
                if (onSelectYear != null) onSelectYear.changed(strContent);
            }
        });

        // The year request starts first. initListener runs right away, but the pager has no
        // adapter until the response arrives.
        requestData();
        initListener();
    }

    private void requestData() {

        // Sent with no parameters. Success fills the spinner and builds the pages; a non-1 ResCode
        // only shows the server's error message.
        XUtils.Post(mContext, Config.urlApiYearInfo, null, new MyCallBackWithContext<String>(mContext) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resCode = jsonObject.optInt("ResCode");
                    String resErrorMsg = jsonObject.optString("ResErrorMsg");
                    String strYears = jsonObject.optString("Years");
                    if (resCode == 1) {
                        // Years come as one comma-separated string, for example "2017,2018" gives
                        // two entries.
                        String[] listHaveYears = strYears.split(",");
                        if ( listHaveYears.length < 1 ) {
                            // Falls back to the current year alone when split yields no entries,
                            // as happens for a Years value made only of commas.
                            data.clear();
                            data.add(""+ Calendar.getInstance().get(Calendar.YEAR));
                        } else {
                            // Replaces the field with a new list. Both the spinner click listener
                            // and initFragment read the field, so they see this list.
                            data = new LinkedList<>(Arrays.asList(listHaveYears));
                        }
                        niceSpinner.attachDataSource(data);
                        // When the current year is not in the list, the first entry is selected.
                        niceSpinner.setSelectedIndex( Math.max(0, data.indexOf(""+ Calendar.getInstance().get(Calendar.YEAR))) );
                        if ( data.size() > 0) initFragment();
                    } else XToast.error(resErrorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListener() {
        // Only onPageSelected acts, so the highlight changes once a page is settled on, whether by
        // swipe or by a tab click.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears both tabs first, so only the selected one ends up white.
                setTransparency();
                switch (position) {
                    case 0:
                        tvGeren.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewGeren.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 1:
                        tvZhibu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewZhibu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs once per successful year response. Both fragments start on the same year and are
     * registered so later spinner picks reach them.
     */
    private void initFragment() {
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();

        GerenpaihangFragment mGerenpaihangFragment = new GerenpaihangFragment();
        // Both fragments start on the year selected in the spinner, or the first year if the
        // current year is not in the list.
        String strStartYear = data.get( Math.max(0, data.indexOf(""+ Calendar.getInstance().get(Calendar.YEAR))) );
        mGerenpaihangFragment.setStrContentYear( strStartYear );
        // The personal fragment goes into the onPersonalYear slot, and the branch fragment below
        // into onSelectYear.
        setOnPersonalYear(mGerenpaihangFragment);
        fragmentList.add(mGerenpaihangFragment);

        ZhibupaihangFragment mZhibupaihangFragment = new ZhibupaihangFragment();
        mZhibupaihangFragment.setStrContentYear( strStartYear );
        setOnSelectYear(mZhibupaihangFragment);
        fragmentList.add(mZhibupaihangFragment);

        // Page order here decides the indexes: 0 is personal and 1 is branch, matching the tab
        // clicks and onPageSelected.
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpContent.setCurrentItem(0);
    }

    /**
     * Unselected look for both tabs; callers then whiten the one that should appear selected.
     */
    private void setTransparency() {
        tvGeren.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewGeren.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));

        tvZhibu.setTextColor(ContextCompat.getColor(this, R.color.pb_red_xxph_title_2));
        viewZhibu.setBackgroundColor(ContextCompat.getColor(this, R.color.pb_red_bg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pb_activity_xuexipaihang;
    }

    @OnClick({R.id.ll_geren, R.id.ll_zhibu, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_geren:
                // Switches without animation; onPageSelected still updates the tab highlight.
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ll_zhibu:
                vpContent.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static ranking lists so a later visit does not show stale rows.
        Paihang.paihangListGeren.clear();
        Paihang.paihangListZhibu.clear();
        super.onDestroy();
    }

    /**
     * Callback through which the activity passes a newly picked year string to a ranking fragment.
     */
    public interface OnSelectYear { void changed(String strContentYear); }
    /**
     * One slot per fragment; each is null until initFragment fills it.
     */
    public OnSelectYear onPersonalYear, onSelectYear;
    public void setOnPersonalYear(OnSelectYear onPersonalYear) { this.onPersonalYear = onPersonalYear; }
    public void setOnSelectYear(OnSelectYear onSelectYear) { this.onSelectYear = onSelectYear; }
}
