/*
 * Pages a list of fragments built by the caller, using the position as the list index.
 */
package com.calviLio.perfect11.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the fragments in the order they were added.
 */
public class VPagerMatchFixtureDetail extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public VPagerMatchFixtureDetail(FragmentManager manager) {
        super(manager);
    }

    /**
     * Add every fragment before attaching the adapter, because ViewPager throws if the count
     * changes without notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
