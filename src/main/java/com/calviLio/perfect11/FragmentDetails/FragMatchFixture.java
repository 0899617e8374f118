/*
 * Builds the fixture screen: a three-tab icon strip and a pager that holds the cricket, football
 * and kabaddi child fragments, with the tab strip wired to move the pager. It also drives the host
 * activity's header. On resume, and whenever MainActivity's own pager or tab layout changes, it
 * switches header text, reload icons, the settings icon and the count text, all held in
 * MainActivity static fields. The tab strip and pager are published as static fields so child
 * fragments such as FragMatchFootball can attach their own listeners to them. onCreateView must
 * run before onResume, because tab_pager_MatchFixture reads the views it looks up.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calviLio.perfect11.Activity.ActivitySettingPage;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.BeanDetails.BeanMatchList;
import com.calviLio.perfect11.BeanDetails.BeanPlayerList;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.ViewPager.NonSwipeableViewPager;
import com.calviLio.perfect11.ViewPager.VPagerMatchFixtureDetail;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FragMatchFixture extends Fragment
{
    private View view;
    /**
     * Static so FragMatchFootball can add and remove its own tab listener on it. It is reassigned
     * each time this fragment's view is inflated, so it always points at the latest inflated
     * strip.
     */
    public  static TabLayout tabFixture;
    /**
     * Static for the same reason as tabFixture; FragMatchFootball attaches a page listener to it
     * in its onResume.
     */
    public static NonSwipeableViewPager pagerFixture;

    CustomTextView tvNoDataAvailable;
    Activity mActivity;
    RecyclerView rvFixtureList;
    LinearLayoutManager mLayoutManager;
    ArrayList<BeanMatchList.MatchList> mFixtureListArrayList;
    ArrayList<BeanPlayerList> mFixtureListArrayPlayerList;

    private SimpleDateFormat SDF;
    /**
     * The bottom navigation item most recently checked by the main-pager listener below.
     */
    private MenuItem prevMenuItem;
    // The listeners the last tab_pager_MatchFixture call added, taken off before it adds anew.
    private TabLayout.OnTabSelectedListener tabListener;
    private ViewPager.OnPageChangeListener pageListener, mainPageListener;

    int i=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        view=inflater.inflate(R.layout.frag_fixture,container,false);
        // Cached for the layout manager and for the Intents built later in the settings click
        // listeners.
        mActivity=getActivity();
        // Must come after view is assigned, since every lookup in ui_MatchFixture calls
        // view.findViewById.
        ui_MatchFixture();
        return view;
    }

    //UI
    private void ui_MatchFixture()
    {
        tvNoDataAvailable=(CustomTextView)view.findViewById(R.id.tvNoDataAvailable);
        rvFixtureList=(RecyclerView)view.findViewById(R.id.rvFixtureList);
        // Assigning the static field here makes the new strip visible to the child fragments
        // before they add their listeners.
        tabFixture=(TabLayout)view.findViewById(R.id.tabFixture);
        pagerFixture=(NonSwipeableViewPager)view.findViewById(R.id.pagerFixture);

        data_matchFixture();
    }


    //DATA MATCH FIXTURE
    private void data_matchFixture()
    {
        SDF = new SimpleDateFormat("yyyy-MM-dd");

        mFixtureListArrayList=new ArrayList<>();
        mFixtureListArrayPlayerList=new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(mActivity);
        rvFixtureList.setLayoutManager(mLayoutManager);

        // ViewPager keeps pages within this many positions of the current one. With only three
        // pages, all three child fragments stay alive once created, so their views and the
        // listeners they added are not torn down when tabs change.
        pagerFixture.setOffscreenPageLimit(3);

        // Passing true selects this tab as it is added. Tab positions 0, 1 and 2 match the page
        // order given to the adapter below.
        tabFixture.addTab(tabFixture.newTab().setIcon(R.drawable.cricket_icon),true);
        tabFixture.addTab(tabFixture.newTab().setIcon(R.drawable.football_icon));
        tabFixture.addTab(tabFixture.newTab().setIcon(R.drawable.kabaddi_icon));
        // One white tint is applied to all three icons.
        tabFixture.setTabIconTint(ColorStateList.valueOf(Color.WHITE));
        tabFixture.setTabGravity(tabFixture.GRAVITY_FILL);
        // This selection runs before tab_pager_MatchFixture attaches this fragment's tab listener,
        // so it moves no page by itself.
        tabFixture.getTabAt(0).select();

        // The child fragment manager makes the three pages owned by this fragment rather than by
        // the activity.
        VPagerMatchFixtureDetail mFragmntAdptr = new VPagerMatchFixtureDetail(getChildFragmentManager());

        FragMatchCricket mFragMatchCricket=new FragMatchCricket();
        FragMatchFootball mFragMatchFootball=new FragMatchFootball();
        FragMatchKabbadi mFragMatchKabbadi=new FragMatchKabbadi();

        // The order of addFragment fixes the page index: cricket 0, football 1, kabaddi 2,
        // matching the icons above.
        mFragmntAdptr.addFragment(mFragMatchCricket);
        mFragmntAdptr.addFragment(mFragMatchFootball);
        mFragmntAdptr.addFragment(mFragMatchKabbadi);

        pagerFixture.setAdapter(mFragmntAdptr);

        // Because onCreateView runs before onResume, the first resume after each creation takes
        // the "PP11" branch there. Only a later change of this value to "moreDetails" by other
        // code selects the other branch.
        AppConstants.BACK_FIXTURE_FROM="main";

        // First wiring, so the pager follows the tab strip as soon as the view exists.
        tab_pager_MatchFixture();  //TAB PAGER CHANGES
    }


    //RESUME
    @Override
    public void onResume()
    {
        super.onResume();

        // Picks the header state: "moreDetails" shows the premium title, and any other value shows
        // the main title.
        if(AppConstants.BACK_FIXTURE_FROM.equals("moreDetails"))
        {
            MainActivity.txtHeaderMore.setVisibility(View.VISIBLE);
            MainActivity.txtHeaderMore.setText("Premium Service");
            MainActivity.txtHeader.setVisibility(View.GONE);
        }
        else
        {
            MainActivity.txtHeader.setVisibility(View.VISIBLE);
            MainActivity.txtHeader.setText("PP11");
            MainActivity.txtHeaderMore.setVisibility(View.GONE);
        }

        // This runs a second time here after data_matchFixture, and again on every resume. Each
        // call takes off the listeners the last call added before adding its own, and
        // setOnTabSelectedListener on MainActivity.tab_layout replaces the listener it set before.
        tab_pager_MatchFixture();      //TAB PAGER CHANGES
    }


    //TAB PAGER CHANGES
    private void tab_pager_MatchFixture()
    {
        // Runs every time this fragment's view is created and every time it resumes. Each call
        // replaces the tab, page and main-pager listeners of the last call.
        tabFixture.removeOnTabSelectedListener(tabListener);
        // Moves the pager to the tapped tab's index; the position checks below take no further
        // action.
        tabFixture.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tab index equals page index, e.g. tapping the football icon at position 1 shows
                // FragMatchFootball.
                pagerFixture.setCurrentItem(tab.getPosition());

                if(tab.getPosition()== 0)
                {

                }
                else if(tab.getPosition()== 1)
                {

                }
                else
                {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

                if(tab.getPosition()== 0)
                {

                }
                else if(tab.getPosition()== 1)
                {

                }
                else
                {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

                if(tab.getPosition()== 0)
                {

                }
                else if(tab.getPosition()== 1)
                {

                }
                else
                {

                }
            }
        });

        // Taking off the earlier listener keeps one page listener from this fragment attached,
        // however many times this method runs.
        pagerFixture.removeOnPageChangeListener(pageListener);
        pagerFixture.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // The listener re-sets the page it was told about; any position above 1 maps to
                // page 2. ViewPager returns early when the requested item is already current, so
                // these calls do not fire onPageSelected again.
                if(position == 0)
                {
                    pagerFixture.setCurrentItem(0);
                }
                else if(position == 1)
                {
                    pagerFixture.setCurrentItem(1);
                }
                else
                {
                    pagerFixture.setCurrentItem(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The main pager belongs to the activity and outlives this view, so removing the earlier
        // listener first stops copies from piling up across resumes and recreations.
        MainActivity.pager.removeOnPageChangeListener(mainPageListener);
        MainActivity.pager.addOnPageChangeListener(mainPageListener = new ViewPager.OnPageChangeListener()
                                                   {
                                                       @Override
                                                       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                                                       {
                                                       }

                                                       @Override
                                                       public void onPageSelected(int position)
                                                       {
                                                           // getItem(position) needs the bottom menu to have at
                                                           // least as many items as MainActivity.pager has
                                                           // pages; otherwise it throws.
                                                           MainActivity.bottom_navigation_tab.getMenu().getItem(position).setChecked(true);

                                                           prevMenuItem = MainActivity.bottom_navigation_tab.getMenu().getItem(position);

                                                           // Page 0 is the main screen, with the "PP11" title,
                                                           // reload icons and the settings icon shown. Any
                                                           // other page shows the "Premium Services" title and
                                                           // hides them.
                                                           if (position == 0)
                                                           {
                                                               MainActivity.txtHeader.setVisibility(View.VISIBLE);
                                                               MainActivity.txtHeader.setText("PP11");
                                                               MainActivity.txtHeaderMore.setVisibility(View.GONE);
                                                               MainActivity.imgLeftMore.setVisibility(View.GONE);

                                                               if (AppConstants.SET_COUNT.equals("") || AppConstants.SET_COUNT.equals(null) || AppConstants.SET_COUNT.equals("null") || AppConstants.SET_COUNT == null)
                                                               {
                                                                   MainActivity.txtCount.setVisibility(View.GONE);
                                                               }
                                                               else
                                                               {
                                                                   MainActivity.txtCount.setVisibility(View.GONE);
                                                                   MainActivity.txtCount.setText(AppConstants.SET_COUNT);
                                                               }

                                                               // All three reload icons are shown here; the child
                                                               // fragments' tab listeners then hide the ones not
                                                               // belonging to the selected sport.
                                                               MainActivity.imgLeft.setVisibility(View.VISIBLE);
                                                               MainActivity.imgLeft.setImageResource(R.drawable.reload);

                                                               MainActivity.imgLeftFootball.setVisibility(View.VISIBLE);
                                                               MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                                                               MainActivity.imgLeftKabaddi.setVisibility(View.VISIBLE);
                                                               MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);

                                                               MainActivity.imgRight.setVisibility(View.VISIBLE);
                                                               MainActivity.imgRight.setImageResource(R.drawable.settings_right);
                                                           }
                                                           else
                                                           {
                                                               MainActivity.txtHeader.setVisibility(View.GONE);
                                                               MainActivity.txtHeaderMore.setVisibility(View.VISIBLE);
                                                               MainActivity.txtHeaderMore.setText("Premium Services");
                                                               MainActivity.txtCount.setVisibility(View.GONE);

                                                               MainActivity.imgLeft.setVisibility(View.GONE);
                                                               MainActivity.imgLeft.setImageResource(R.drawable.reload);

                                                               MainActivity.imgLeftFootball.setVisibility(View.GONE);
                                                               MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                                                               MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                                                               MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);

                                                               MainActivity.imgRight.setVisibility(View.GONE);
                                                               MainActivity.imgRight.setImageResource(R.drawable.settings_right);
                                                           }
                                                       }

                                                       @Override
                                                       public void onPageScrollStateChanged(int state) {

                                                       }
                                                   }
        );


         // Tapping a tab in the activity's own tab layout moves MainActivity.pager and also
         // installs the settings click handler.
         MainActivity.tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {

                // setCurrentItem dispatches the main pager's onPageSelected before returning, so
                // the header changes below run after it and win where they differ. For example, a
                // non-zero tab ends with "Premium Service" rather than "Premium Services".
                MainActivity.pager.setCurrentItem(tab.getPosition());

                if(tab.getPosition() == 0)
                {
                    MainActivity.txtHeader.setVisibility(View.VISIBLE);
                    MainActivity.txtHeader.setText("PP11");
                    MainActivity.txtHeaderMore.setVisibility(View.GONE);

                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftFootball.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftKabaddi.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);

                    MainActivity.imgRight.setVisibility(View.VISIBLE);
                    // A new handler replaces the previous one on each selection; tapping it opens
                    // ActivitySettingPage from the cached activity.
                    MainActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Intent mIntent = new Intent(mActivity,ActivitySettingPage.class);
                            startActivity(mIntent);
                        }
                    });
                    // The premium-side right icon stays hidden on the main page.
                    MainActivity.imgRightMore.setVisibility(View.GONE);

                    MainActivity.imgLeftMore.setVisibility(View.GONE);

                    if (AppConstants.SET_COUNT.equals("") || AppConstants.SET_COUNT.equals(null) || AppConstants.SET_COUNT.equals("null") || AppConstants.SET_COUNT == null)
                    {
                        MainActivity.txtCount.setVisibility(View.GONE);
                    }
                    else
                    {
                        MainActivity.txtCount.setVisibility(View.GONE);
                        MainActivity.txtCount.setText(AppConstants.SET_COUNT);
                    }
                }
                else
                {
                    MainActivity.txtHeader.setVisibility(View.GONE);
                    MainActivity.txtHeaderMore.setVisibility(View.VISIBLE);
                    MainActivity.txtHeaderMore.setText("Premium Service");

                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftMore.setVisibility(View.GONE);
                    // The eye image is set while the view stays hidden.
                    MainActivity.imgLeftMore.setImageResource(R.drawable.eye);
                    MainActivity.imgLeft.setVisibility(View.GONE);

                    // Unlike the main pager's listener, this path keeps the settings icon visible
                    // on non-zero pages too.
                    MainActivity.imgRight.setVisibility(View.VISIBLE);
                    // Same settings handler as on page 0, so the icon opens the settings page from
                    // every tab.
                    MainActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            Intent mIntent = new Intent(mActivity,ActivitySettingPage.class);
                            startActivity(mIntent);
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }
}
