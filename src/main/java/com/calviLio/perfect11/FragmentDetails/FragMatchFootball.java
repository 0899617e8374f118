/*
 * Loads and shows the football match list. The request is a POST carrying the stored user id; its
 * reply gives an optional HTML notice and an array of matches, which fill a RecyclerView through
 * AdapterMatchList. Loading does not start when the view is created. It starts when the parent
 * fixture screen's tab at index 1 is selected, or when the football reload icon in the host header
 * is tapped, and both paths clear the list first. The fragment hooks into FragMatchFixture's
 * static tab strip and pager and toggles MainActivity's static reload icons, so only the current
 * sport's icon shows. Parsed matches go into a static list that is also published through
 * AppConstants.array_user_app_matchlist.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.BeanDetails.BeanMatchListRegi;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragMatchFootball extends Fragment
{
    private View view;

    CustomTextView tvNoDataAvailable;
    private String FROM_MATCH_DETAIL,DataBackFrom;
    Activity mActivity;
    RecyclerView rvFixtureListFootball;
    LinearLayoutManager mLayoutManager;

    AdapterMatchList mMatchListFixtureAdapter;
    /**
     * Public and static; replaced with a new empty list each time this view is created, and the
     * response handler appends to whichever list is current at that moment.
     */
    public static ArrayList<BeanMatchListRegi.MatchList> mArrayListFootBall;
    /**
     * Public and static; holds the raw body of the most recent successful reply.
     */
    public static String responceMatch;

    private SimpleDateFormat SDF;
    private String todayAsString,tomorrowAsString,pref_current_date,user_details,pathofBmp,total_view_count;
    private Date date1,date2;

    /**
     * Used as a read-only HTML view for the football notice sent by the server.
     */
    private RichEditor tvErrorDisplayFootball;
    private String msg,advertisement,app_setting_data_footBall;
    // The listeners this fragment last added, taken off again before they are added anew.
    private TabLayout.OnTabSelectedListener tabListener;
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Overwritten by every reply, so it always reflects the latest response.
     */
    private JSONObject jObj;
    private JSONArray mJsonArrayAppSettingFootBall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // Inflated without attaching; the pager's fragment manager attaches it.
        view=inflater.inflate(R.layout.frag_football,container,false);
        mActivity=getActivity();

        // Must follow the assignment of view, since the lookups in ui_FragFootball read it.
        ui_FragFootball();  //UI

        return view;
    }

    //UI
    private void ui_FragFootball()
    {
        tvNoDataAvailable=(CustomTextView)view.findViewById(R.id.tvNoDataAvailable);
        rvFixtureListFootball=(RecyclerView)view.findViewById(R.id.rvFixtureListFootball);
        tvErrorDisplayFootball=(RichEditor)view.findViewById(R.id.tvErrorDisplayFootball);

        data_FragFootball(); //DATA
    }


    //DATA
    private void data_FragFootball()
    {
        SDF = new SimpleDateFormat("yyyy-MM-dd");

        // A fresh list for each view, so a recreated view starts with no rows until the next load.
        mArrayListFootBall=new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(mActivity);
        rvFixtureListFootball.setLayoutManager(mLayoutManager);

        // Puts the header into its main-screen state when this view is created.
        MainActivity.txtHeader.setVisibility(View.VISIBLE);
        MainActivity.txtHeader.setText("PP11");

        MainActivity.txtHeaderMore.setVisibility(View.GONE);

        /**********      Tab Item Changes      ******/
        FragMatchFixture.tabFixture.removeOnTabSelectedListener(tabListener);
        // This listener sits on the parent's strip next to FragMatchFixture's own listener, which
        // moves the pager. This one only manages header icons and starts the football load.
        FragMatchFixture.tabFixture.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Index 0 is cricket: its reload icon is shown and the football and kabaddi icons
                // are hidden.
                if(tab.getPosition()== 0)
                {
                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);

                    MainActivity.imgRight.setVisibility(View.VISIBLE);
                }
                else if(tab.getPosition()== 1)
                {
                    // The response handler appends with addAll. Without this clear, each reload
                    // would duplicate every match row. The adapter showing the list is told.
                    mArrayListFootBall.clear();
                    if (mMatchListFixtureAdapter != null) {
                        mMatchListFixtureAdapter.notifyDataSetChanged();
                    }
                    // Each selection of the football tab starts a new request, so switching back
                    // and forth reloads the list each time.
                    getMatchDateFootBall();

                    MainActivity.imgLeft.setVisibility(View.GONE);

                    MainActivity.imgLeftFootball.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);

                    // Replaced on every selection of tab 1. A tap repeats the clear-notify-fetch
                    // steps, so the reload shows an empty list until the reply arrives.
                    MainActivity.imgLeftFootball.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            mArrayListFootBall.clear();
                            if (mMatchListFixtureAdapter != null) {
                                mMatchListFixtureAdapter.notifyDataSetChanged();
                            }
                            getMatchDateFootBall();
                        }
                    });

                    MainActivity.imgRight.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Index 2 is kabaddi: only its reload icon is shown.
                    MainActivity.imgLeft.setVisibility(View.GONE);

                    MainActivity.imgLeftFootball.setVisibility(View.GONE);

                    MainActivity.imgLeftKabaddi.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);

                    MainActivity.imgRight.setVisibility(View.VISIBLE);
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
    }


    //RESUME
    @Override
    public void onResume()
    {
        super.onResume();

        // Replaces the page listener of the last resume. It reads getCurrentItem rather than the
        // position argument and re-selects that page; any index above 1 is treated as page 2.
        FragMatchFixture.pagerFixture.removeOnPageChangeListener(pageListener);
        FragMatchFixture.pagerFixture.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener()
                                                              {
                                                                  @Override
                                                                  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                                                                  {}

                                                                  @Override
                                                                  public void onPageSelected(int position)
                                                                  {
                                                                      if (FragMatchFixture.pagerFixture.getCurrentItem() == 0)
                                                                      {
                                                                         // Because getCurrentItem already equals the selected
                                                                         // page here, this call asks for the current item and
                                                                         // ViewPager takes no further action.
                                                                         FragMatchFixture.pagerFixture.setCurrentItem(0);
                                                                      }
                                                                      else if (FragMatchFixture.pagerFixture.getCurrentItem() == 1)
                                                                      {
                                                                          FragMatchFixture.pagerFixture.setCurrentItem(1);
                                                                      }
                                                                      else
                                                                      {
                                                                          FragMatchFixture.pagerFixture.setCurrentItem(2);
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public void onPageScrollStateChanged(int state)
                                                                  {}
                                                              }
        );
    }


    //MATCH LIST DATA FOOTBALL
    public void getMatchDateFootBall()
    {
        // Volley's RequestQueue.start stops any dispatchers already running and starts new ones
        // before the request is queued.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();

        // A dialog that cannot be cancelled blocks input until the reply. Both the success and
        // error callbacks dismiss it as their first step.
        final ProgressDialog pDialog=new ProgressDialog(mActivity);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        // POST to the football list endpoint; the body comes from getParams below.
        StringRequest mStringRequestMatchList=new StringRequest(Request.Method.POST, Const.FOOTBALL_MATCH_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                pDialog.dismiss();

                try
                {
                    responceMatch=response;
                    // A body that is not a JSON object throws here and lands in the catch below,
                    // which shows the no-data text.
                    jObj=new JSONObject(responceMatch);

                    // app_setting_data is read as text and then parsed as a JSON array, so either
                    // a nested array or a string holding one is accepted. For example,
                    // "[{\"football_msg_display\":\"true\",\"football_msg\":\"<b>Hi</b>\"}]"
                    // yields one object. A reply without it leaves no settings to read.
                    app_setting_data_footBall = "";
                    if(jObj.has("app_setting_data"))
                    {
                        app_setting_data_footBall=jObj.getString("app_setting_data");
                    }


                    try
                    {
                        mJsonArrayAppSettingFootBall=new JSONArray(app_setting_data_footBall);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        // An unparsable value falls back to an empty array, which then makes
                        // getJSONObject(0) below throw.
                        mJsonArrayAppSettingFootBall = new JSONArray();
                    }

                    // Only the first element of the settings array is consulted. Without one,
                    // getJSONObject throws and the no-data text shows.
                    JSONObject mJsonObject1 = mJsonArrayAppSettingFootBall.getJSONObject(0);

                    // The notice shows only when the flag reads "true". "false" hides the editor,
                    // and a missing flag leaves it as it was.
                    if (mJsonObject1.has("football_msg_display"))
                    {
                        if(mJsonObject1.getString("football_msg_display").equals("true"))
                        {
                            if (mJsonObject1.has("football_msg"))
                            {
                                tvErrorDisplayFootball.setVisibility(View.VISIBLE);
                                // setHtml loads the server's HTML into the editor's WebView.
                                tvErrorDisplayFootball.setHtml(mJsonObject1.getString("football_msg"));

                                tvErrorDisplayFootball.onCheckIsTextEditor();
                                tvErrorDisplayFootball.setOnKeyListener(null);
                                // With input turned off, the editor displays the notice but does
                                // not accept edits.
                                tvErrorDisplayFootball.setInputEnabled(false);
                                tvErrorDisplayFootball.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageStarted(WebView view, String url, Bitmap favicon)
                                    {}

                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                    }

                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                                    {
                                        // URLs containing "android_asset" load inside the view.
                                        // Every other link is handed to an ACTION_VIEW intent, and
                                        // returning true keeps the view from navigating.
                                        if (url.contains("android_asset")) {
                                            return false;
                                        }
                                        else
                                            {
                                            if (url.equals(null) || url.equals("null") || url == null)
                                            {
                                                return true;
                                            }
                                            else
                                                {
                                                    try
                                                    {
                                                        // Any exception from starting the intent, such as no
                                                        // app able to handle the link, is swallowed and the
                                                        // tap does nothing.
                                                        Intent mIntentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                        startActivity(mIntentWeb);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                    }
                                            }
                                            return true;
                                        }
                                    }

                                });
                            }
                        }
                        else
                        {
                            tvErrorDisplayFootball.setVisibility(View.GONE);
                        }
                    }

                    Gson mGson = new Gson();

                    if (jObj.has("football_match_list"))
                    {
                        // The JSON array's text form is handed to Gson, which maps each element to
                        // one MatchList. A reply without this key adds nothing.
                        BeanMatchListRegi.MatchList[] mMatchListRegisturaArr = mGson.fromJson(String.valueOf(jObj.getJSONArray("football_match_list")), BeanMatchListRegi.MatchList[].class);
                        // Appends rather than replaces, which is why every caller clears the list
                        // before requesting.
                        mArrayListFootBall.addAll(Arrays.asList(mMatchListRegisturaArr));

                        // Shares the same list object rather than a copy, so a later clear empties
                        // AppConstants.array_user_app_matchlist too.
                        AppConstants.array_user_app_matchlist = mArrayListFootBall;
                    }

                    // For example, an empty football_match_list leaves the size at 0 and shows "No
                    // Football Matches Available".
                    if (mArrayListFootBall.size() > 0)
                    {
                        rvFixtureListFootball.setVisibility(View.VISIBLE);
                        tvNoDataAvailable.setVisibility(View.GONE);

                        // A new adapter is built for each successful load, and the "FOOTBALL" tag
                        // is passed to it.
                        mMatchListFixtureAdapter=new AdapterMatchList(mArrayListFootBall,mActivity,"FOOTBALL");
                        rvFixtureListFootball.setAdapter(mMatchListFixtureAdapter);
                    }
                    else
                    {
                        tvNoDataAvailable.setVisibility(View.VISIBLE);
                        rvFixtureListFootball.setVisibility(View.GONE);

                        tvNoDataAvailable.setText("No Football Matches Available");
                    }
                }
                catch (JSONException e)
                {
                    // Any JSON failure ends here, including a missing settings element. In that
                    // case no matches are added even if the reply had them.
                    rvFixtureListFootball.setVisibility(View.GONE);
                    tvNoDataAvailable.setVisibility(View.VISIBLE);

                    tvNoDataAvailable.setText("No Football Matches Available");

                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Only the dialog is dismissed; the list stays as the caller left it, already
                // cleared and notified.
                pDialog.dismiss();

                String message = volleyError + "";
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                HashMap<String,String> mHashMap=new HashMap<>();
                // The stored user id is sent, or an empty string when none has been saved.
                mHashMap.put("user_id", Pref.getValue(mActivity,"pref_user_id",""));

                return mHashMap;
            }
        };

        // Each attempt waits up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        mStringRequestMatchList.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The "match_list" tag allows the queue to cancel this request by tag.
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(mStringRequestMatchList,"match_list");
    }

}
