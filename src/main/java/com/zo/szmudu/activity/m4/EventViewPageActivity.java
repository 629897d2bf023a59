/*
 * Shows a titled screen with three fixed tabs, each backed by its own EventRegisteredFragment that
 * is given a different list URL before it is attached. onCreate inflates the layout, binds the
 * annotated views and only then runs initView. initView builds parallel title and fragment lists,
 * hands them to BaseViewPagerAdapter and links the TabLayout to the ViewPager. The back icon
 * closes the activity.
 */
package com.zo.szmudu.activity.m4;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zo.szmudu.R;
import com.zo.szmudu.activity.BaseActivity;
import com.zo.szmudu.adapter.BaseViewPagerAdapter;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.BaseFragment;
import com.zo.szmudu.fragment.m4.EventRegisteredFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  活动tab activity
 */

public class EventViewPageActivity extends BaseActivity {
    @BindView(R.id.txt_bar_title)
    TextView txtBarTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtBarTitle.setText("活动");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The two lists are matched by position: title 0 labels fragment 0, title 1 labels
        // fragment 1, and so on, so adding a tab means adding to both lists in the same order.
        List<String> mListTab = new ArrayList<>();
        List<BaseFragment> mListFragment = new ArrayList<>();

        mListTab.add("所有活动");
        mListTab.add("已报名");
        mListTab.add("已签到");

        EventRegisteredFragment mFragment1 = new EventRegisteredFragment();
        // Each fragment receives its URL before it is handed to the adapter, so it already knows
        // which list to load when the pager first shows it.
        mFragment1.setUrl(Config.urlApiActivityFulianAllActivityEventList); //所有活动
        mListFragment.add(mFragment1);

        EventRegisteredFragment mFragment2 = new EventRegisteredFragment();
        mFragment2.setUrl(Config.urlApiActivityFulianRegActivityEventList);  //已报名
        mListFragment.add(mFragment2);

        EventRegisteredFragment mFragment3 = new EventRegisteredFragment();
        mFragment3.setUrl(Config.urlApiActivityFulianAttActivityEventList);  //已签到
        mListFragment.add(mFragment3);

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(),
                mListFragment, mListTab);
        viewPager.setAdapter(adapter);
        // The tabs are linked after the adapter is set, so they are built from the pages that
        // adapter already holds.
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.img_bar_back)
    public void onViewClicked() {
        finish();
    }
}
