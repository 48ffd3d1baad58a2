/*
 * Pages a fixed list of fragments, with titles taken from a parallel string array. getCount uses
 * the array's length, so titles and fragments are matched index by index.
 */
package com.zaltemex.work.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ShoppinAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private String [] mData;

    public ShoppinAdapter(FragmentManager fm, List<Fragment> list,String[] data) {
        super(fm);
        this.mList = list;
        mData = data;
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mData.length;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData[position];
    }
}
