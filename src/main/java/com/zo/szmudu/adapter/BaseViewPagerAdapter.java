/*
 * Backs a ViewPager with a fixed list of fragments, one page per list entry, and can also supply
 * tab titles.
 */
package com.zo.szmudu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zo.szmudu.fragment.BaseFragment;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {

	private List<BaseFragment> mFragments;

	/**
	 * Only the three-argument constructor sets this, so getPageTitle needs that constructor and a
	 * non-empty title list.
	 */
	private List<String> listTitle;

	public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> mFragments) {
		super(fm);
		this.mFragments = mFragments;
	}

	public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> mFragments, List<String> listTitle) {
		super(fm);
		this.mFragments = mFragments;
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
		// Titles wrap when there are fewer titles than pages. With 5 fragments and 3 titles,
		// position 4 gets title 4 % 3 = 1.
		return listTitle.get(position % listTitle.size());
	}
}
