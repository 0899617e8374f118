/*
 * Creates fragments by position for the match detail pager; the caller sets how many pages there
 * are.
 */
package com.calviLio.perfect11.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calviLio.perfect11.FragmentDetails.FragH2hTipsTeams;
import com.calviLio.perfect11.FragmentDetails.FragMatchPreview;
import com.calviLio.perfect11.FragmentDetails.FragTipsTeamsGL;

/**
 * The match detail pages: preview, H2H guide and teams, and, with a third tab, premium GL.
 */
public class VPagerMatchDetails extends FragmentPagerAdapter {

    private final int tabCount;

    public VPagerMatchDetails(FragmentManager manager, int tabCount) {
        super(manager);
        this.tabCount = tabCount;
    }

    /**
     * Position 0 gives the preview and position 1 the H2H page; any other position, such as 2,
     * gives the GL page. With a tabCount of 2 the GL page is never requested.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragMatchPreview();
            case 1:
                return new FragH2hTipsTeams();
            default:
                return new FragTipsTeamsGL();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
