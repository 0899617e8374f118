package com.calviLio.perfect11.ViewPager;

import androidx.fragment.app.FragmentManager;

/**
 * The home pages; TabLayout.setupWithViewPager takes the tab titles from here.
 */
public class VPagerMainActivity extends VPagerMatchFixtureDetail {

    private static final String[] TITLES = {"FIXTURES", "MORE"};

    public VPagerMainActivity(FragmentManager manager) {
        super(manager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
