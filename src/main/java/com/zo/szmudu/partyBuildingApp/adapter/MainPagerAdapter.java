/*
 * Backs a ViewPager with a caller-supplied list of fragments. getItem returns the entry at the
 * page index and getCount the list size, so the page order is the list order.
 */
package com.zo.szmudu.partyBuildingApp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器：页面顺序即 fragment 列表的顺序
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list reference is stored as given, so later changes to that list are seen by
     * the pager.
     */
    private List<? extends Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
