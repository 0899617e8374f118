/*
 * Shows the list of kabaddi matches inside the fixture pager and drives shared header and button
 * views held as static fields on MainActivity and FragMatchFixture. onCreateView binds the views,
 * sets the header and registers a tab listener. Selecting any tab other than 0 or 1, or tapping
 * the kabaddi reload button, clears the list and calls getMatchDateKabaddi. That method POSTs the
 * stored user id and parses the reply into a notice banner and the recycler view's rows, or shows
 * the no-data text. The views must be bound before any tab selection, since the listeners read
 * them.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.google.gson.Gson;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.BeanDetails.BeanMatchList;
import com.calviLio.perfect11.BeanDetails.BeanMatchListRegi;
import com.calviLio.perfect11.BeanDetails.BeanPlayerList;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment whose fetch runs only on tab selection or on the reload button; creating the view
 * alone loads no matches.
 */
public class FragMatchKabbadi extends Fragment {

    private View view;
    Activity mActivity;
    AdapterMatchList mMatchListFixtureAdapter;

    private RecyclerView rvFixtureListKabaddi;
    /**
     * Backing list for the adapter. The tab listener and the reload button clear this same
     * instance before each fetch. It is also shared by reference with
     * AppConstants.array_user_app_matchlist, so clearing it empties that too.
     */
    private ArrayList<BeanMatchListRegi.MatchList> mArrayListKabaddi;
    public static ArrayList<BeanMatchList.MatchList> mFixtureListArrayListKabaddi;
    public static ArrayList<BeanPlayerList> mFixtureListArrayPlayerList;
    private BeanPlayerList mPlayerListFixtureBean;
    private CustomTextView tvNoDataAvailable;
    LinearLayoutManager mLayoutManager;

    private RichEditor tvErrorDisplayKabaddi;
    /**
     * Raw "app_setting_data" string from the last reply, reset to empty before each parse.
     */
    private String app_setting_data_kabaddi;
    /**
     * Settings array parsed from the string above; only its first object is read.
     */
    private JSONArray mJsonArrayAppSettingKabaddi;
    // The listeners this fragment last added, taken off again before they are added anew.
    private TabLayout.OnTabSelectedListener tabListener;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Raw body of the most recent successful reply, overwritten on each response.
     */
    public static String responceMatch;
    private JSONObject jObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated layout to the fragment manager.
        view = inflater.inflate(R.layout.frag_kabadi, container, false);

        // This activity is later used for the layout manager, progress dialog, preferences and
        // adapter.
        mActivity = getActivity();
        uiFragKabaddi();

