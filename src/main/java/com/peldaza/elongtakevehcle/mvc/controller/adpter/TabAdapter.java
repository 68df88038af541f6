/*
 * Backs a ViewPager with fragments held in memory. addFrag appends a fragment and its title at the
 * same index of two parallel lists, and getItem, getCount and getPageTitle read them by position.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen: fragments in the order added, each with its title.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the adapter is attached, because a ViewPager expects notifyDataSetChanged
     * whenever getCount changes.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
