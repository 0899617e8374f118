/*
 * Shows the preview tab of a match: two teams' names, logos and playing-11 lists, a match
 * description, and an optional list of player analyses. Match data is read from static fields of
 * ActivityMatchDetail when the screen was opened from a notification, otherwise from static fields
 * of AdapterMatchList. onCreateView finds the views, then fills them in order: team names and
 * images, three HTML blocks in RichEditor views, and player analysis. The analysis comes from a
 * POST request whose response is flattened into category-header and player rows for a
 * RecyclerView. A granted permission result captures the scroll view as a bitmap, stores it in the
 * media gallery and opens a share chooser.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.squareup.picasso.Picasso;
import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.AdpatersDetail.AdapterPlayerDetailAnalytics;
import com.calviLio.perfect11.BeanDetails.BeanPlayerAnalyticsDetails;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.util.ViewUtils;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragMatchPreview extends Fragment {

    // views of the layout
    public static RichEditor tvMatchDetail1, tvMatchDescription, tvMatchDetail2;
    public static CustomTextView tvTeamSubTitle1, tvTeamSubTitle2;
    private Uri bmpUri;
    // The page listener this fragment's view last added, taken off before it is added anew.
    private ViewPager.OnPageChangeListener pageListener;
    private NestedScrollView svNewsDetailScrollView;
    private View view;
    Activity mActivity;
    private String Title, img1, img2, Team1_name, Team2_name, Team1_names, Team2_names, DescriptionMatch, TEAM1_PLAYING11_PRE, TEAM2_PLAYING11_PRE, DESCRIPTION_PRE;
    private ImageView ivTeam1, ivTeam2;
    private LinearLayout llPlayerAnalysisWrap;
    private CustomTextView tvTeam1Name, tvTeam2Name;
    private RecyclerView rvPlayerData;
    private RelativeLayout rvPreview;
    private ArrayList<BeanPlayerAnalyticsDetails> mAnalysisArrayList;
    private BeanPlayerAnalyticsDetails mAnalysisBean;
    private LinearLayoutManager mLinearLayoutManager;
    private AdapterPlayerDetailAnalytics mAnalysisAdapter;

    private String PLAYER_PERFORMANCE_ANALYSIS_DETAILS, PLAYER_PERFORMANCE_ANALYSIS_PRE;
    private Bitmap bitmap;
    private String pathofBmp;
    private String pref_premium_user, pref_user_advertisement, pref_advertisement_source;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery adds the returned view
        // to the container itself.
        view = inflater.inflate(R.layout.frag_preview, container, false);

        mActivity = getActivity();

        // Builds a thread policy that permits every kind of operation and installs it for the
        // calling thread, so StrictMode does not flag disk or network work done on the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Must run after the view field is set, because ui_matchPreview looks up every child view
        // through it.
        ui_matchPreview();
        return view;
    }

    // setup id's
    private void ui_matchPreview() {
        tvMatchDetail2 = (RichEditor) view.findViewById(R.id.tvMatchDetail2);
        tvMatchDetail1 = (RichEditor) view.findViewById(R.id.tvMatchDetail1);
        tvMatchDescription = (RichEditor) view.findViewById(R.id.tvMatchDescription);
        svNewsDetailScrollView = (NestedScrollView) view.findViewById(R.id.svNewsDetailScrollView);
        ivTeam1 = (ImageView) view.findViewById(R.id.ivTeam1);
        ivTeam2 = (ImageView) view.findViewById(R.id.ivTeam2);
        tvTeam1Name = (CustomTextView) view.findViewById(R.id.tvTeam1Name);
        tvTeam2Name = (CustomTextView) view.findViewById(R.id.tvTeam2Name);
        rvPreview = (RelativeLayout) view.findViewById(R.id.rvPreview);
        rvPlayerData = (RecyclerView) view.findViewById(R.id.rvPlayerData);
        tvTeamSubTitle2 = (CustomTextView) view.findViewById(R.id.tvTeamSubTitle2);
        tvTeamSubTitle1 = (CustomTextView) view.findViewById(R.id.tvTeamSubTitle1);
        llPlayerAnalysisWrap = (LinearLayout) view.findViewById(R.id.llPlayerAnalysisWrap);
        data_matchPreview();
    }

    /**
     * Picks the data source, sets sub-titles, decides whether to request player analysis, swaps
     * the pager listener and then fills the preview views through setAllPreviewData.
     */
    private void data_matchPreview() {


        // A vertical linear layout manager lays out the analysis rows one under another; the
        // adapter is attached later by parsePlayerAnalyticsData.
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        rvPlayerData.setLayoutManager(mLinearLayoutManager);


        // take the match data from the notification detail or from the clicked list item
        if (ActivityMatchDetail.COMES_FROM_NOTI_DETAIL.equals("Noti")) {
            Title = ActivityMatchDetail.TITLE;
            img1 = ActivityMatchDetail.TEAM1_IMG;
            img2 = ActivityMatchDetail.TEAM2_IMG;
            Team1_name = ActivityMatchDetail.TEAM1_NAME;
            Team2_name = ActivityMatchDetail.TEAM2_NAME;
            DescriptionMatch = ActivityMatchDetail.DESCRIPTION;
            tvTeamSubTitle1.setText("");
            tvTeamSubTitle2.setText("");
        } else {
            Title = AdapterMatchList.Title;
            img1 = AdapterMatchList.img1;
            img2 = AdapterMatchList.img2;
            Team1_name = AdapterMatchList.Team1_name;
            Team2_name = AdapterMatchList.Team2_name;
            DescriptionMatch = AdapterMatchList.DescriptionMatch;

            // set sub title as per game type
            if (ActivityMatchDetail.CLICK_FROM.equals("FOOTBALL")) {
                tvTeamSubTitle1.setText("( probable lineups )");
                tvTeamSubTitle2.setText("( probable lineups )");
            } else {
                tvTeamSubTitle1.setText("( in batting order )");
                tvTeamSubTitle2.setText("( in batting order )");
            }
        }



        // On the "noti" path the analysis text is only copied from ActivityMatchDetail; nothing
        // here parses it or changes the wrap's visibility. On any other value the section depends
        // on the display switch and game type.
        if (AppConstants.PLAYER_PERFORMANCE_FROM.equals("noti")) {
            PLAYER_PERFORMANCE_ANALYSIS_PRE = ActivityMatchDetail.PLAYER_PERFORMANCE_ANALYSIS;
        } else {
            try {
                //parse player performance analytics data
                if (AppConstants.PLAYER_ANALYSIS_DISPLAY_SWITCH.equals("false") || ActivityMatchDetail.CLICK_FROM.equals("FOOTBALL")) {
                    // hide if switch is false or for football
                    llPlayerAnalysisWrap.setVisibility(View.GONE);
                } else {
                    llPlayerAnalysisWrap.setVisibility(View.VISIBLE);
                    // The request runs asynchronously, so the section is shown before any rows
                    // exist; parsePlayerAnalyticsData or the error listener later settles whether
                    // it stays visible.
                    get_match_details();
                }
            } catch (Exception e){}

        }

        // get all details from shared preferences
        pref_premium_user = Pref.getValue(mActivity, "pref_premium_user", "");

        // Removing first keeps repeated view creation from stacking listeners on the shared static
        // pager. Removing a listener that was never added, such as the initial null, is harmless
        // for ViewPager.
        ActivityMatchDetail.match_detail_pager.removeOnPageChangeListener(pageListener);
        // All three callbacks are empty, so adding this listener changes no pager behaviour.
        ActivityMatchDetail.match_detail_pager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the source branch above, because it reads the team names and image URLs that
        // branch assigned.
        setAllPreviewData();
        // get from share preference
        pref_user_advertisement = Pref.getValue(mActivity, "pref_user_advertisement", "");
        pref_advertisement_source = Pref.getValue(mActivity, "pref_advertisement_source", "");
    }

    private void setAllPreviewData() {
        // set values on UI
        if (Team1_name != null && !Team1_name.equals("") && !Team1_name.equals("null") && !Team1_name.equals(null)) {
            Team1_names = Team1_name.toUpperCase();
            tvTeam1Name.setText(Team1_names + " Playing 11");
        }
        if (Team2_name != null && !Team2_name.equals("") && !Team2_name.equals("null") && !Team2_name.equals(null)) {
            Team2_names = Team2_name.toUpperCase();
            tvTeam2Name.setText(Team2_names + " Playing 11");
        }


        // A usable URL is loaded with the placeholder shown while loading and on failure. Without
        // one, the placeholder drawable itself is loaded and center-cropped to 70 by 70 pixels.
        if (img1 != null && !img1.equals("") && !img1.equals("null") && !img1.equals(null)) {
            Picasso.with(mActivity).load(img1).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(ivTeam1);
        } else {
            Picasso.with(mActivity).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).resize(70, 70).centerCrop().into(ivTeam1);
        }

        if (img2 != null && !img2.equals("") && !img2.equals("null") && !img2.equals(null)) {
            Picasso.with(mActivity).load(img2).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(ivTeam2);
        } else {
            Picasso.with(mActivity).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).resize(70, 70).centerCrop().into(ivTeam2);
        }

        // get playing 11 for team1
        try {
            // get team1
            if (ActivityMatchDetail.COMES_FROM_NOTI_DETAIL.equals("Noti")) {
                TEAM1_PLAYING11_PRE = ActivityMatchDetail.TEAM1_PLAYING11;
            } else {
                TEAM1_PLAYING11_PRE = AdapterMatchList.TEAM1_PLAYING11;
            }
            String team1_playing11 = TEAM1_PLAYING11_PRE;
            // A missing, empty or "null" list hides this editor; every later step in this branch
            // runs only when there is markup to show.
            if (team1_playing11 == null || team1_playing11.equals("null") || team1_playing11.equals("")){
                tvMatchDetail1.setVisibility(View.GONE);
            }else {
                tvMatchDetail1.setVisibility(View.VISIBLE);

                // Consuming long clicks, together with the two calls below, keeps a long press
                // from triggering selection or haptic feedback on the list.
                tvMatchDetail1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                tvMatchDetail1.setLongClickable(false);
                tvMatchDetail1.setHapticFeedbackEnabled(false);

                // The three size calls run in turn, so the size left in effect is NORMAL.
                WebSettings webSettings = tvMatchDetail1.getSettings();
                webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);



                // The style block sets a bundled asset font and 14px text with 20px line height
                // for div content, and removes list indentation. It is appended after the server
                // markup rather than wrapping it.
                String keyValueHtmlWrapper = "<html>" + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                        + "<body style=\"font-family: arial\"></body></html>";
                team1_playing11 = team1_playing11 + keyValueHtmlWrapper;
                // An empty base URL and the "text/html" type with utf-8 make the WebView render
                // the combined string as a page.
                tvMatchDetail1.loadDataWithBaseURL("", team1_playing11, "text/html", "utf-8", "");
                tvMatchDetail1.onCheckIsTextEditor();
                tvMatchDetail1.setOnKeyListener(null);
                // Turning input off, after clearing the key listener, makes the editor read-only
                // so the playing-11 text cannot be changed.
                tvMatchDetail1.setInputEnabled(false);

                // The WebViewClient is installed only when the view is first touched and is
                // re-created on every later touch. Before the first touch, link handling is
                // whatever the editor already had.
                tvMatchDetail1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tvMatchDetail1.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Links into the app's bundled assets load inside the view (false
                                // means the WebView handles them). Any other URL is sent to an
                                // external app through ACTION_VIEW, and if no app can take it the
                                // exception is ignored. Returning true stops the WebView from
                                // loading that URL itself.
                                if (url.contains("android_asset")) {
                                    return false;
                                } else {
                                    if (!url.equals(null) && !url.equals("null") && url != null) {
                                        try {
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(i);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                            }
                        });
                        // Consuming ACTION_MOVE keeps drag events away from the editor, so
                        // scrolling is left to the enclosing NestedScrollView. Taps and other
                        // actions pass through, so links can still be followed.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            return true;
                        } else {
                            return false;
                        }

                    }
                });

            }
        }catch (Exception e){
            // A failure while setting up team 1 is only logged, so team 2 and the description are
            // still set up.
            e.printStackTrace();
        }

        // get playing 11 for team2
        try {
            // get team2
            if (ActivityMatchDetail.COMES_FROM_NOTI_DETAIL.equals("Noti")) {
                TEAM2_PLAYING11_PRE = ActivityMatchDetail.TEAM2_PLAYING11;
            } else {
                TEAM2_PLAYING11_PRE = AdapterMatchList.TEAM2_PLAYING11;
            }
            String team2_playing11 = TEAM2_PLAYING11_PRE;
            if (team2_playing11 == null || team2_playing11.equals("null") || team2_playing11.equals("")){
                tvMatchDetail2.setVisibility(View.GONE);
            }else {
                tvMatchDetail2.setVisibility(View.VISIBLE);

                tvMatchDetail2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                tvMatchDetail2.setLongClickable(false);
                tvMatchDetail2.setHapticFeedbackEnabled(false);


                WebSettings webSettings = tvMatchDetail2.getSettings();
                webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);

                // In this block and the description block, input is turned off before loading
                // rather than after; the editor ends up read-only either way.
                tvMatchDetail2.setOnKeyListener(null);
                tvMatchDetail2.setInputEnabled(false);
                String keyValueHtmlWrapper = "<html>" + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                        + "<body style=\"font-family: arial\"></body></html>";
                team2_playing11 = team2_playing11 + keyValueHtmlWrapper;
                tvMatchDetail2.loadDataWithBaseURL("", team2_playing11, "text/html", "utf-8", "");
                tvMatchDetail2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tvMatchDetail2.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (url.contains("android_asset")) {
                                    return false;
                                } else {
                                    if (!url.equals(null) && !url.equals("null") && url != null) {
                                        try {

                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(i);
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                            }
                        });
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            return true;
                        } else {
                            return false;
                        }


                    }
                });


            }
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // get description
            if (ActivityMatchDetail.COMES_FROM_NOTI_DETAIL.equals("Noti")) {
                DESCRIPTION_PRE = ActivityMatchDetail.DESCRIPTION;
            } else {
                DESCRIPTION_PRE = AdapterMatchList.MATCH_DESCRIPTION;
            }
            if (DESCRIPTION_PRE == null || DESCRIPTION_PRE.equals("null") || DESCRIPTION_PRE.equals("")){
                tvMatchDescription.setVisibility(View.GONE);
            }else {
                tvMatchDescription.setVisibility(View.VISIBLE);

                tvMatchDescription.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                tvMatchDescription.setLongClickable(false);
                tvMatchDescription.setHapticFeedbackEnabled(false);

                WebSettings webSettings = tvMatchDescription.getSettings();
                webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);

                tvMatchDescription.setOnKeyListener(null);
                tvMatchDescription.setInputEnabled(false);
                String keyValueHtmlWrapper = "<html>" + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                        + "<body style=\"font-family: arial\"></body></html>";
                // As with the team lists, the style block is appended after the description
                // markup; the result goes to its own variable, so DESCRIPTION_PRE keeps the raw
                // text.
                String descriptionHtml = DESCRIPTION_PRE + keyValueHtmlWrapper;
                tvMatchDescription.loadDataWithBaseURL("", descriptionHtml, "text/html", "utf-8", "");
                tvMatchDescription.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        tvMatchDescription.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if (url.contains("android_asset")) {
                                    return false;
                                } else {
                                    if (!url.equals(null) && !url.equals("null") && url != null) {
                                        try {
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            startActivity(i);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                            }
                        });
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            return true;
                        } else {
                            return false;
                        }


                    }
                });


            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    // http request to get match details to get player details
    private void get_match_details() {
        // Starts the shared singleton request queue before the request is added to it.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        StringRequest strReq = new StringRequest(Request.Method.POST, Const.GET_MATCH_DETAILS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_data) {

                        try {
                            JSONObject jsonObject = new JSONObject(response_data);
                            // Set as soon as the body parses as JSON, before the status check, so
                            // later reads of PLAYER_PERFORMANCE_FROM see "detail" even when
                            // status_code is not 1.
                            AppConstants.PLAYER_PERFORMANCE_FROM = "detail";
                            if (jsonObject.getInt("status_code") == 1) {
                                JSONArray mJArray = jsonObject.getJSONArray("match_details");
                                // Each entry that carries the analysis key overwrites the previous
                                // one, so the last such entry wins. Its value is also copied into
                                // AppConstants for other screens.
                                for (int i = 0; i < mJArray.length(); i++) {
                                    JSONObject mObject = mJArray.getJSONObject(i);
                                    // if key present add from this
                                    if (mObject.has("player_performance_analysis")) {
                                        PLAYER_PERFORMANCE_ANALYSIS_DETAILS = mObject.getString("player_performance_analysis");
                                        AppConstants.GET_MATCH_DETAIL_NOTI_DETAIL = "yes";
                                        AppConstants.PLAYER_PERFORMANCE_ANALYSIS_DETAILS = PLAYER_PERFORMANCE_ANALYSIS_DETAILS;
                                        PLAYER_PERFORMANCE_ANALYSIS_PRE = PLAYER_PERFORMANCE_ANALYSIS_DETAILS;
                                    }
                                }
                                // parse player performance analytics data according to categories
                                parsePlayerAnalyticsData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request hides the analysis section it would have filled.
                llPlayerAnalysisWrap.setVisibility(View.GONE);
                // The error type is checked against timeout, no connection and server error, but
                // no branch acts, so every failure ends with the section hidden and nothing else.
                String errorString = "" + error;
                if (error instanceof TimeoutError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof ServerError) {

                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("match_id", ActivityMatchDetail.MATCH_ID);
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                return params;
            }
        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(strReq, "register");
    }

    // parse player performance analytics data showing according to categories
    private void parsePlayerAnalyticsData() {
        // parse according to category name
        try {
            // Throws JSONException if the text is not a JSON array, ending in the catch below with
            // the list and visibility untouched.
            JSONArray jsonArrayPlayer = new JSONArray(PLAYER_PERFORMANCE_ANALYSIS_PRE);
            mAnalysisArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrayPlayer.length(); i++) {
                JSONObject playerArrayObject = jsonArrayPlayer.getJSONObject(i);
                // Entries with no category name, or with a null one, are skipped with all their
                // players. For example,
                // [{"player_category_name":"Batsmen","player_list":[A,B]},{"player_category_name":"Bowlers","player_list":[]}]
                // gives three rows: Batsmen, A, B. Bowlers is dropped because its list is empty.
                if (playerArrayObject.has("player_category_name") && !playerArrayObject.isNull("player_category_name")) {
                    mAnalysisBean = new BeanPlayerAnalyticsDetails();
                    mAnalysisBean.setIs_category_name(true);
                    mAnalysisBean.setPlayer_category_name(playerArrayObject.getString("player_category_name"));
                    if (playerArrayObject.has("player_list") && !playerArrayObject.isNull("player_list")) {
                        if (playerArrayObject.getJSONArray("player_list").length() > 0) {
                            // The header row is added only after the list is known to be
                            // non-empty, so a header is never followed by zero players.
                            mAnalysisArrayList.add(mAnalysisBean);
                            for (int j = 0; j < playerArrayObject.getJSONArray("player_list").length(); j++) {
                                JSONObject mPlayerObject = playerArrayObject.getJSONArray("player_list").getJSONObject(j);
                                // get all data inside the objects if the key is available
                                mAnalysisBean = new BeanPlayerAnalyticsDetails();
                                mAnalysisBean.setIs_category_name(false);
                                mAnalysisBean.setPlayer_category_name("");
                                // Each player field is copied only when its key exists and is not
                                // JSON null; missing fields keep the bean's defaults.
                                if (mPlayerObject.has("player_id") && !mPlayerObject.isNull("player_id")) {
                                    mAnalysisBean.setPlayer_id(mPlayerObject.getString("player_id"));
                                }
                                if (mPlayerObject.has("player_name") && !mPlayerObject.isNull("player_name")) {
                                    mAnalysisBean.setPlayer_name(mPlayerObject.getString("player_name"));
                                }
                                if (mPlayerObject.has("player_form") && !mPlayerObject.isNull("player_form")) {
                                    mAnalysisBean.setPlayer_form(mPlayerObject.getString("player_form"));
                                }
                                if (mPlayerObject.has("player_image") && !mPlayerObject.isNull("player_image")) {
                                    mAnalysisBean.setPlayer_image(mPlayerObject.getString("player_image"));
                                }
                                if (mPlayerObject.has("player_series_id") && !mPlayerObject.isNull("player_series_id")) {
                                    mAnalysisBean.setPlayer_series_id(mPlayerObject.getString("player_series_id"));
                                }
                                if (mPlayerObject.has("player_team_id") && !mPlayerObject.isNull("player_team_id")) {
                                    mAnalysisBean.setPlayer_team_id(mPlayerObject.getString("player_team_id"));
                                }

                                if (mPlayerObject.has("player_sports_id") && !mPlayerObject.isNull("player_sports_id")) {
                                    mAnalysisBean.setPlayer_sports_id(mPlayerObject.getString("player_sports_id"));
                                }

                                if (mPlayerObject.has("player_description") && !mPlayerObject.isNull("player_description")) {
                                    mAnalysisBean.setPlayer_description(mPlayerObject.getString("player_description"));
                                }
                                if (mPlayerObject.has("player_category") && !mPlayerObject.isNull("player_category")) {
                                    mAnalysisBean.setPlayer_category(mPlayerObject.getString("player_category"));
                                }


                                // add all object to array list to parse data
                                mAnalysisArrayList.add(mAnalysisBean);
                            }
                        }
                    }

                }
            }
            // The section is shown with a new adapter when at least one row was built, and hidden
            // otherwise, so a response whose categories are all empty hides it.
            if (mAnalysisArrayList != null && mAnalysisArrayList.size() > 0) {
                llPlayerAnalysisWrap.setVisibility(View.VISIBLE);
                mAnalysisAdapter = new AdapterPlayerDetailAnalytics(mActivity, mAnalysisArrayList);
                rvPlayerData.setAdapter(mAnalysisAdapter);
            }else {
                llPlayerAnalysisWrap.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // get bitmap from view
    public Bitmap getBitmapByView(NestedScrollView scrollView) {
        bitmap = null;
        int h = 0;
        // get the scrollview full size here we r calculating height(h)
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Gives each child a white background before drawing, so areas the content leaves
            // transparent come out white in the capture.
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        // create bitmap from created width and height
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * Only permission results carrying this code start the capture-and-share path; results with
     * any other code are ignored.
     */
    private static final int SHARE_PERMISSION_REQUEST_ID = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {


        switch (requestCode) {
            case SHARE_PERMISSION_REQUEST_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // get bitmap from scrollview

                    try {
                        // If the capture throws, bitmap has already been reset to null inside
                        // getBitmapByView, and the gallery insert below runs with that value.
                        bitmap = getBitmapByView(svNewsDetailScrollView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // store the screen capture and get its uri

                    try {
                        // Writes the capture into the device gallery with the title "title" before
                        // sharing. If this or the capture fails, nothing is shared.
                        pathofBmp = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, "title", null);

                        // insertImage returns the new gallery entry's content URI as a string.
                        // Parsing it gives the Uri attached to the share intent.
                        bmpUri = Uri.parse(pathofBmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }


                    mActivity.getPackageManager();

                    try {

                        Intent shareIntent = new Intent();

                        // Sends the image through EXTRA_STREAM with a fixed text line in
                        // EXTRA_TEXT. The chooser makes the user pick a target app each time.
                        shareIntent.setType("image/*");
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared Via Dream 11 Guru App==>  https://play.google.com/store/apps/details?id=com.calviLio.perfect11");
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));

                    } catch (Exception e) {
                        // Any failure while starting the share, such as no app handling the
                        // intent, shows a short toast instead of crashing.
                        ViewUtils.showToast(mActivity, "share error", Toast.LENGTH_SHORT);
                    }


                } else {
                    // Permission was denied or request was cancelled

                    Toast.makeText(mActivity, "Since the permission wasn't granted we can't share image", Toast.LENGTH_LONG).show();


                }
            }
        }
    }
}