        return view;
    }

    /**
     * Finds the three views first, because data_FragKabaddi and the response handler use them.
     */
    private void uiFragKabaddi() {
        tvNoDataAvailable = (CustomTextView) view.findViewById(R.id.tvNoDataAvailable);
        rvFixtureListKabaddi = (RecyclerView) view.findViewById(R.id.rvFixtureListKabaddi);
        tvErrorDisplayKabaddi = (RichEditor)view.findViewById(R.id.tvErrorDisplayKabaddi);

        data_FragKabaddi();
    }

    /**
     * Creates the list and layout manager, sets the shared header, and swaps in a fresh tab
     * listener. It runs on every onCreateView, so a recreated view gets a new list and listener.
     */
    private void data_FragKabaddi() {
        mArrayListKabaddi = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(mActivity);
        rvFixtureListKabaddi.setLayoutManager(mLayoutManager);

        AppConstants.BACK_FIXTURE_FROM.equals("main");
        // MainActivity's static views must already be set when this runs, or these calls throw a
        // NullPointerException.
        MainActivity.txtHeader.setVisibility(View.VISIBLE);
        MainActivity.txtHeader.setText("PP11");

        MainActivity.txtHeaderMore.setVisibility(View.GONE);


        // Removing the previous listener first keeps one listener per fragment when the view is
        // rebuilt; otherwise each rebuild would add another, and the fetch would run once per
        // leftover listener.
        FragMatchFixture.tabFixture.removeOnTabSelectedListener(tabListener);
        FragMatchFixture.tabFixture.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragMatchFixture.pagerFixture.setCurrentItem(tab.getPosition());

                // Tab 0 shows the generic reload icon, tab 1 the football one, and every other
                // index the kabaddi one, so only one left button is visible at a time.
                if (tab.getPosition() == 0) {
                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);


                } else if (tab.getPosition() ==1) {

                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);


                } else {
                    // Reached for any index other than 0 or 1, such as 2 in a three-page pager.
                    // Old rows are cleared and the adapter notified before the fetch, so stale
                    // matches vanish while the dialog shows.
                    mArrayListKabaddi.clear();
                    if (mMatchListFixtureAdapter != null) {
                        mMatchListFixtureAdapter.notifyDataSetChanged();
                    }
                    getMatchDateKabaddi();

                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);


                    // setOnClickListener replaces any earlier listener, so repeated selections
                    // leave one reload handler. It repeats the clear-then-fetch order used above.
                    MainActivity.imgLeftKabaddi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mArrayListKabaddi.clear();
                            if (mMatchListFixtureAdapter != null) {
                                mMatchListFixtureAdapter.notifyDataSetChanged();
                            }
                            getMatchDateKabaddi();
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    tab.getPosition();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    tab.getPosition();
                }
            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();


        // Same remove-then-add pattern as the tab listener, so repeated onResume calls do not
        // stack page listeners.
        FragMatchFixture.pagerFixture.removeOnPageChangeListener(pageListener);
        FragMatchFixture.pagerFixture.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Sets the pager to the index it already holds: 0, 1, or 2 for any other index.
                if (FragMatchFixture.pagerFixture.getCurrentItem()==0) {
                    FragMatchFixture.pagerFixture.setCurrentItem(0);


                }else if (FragMatchFixture.pagerFixture.getCurrentItem()==1) {
                    FragMatchFixture.pagerFixture.setCurrentItem(1);
                }else {
                    FragMatchFixture.pagerFixture.setCurrentItem(2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows a blocking dialog, POSTs the user id, and fills the list in onResponse. Both listeners
     * dismiss the dialog. onResponse appends rather than replaces, so callers clear
     * mArrayListKabaddi first, as both shown callers do.
     */
    public void getMatchDateKabaddi() {
        // Starts the shared request queue before adding to it.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        final ProgressDialog pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCanceledOnTouchOutside(false);
        // With both cancel paths off, only a response or error dismisses the dialog.
        pDialog.setCancelable(false);
        pDialog.show();
        StringRequest MyStringRequest;
        MyStringRequest = new StringRequest(Request.Method.POST, Const.KABADDI_MATCH_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    responceMatch = response;
                    jObj = new JSONObject(responceMatch);
                    // A reply without the key leaves an empty string here. The JSONArray
                    // constructor rejects that, and the catch below turns it into an empty array.
                    app_setting_data_kabaddi = "";
                    if (jObj.has("app_setting_data")) {
                        app_setting_data_kabaddi = jObj.getString("app_setting_data");
                    }

                    // A reply without "app_setting_data", or with one that does not parse, leaves
                    // no settings to read.

                    try {
                        mJsonArrayAppSettingKabaddi = new JSONArray(app_setting_data_kabaddi);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mJsonArrayAppSettingKabaddi = new JSONArray();
                    }

                    // Only the first settings object is read for the notice flags. Without one,
                    // getJSONObject throws and the no-data text shows.
                    JSONObject jsonObject = mJsonArrayAppSettingKabaddi.getJSONObject(0);
                    // When the display flag is absent, the banner keeps whatever visibility it had
                    // from an earlier fetch.
                    if (jsonObject.has("kabaddi_msg_display")) {
                        String kabaddi_msg_display = jsonObject.getString("kabaddi_msg_display");
                        // getString renders a JSON boolean true as "true", so both the boolean and
                        // the string match. Any other value hides the banner. A "true" flag
                        // without "kabaddi_msg" leaves the visibility unchanged.
                        if (kabaddi_msg_display.equals("true")) {
                            if (jsonObject.has("kabaddi_msg")) {
                                tvErrorDisplayKabaddi.setVisibility(View.VISIBLE);
                                // Renders the message as HTML. Input is then disabled so the
                                // banner is read-only.
                                tvErrorDisplayKabaddi.setHtml(jsonObject.getString("kabaddi_msg"));
                                tvErrorDisplayKabaddi.onCheckIsTextEditor();

                                tvErrorDisplayKabaddi.setOnKeyListener(null);

                                tvErrorDisplayKabaddi.setInputEnabled(false);
                                // Intercepts link taps inside the banner so that only local asset
                                // pages load in place.
                                tvErrorDisplayKabaddi.setWebViewClient(new WebViewClient() {

                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                        // Local asset pages are loaded in the editor itself
                                        if (url.contains("android_asset"))
                                        {
                                            return false;
                                        } else // Other links are handed to an external app
                                        {
                                            if (!url.equals(null) && !url.equals("null") && url != null) {
                                                try {
                                                    // Hands the link to any app that handles
                                                    // ACTION_VIEW. A failure such as no matching app is
                                                    // swallowed.
                                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                    startActivity(browserIntent);


                                                } catch (Exception e) {
                                                }
                                            }
                                        }

                                        // True tells the WebView not to load the URL itself.
                                        return true;
                                    }

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                    }

                                    @Override
                                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    }


                                });
                            }
                        } else {
                            tvErrorDisplayKabaddi.setVisibility(View.GONE);
                        }
                    }

                    Gson gson = new Gson();


                    // A reply without the key adds no rows, which leads to the no-data branch
                    // below.
                    if (jObj.has("kabaddi_match_list")) {

                        // The JSON array is turned back into text and mapped by Gson to an array
                        // of MatchList, then appended. For example, two matches in the reply add
                        // two rows.
                        mArrayListKabaddi.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("kabaddi_match_list")), BeanMatchListRegi.MatchList[].class)));

                        // Shares the list by reference, so later clears empty it too.
                        AppConstants.array_user_app_matchlist=mArrayListKabaddi;
                    }


                    // A new adapter is built on each successful fetch rather than notifying the
                    // old one.
                    if (mArrayListKabaddi.size() > 0) {
                        rvFixtureListKabaddi.setVisibility(View.VISIBLE);
                        tvNoDataAvailable.setVisibility(View.GONE);

                        mMatchListFixtureAdapter = new AdapterMatchList(mArrayListKabaddi, mActivity,"KABADDI");
                        rvFixtureListKabaddi.setAdapter(mMatchListFixtureAdapter);

                    } else {
                        tvNoDataAvailable.setVisibility(View.VISIBLE);
                        rvFixtureListKabaddi.setVisibility(View.GONE);
                        tvNoDataAvailable.setText("No Kabaddi Matches Available");

                    }


                } catch (JSONException e) {
                    // Any JSONException lands here. That includes an empty settings array, which
                    // throws before the match list is read, so matches in such a reply are not
                    // shown.
                    rvFixtureListKabaddi.setVisibility(View.GONE);
                    tvNoDataAvailable.setVisibility(View.VISIBLE);
                    tvNoDataAvailable.setText("No Kabaddi Matches Available");
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only dismiss the dialog. The list stays as cleared, and the no-data text
                // keeps its previous state.
                pDialog.dismiss();

                // Each error branch below does nothing, so the kind of error has no effect.
                String message = error + "";
                if (error instanceof NoConnectionError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof TimeoutError) {

                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // Falls back to an empty user id when none is stored.
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));

                return params;
            }
        };

        // Allows a 15000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued under the tag "match_list".
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(MyStringRequest, "match_list");
    }


}
