/*
 * Opens a match screen whose tabs and pager show details shared through public static fields. It
 * reads the title, match id and origin from the intent, then adds two tabs, or three when
 * AppConstants.GL_ON_OFF is anything but "false". When launched with ComesFromNotiDetail "Noti",
 * get_match_details fetches the match by POST, copies each returned key into the static fields,
 * and only then attaches the pager adapter. Other launches attach the adapter at once. Tab taps
 * and page swipes are wired both ways so the tab strip and pager stay in step.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.ViewPager.VPagerMatchDetails;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMatchDetail extends BaseActivity {

    /**
     * Public static, so these values are visible to other classes and outlive this instance; each
     * launch or fetch overwrites only the fields it sets.
     */
    public static String TITLE, MATCH_ID, DESCRIPTION, CLICK_FROM, TEAM1_IMG, TEAM2_IMG, MATCH_DREAM_TEAM, GRAND_LEAUGE_TEAM, SMALL_LEAUGE_TEAM, TEAM1_PLAYING11,
            TEAM2_PLAYING11, TEAM1_NAME, TEAM2_NAME, PLAYER_LIST, PLAYER_PERFORMANCE_ANALYSIS, PLAYER_PERFORMANCE_ANALYSIS_DETAILS, HTH_MATCH_DETAILS, AFTER_TOSS_TEAM_DETAILS, COMES_FROM_NOTI_DETAIL;

    /**
     * Static references to this activity's views, replaced on every onCreate.
     */
    public static ViewPager match_detail_pager;
    public static TabLayout match_detail_tab;
    Activity mActivity;
    private String TabCount;
    private VPagerMatchDetails pagerAdapter;

    private String pref_user_advertisement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_out_from_right_to_left);
        mActivity = ActivityMatchDetail.this;
        initActionBar();
        // Views are bound before data_matchDetail, which adds tabs and sets the adapter on them.
        ui_matchDetail();
    }


    private void ui_matchDetail() {
        match_detail_tab = (TabLayout) findViewById(R.id.match_detail_tab);
        match_detail_pager = (ViewPager) findViewById(R.id.match_detail_pager);
        data_matchDetail();
    }

    private void data_matchDetail() {

        Bundle b1 = getIntent().getExtras();

        if (b1 != null) {

            // The comparison below is outside any try, so whenever extras exist they must carry
            // ComesFromNotiDetail.
            COMES_FROM_NOTI_DETAIL = b1.getString("ComesFromNotiDetail");
            if (COMES_FROM_NOTI_DETAIL.equals("Noti")) {

                TITLE = b1.getString("title");
                DESCRIPTION = b1.getString("description");
                // The two launch paths use different extra keys for the id: "match_id" from a
                // notification, "MatchId" otherwise.
                MATCH_ID = b1.getString("match_id");
                CLICK_FROM = b1.getString("clickFrom");
            } else {
                TITLE = b1.getString("title");
                MATCH_ID = b1.getString("MatchId");
                CLICK_FROM = b1.getString("clickFrom");

            }
        }
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the arrow and onBackPressed set "main" before closing.
                AppConstants.BACK_FIXTURE_FROM = "main";
                finish();
            }
        });

        // Hidden, so the reload image set next is not shown.
        imgRight.setVisibility(View.GONE);
        imgRight.setImageResource(R.drawable.reload);

        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText(TITLE);

        pref_user_advertisement = Pref.getValue(mActivity, "pref_user_advertisement", "");

        // The offscreen limit equals the tab count minus one, so every page stays created. For
        // example, two tabs give a limit of 1 and three tabs give 2.
        if (AppConstants.GL_ON_OFF.equals("false")) {
            match_detail_pager.setOffscreenPageLimit(1);
            match_detail_tab.addTab(match_detail_tab.newTab().setText("PREVIEW"));
            match_detail_tab.addTab(match_detail_tab.newTab().setText("H2H GUIDE AND TEAMS"));

        } else {
            match_detail_pager.setOffscreenPageLimit(2);
            match_detail_tab.addTab(match_detail_tab.newTab().setText("PREVIEW"));
            match_detail_tab.addTab(match_detail_tab.newTab().setText("H2H GUIDE AND TEAMS"));
            match_detail_tab.addTab(match_detail_tab.newTab().setText("PREMIUM GL+H2H"));
        }

        try {
            // For any non-null value the negated test is false, so control always reaches the else
            // branch. A null value throws inside the try and is swallowed, leaving the pager
            // without an adapter.
            if (!(COMES_FROM_NOTI_DETAIL.equals(null) || (COMES_FROM_NOTI_DETAIL.equals("null") || (COMES_FROM_NOTI_DETAIL != null)))) {

            } else {
                // The notification path waits for the network reply before setting an adapter;
                // until then the pager stays empty.
                if (COMES_FROM_NOTI_DETAIL.equals("Noti")) {
                    get_match_details();

                } else {
                    // The adapter receives the tab count, so all tabs must be added above before
                    // this point.
                    final VPagerMatchDetails pagerAdapter = new VPagerMatchDetails(getSupportFragmentManager(), match_detail_tab.getTabCount());
                    match_detail_pager.setAdapter(pagerAdapter);
                }
            }

        } catch (Exception e) {

        }

        match_detail_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        match_detail_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager to the same index.
                match_detail_pager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        break;
                    case 1:
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        match_detail_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
        // Syncs the other direction: swiping the pager selects the matching tab.
        match_detail_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(match_detail_tab));


    }

    @Override
    public void onBackPressed() {
        //finish current activity
        AppConstants.BACK_FIXTURE_FROM = "main";
        finish();
    }

    /**
     * Get all match details through api
     */

    private void get_match_details() {
        // Starts the shared Volley queue from AppSingletoneClass before the request is queued.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        StringRequest request = new StringRequest(Request.Method.POST, Const.GET_MATCH_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                try {
                    JSONObject jsonObject1 = new JSONObject(res);

                    // A missing status_code throws JSONException, which is caught below and leaves
                    // the pager without an adapter.
                    int status_code = jsonObject1.getInt("status_code");

                    // Set before the status check, so it changes even when the reply reports
                    // failure.
                    AppConstants.PLAYER_PERFORMANCE_FROM = "noti";
                    if (status_code == 1) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("match_details");
                        // Every entry writes the same static fields, so with several entries the
                        // last one's values win.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);

                            // Each key is copied only when present; an absent key keeps whatever
                            // the field already held, possibly from an earlier launch.
                            if (object1.has("match_title")) {
                                TITLE = object1.getString("match_title");
                            }
                            if (object1.has("match_id")) {
                                MATCH_ID = object1.getString("match_id");
                            }
                            if (object1.has("team1_img")) {
                                TEAM1_IMG = object1.getString("team1_img");
                            }
                            if (object1.has("team2_img")) {
                                TEAM2_IMG = object1.getString("team2_img");
                            }

                            if (object1.has("match_description")) {
                                DESCRIPTION = object1.getString("match_description");
                            }
                            if (object1.has("match_dream_team")) {
                                MATCH_DREAM_TEAM = object1.getString("match_dream_team");
                            }
                            if (object1.has("grand_leauge_team")) {
                                GRAND_LEAUGE_TEAM = object1.getString("grand_leauge_team");
                            }
                            if (object1.has("small_leauge_team")) {
                                SMALL_LEAUGE_TEAM = object1.getString("small_leauge_team");
                            }
                            if (object1.has("team1_playing11")) {
                                TEAM1_PLAYING11 = object1.getString("team1_playing11");
                            }
                            if (object1.has("team2_playing11")) {
                                TEAM2_PLAYING11 = object1.getString("team2_playing11");
                            }
                            if (object1.has("team1_name")) {
                                TEAM1_NAME = object1.getString("team1_name");
                            }
                            if (object1.has("team2_name")) {
                                TEAM2_NAME = object1.getString("team2_name");
                            }
                            if (object1.has("player_list")) {
                                PLAYER_LIST = object1.getString("player_list");
                            }
                            if (object1.has("player_performance_analysis")) {
                                PLAYER_PERFORMANCE_ANALYSIS = object1.getString("player_performance_analysis");
                            }
                            if (object1.has("after_toss_team_details")) {
                                AFTER_TOSS_TEAM_DETAILS = object1.getString("after_toss_team_details");
                            }
                        }
                        // Built only after the fields are filled and only when status_code is 1;
                        // any other status leaves the pager empty.
                        pagerAdapter = new VPagerMatchDetails(getSupportFragmentManager(), match_detail_tab.getTabCount());
                        match_detail_pager.setAdapter(pagerAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = error + "";
                // Timeouts, lost connections and server errors all end here with no visible
                // change; the pager keeps no adapter.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof ServerError) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sends the id taken from the intent extras, together with the stored user id
                // (empty string if unset).
                params.put("match_id", MATCH_ID);
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                return params;
            }
        };
        // 15000 ms per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the tag "register" in the singleton queue.
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(request, "register");
    }
}
