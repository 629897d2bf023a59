/*
 * Supplies pages from a caller-owned list of BaseFragment to a ViewPager through
 * FragmentPagerAdapter, with an optional list of titles. The page count and each page come
 * straight from the fragment list.
 */
package com.zo.szmudu.gqtApp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zo.szmudu.fragment.BaseFragment;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    private List<String> listTitle;

    public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> listTitle) {
        super(fm);
        mFragments = fragments;
        this.listTitle = listTitle;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by position modulo the title count, so with 3 titles page 4 gets index 1; an
        // empty title list makes this a division by zero.
        int n = listTitle.size();
        return listTitle.get(position % n);
    }
}
