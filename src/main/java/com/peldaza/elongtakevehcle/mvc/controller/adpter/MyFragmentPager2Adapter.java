/*
 * Pager adapter with one titled page, whose fragment comes from the list passed in.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BaseFragment;

import java.util.List;

public class MyFragmentPager2Adapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"出行约车"};

    private List<BaseFragment> fragmentList;

    public MyFragmentPager2Adapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // The count comes from mTitles, which has one entry, not from fragmentList, so extra
        // fragments are never paged to, and the list needs at least one element or getItem(0)
        // throws.
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
