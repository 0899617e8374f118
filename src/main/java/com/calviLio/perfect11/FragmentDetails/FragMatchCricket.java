/*
 * Shows the cricket match list inside a tabbed fixture screen and, when needed, registers the
 * device with the server and applies the app settings that come back. onCreateView finds the
 * views, then either posts the registration request or rebuilds the list from the response text
 * cached in AppConstants. A parsed response fills static AppConstants fields and preferences, may
 * open a force-update dialog, an error banner or an advertisement dialog, and ends by binding the
 * match rows to the RecyclerView. The header icons in MainActivity and the tab bar and pager of
 * FragMatchFixture are shared static views that this fragment changes and listens to.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.facebook.ads.AudienceNetworkAds;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.BeanDetails.BeanMatchListRegi;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.util.ViewUtils;
import com.calviLio.perfect11.widget.CustomTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the first fixture tab; its layout holds the match RecyclerView, a "no data" text
 * and a rich-text view used as an error banner.
 */
public class FragMatchCricket extends Fragment {

    private View view;
    private CustomTextView tvNoDataAvailable;
    RecyclerView rvFixtureListCricket;
    LinearLayoutManager mLayoutManager;
    AdapterMatchList mMatchListFixtureAdapter;
    /**
     * Hold the app_setting_data and user_details arrays of the latest server response; both are
     * rebuilt from the response text on each successful call.
     */
    private JSONArray mJsonArrayAppSetting, mJsonArrayUserDetail;
    /**
     * These three lists are cleared and refilled in place on every load, and AppConstants keeps
     * references to the same objects, so other screens see the new contents without being
     * reassigned.
     */
    private ArrayList<BeanMatchListRegi.UserDetail> mArrayUserRegi;
    private ArrayList<BeanMatchListRegi.MatchList> mArrayUserRegiMatchList;
    private ArrayList<BeanMatchListRegi.AppSettingDatum> mArrayUserRegiAppSetting;
    /**
     * Public static so they outlive this fragment; each load replaces them with new empty beans
     * rather than filling them from the response.
     */
    public static BeanMatchListRegi.UserDetail mBeanUserDetails;
    public static BeanMatchListRegi.MatchList mBeanMatchList;
    private BeanMatchListRegi.UserDetail mBean;
    int i = 1;
    private String todayAsString, tomorrowAsString;
    private String app_setting_data;
    // The listeners this fragment last added, taken off again before they are added anew.
    private TabLayout.OnTabSelectedListener tabListener;
    private ViewPager.OnPageChangeListener pageListener;
    private String user_details, advertisement, msg, DataBackFrom;
    private String force_app_url, Gl_on_off_premium_activation_option;
    private String background_display, background_img_url, banner_title, banner_url, background_img_color_code;
    /**
     * Public static premium amounts and activation value, set from the first app_setting_data
     * element and mirrored into AppConstants; they keep their last value when a later response
     * omits the key.
     */
    public static String cricket_premium_amount, gl_redeem_activate, kabaddi_premium_amount, football_premium_amount;
    private String premium_activation_option, player_analysis_display_switch, linkAds_url;
    /**
     * responceMatch holds the cached response text that loadMatchDataWithoutCall_v1 last parsed.
     */
    public static String admin_whatsapp_no, player_list, responceMatch;
    /**
     * Today and tomorrow parsed back from their "dd-MMM-yyyy" text, so any time of day is dropped
     * and both stand at the start of their day.
     */
    private Date date1;
    private Date date2;
    private JSONObject jObj;
    private DownloadManager downloadManager;
    /**
     * Kept as a field so the banner and close listeners built in dialogAdsBg can dismiss the
     * dialog they belong to.
     */
    private AlertDialog alertDialogAds;
    Activity mActivity;
    private RichEditor tvErrorDisplay, tvAppUpdate;
    private int preLoaderId;
    private SimpleDateFormat SDF;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.frag_cricket, container, false);
        mActivity = getActivity();
        // Runs before the view is returned, so the views are found and the first load (server call
        // or cached list) starts during onCreateView.
        ui_FragCricket();
        return view;
    }

    private void ui_FragCricket() {


        tvNoDataAvailable = (CustomTextView) view.findViewById(R.id.tvNoDataAvailable);
        rvFixtureListCricket = (RecyclerView) view.findViewById(R.id.rvFixtureListCricket);
        tvErrorDisplay = (RichEditor) view.findViewById(R.id.tvErrorDisplay);

        // Initialized data
        data_fragCricket();
    }

    /*
    * Sets up the header, the match list and the tab handling
    * */
    private void data_fragCricket() {
        // The header icons live in MainActivity as static views shared by every sport tab; the
        // cricket tab shows imgLeft with the reload image and hides the football and kabaddi
        // reload icons.
        MainActivity.imgLeft.setVisibility(View.VISIBLE);
        MainActivity.imgLeft.setImageResource(R.drawable.reload);
        MainActivity.imgLeftFootball.setVisibility(View.GONE);
        MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
        MainActivity.imgRight.setVisibility(View.VISIBLE);
        SDF = new SimpleDateFormat("yyyy-MM-dd");
        mLayoutManager = new LinearLayoutManager(mActivity);
        rvFixtureListCricket.setLayoutManager(mLayoutManager);
        mArrayUserRegi = new ArrayList<BeanMatchListRegi.UserDetail>();
        mArrayUserRegiMatchList = new ArrayList<BeanMatchListRegi.MatchList>();
        mArrayUserRegiAppSetting = new ArrayList<BeanMatchListRegi.AppSettingDatum>();
        AudienceNetworkAds.initialize(mActivity);

        if (AppConstants.BACK_FIXTURE_FROM.equals("main")) {

        }
        MainActivity.txtHeader.setVisibility(View.VISIBLE);
        MainActivity.txtHeader.setText("PP11");
        MainActivity.txtHeaderMore.setVisibility(View.GONE);


        Calendar c = Calendar.getInstance();
        Date date = c.getTime();

        // Calendar.add moves to the next day and rolls over month and year ends, so tomorrow is
        // always one calendar day after today.
        c.add(Calendar.DATE, 1);
        Date tomorrow = c.getTime();

        // MMM gives a month name in the default locale; parsing it back below uses the same
        // pattern and locale, so the round trip matches.
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");

        todayAsString = formatter.format(date);
        tomorrowAsString = formatter.format(tomorrow);


        try {
            date1 = new SimpleDateFormat("dd-MMM-yyyy").parse(todayAsString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = new SimpleDateFormat("dd-MMM-yyyy").parse(tomorrowAsString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // IS_MATCH_DATA_LOADED is a shared static set after a response is cached, so a new
            // view of this fragment reuses the cached text; any exception here is swallowed and
            // leaves the list as it was.
            if (!AppConstants.IS_MATCH_DATA_LOADED) {
                RegisterDeviceCall_v1();
            } else {
                loadMatchDataWithoutCall_v1();
            }
        } catch (Exception e) {

        }

        MainActivity.imgLeft.setVisibility(View.VISIBLE);
        // setOnClickListener keeps a single listener, so each new view replaces the previous
        // reload handler; this handler ignores the loaded flag and always posts a new request.
        MainActivity.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterDeviceCall_v1();

            }
        });

        /*
         * click on tab performs the particular task
         * for Cricket tab
         * for Football tab
         * for Kabaddi tab
         * */
       FragMatchFixture.tabFixture.removeOnTabSelectedListener(tabListener);
       // Tab 0 repeats the load-or-reuse choice made at creation; tabs 1 and 2 only swap which
       // reload icon is visible and do not load any data here.
       FragMatchFixture.tabFixture.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);

                    try {
                        if (!AppConstants.IS_MATCH_DATA_LOADED) {
                            RegisterDeviceCall_v1();
                        } else {
                            loadMatchDataWithoutCall_v1();
                        }
                    } catch (Exception e) {

                    }

                } else if (tab.getPosition() == 1) {
                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setVisibility(View.VISIBLE);
                    // imgLeft gets the reload image even though it was just hidden, so it is ready
                    // when the cricket tab is shown again.
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);

                } else {
                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setVisibility(View.VISIBLE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    MainActivity.imgRight.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getPosition();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getPosition();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added in onResume, so a fragment that resumes several times keeps a single page listener
        // thanks to the removal of the previous one.
        FragMatchFixture.pagerFixture.removeOnPageChangeListener(pageListener);
        FragMatchFixture.pagerFixture.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The pager is set to the index it already reports, with every index above 1 sent
                // to 2.
                if (FragMatchFixture.pagerFixture.getCurrentItem() == 0) {
                    FragMatchFixture.pagerFixture.setCurrentItem(0);
                } else if (FragMatchFixture.pagerFixture.getCurrentItem() == 1) {
                    FragMatchFixture.pagerFixture.setCurrentItem(1);
                } else {
                    FragMatchFixture.pagerFixture.setCurrentItem(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /*
     * Perform the Calling to the server
     * */
    private void RegisterDeviceCall_v1() {
        // The shared request queue is started before the request is added, in case it was stopped
        // elsewhere.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        // The dialog blocks the screen (not cancelable, not dismissible by touch) until the
        // success or error listener dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage(mActivity.getString(R.string.loading));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, Const.USER_REGISTER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed before parsing, so a JSONException later in this method still
                        // removes the dialog.
                        pDialog.dismiss();

                        try {
                            Log.d("responseRegi1===>", response);
                            // The loaded flag is set once the response parses and is cached. The
                            // next onCreateView or cricket-tab selection then reuses the cached
                            // text instead of calling the server. Only the reload button forces a
                            // new request.
                            JSONObject jObj = new JSONObject(response);
                            /*
                             * Intialized and Sync the data from the server
                             * */
                            AppConstants.MATCH_LISTDATA_CRICKET = response;
                            AppConstants.IS_MATCH_DATA_LOADED = true;
                            if (jObj.has("success")) {
                                msg = jObj.getString("success");
                            }
                            // Reset on each response so a missing key yields an empty string,
                            // which fails to parse below and falls back to an empty array.
                            app_setting_data = "";
                            if (jObj.has("app_setting_data")) {
                                app_setting_data = jObj.getString("app_setting_data");
                            }

                            try {
                                mJsonArrayAppSetting = new JSONArray(app_setting_data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mJsonArrayAppSetting = new JSONArray();
                            }

                            // Only the first element of app_setting_data is read. A missing,
                            // unparsable or empty array throws JSONException here, which skips
                            // every following setting and leaves the match list unchanged.
                            JSONObject mJsonObjAppSetting = mJsonArrayAppSetting.getJSONObject(0);
                            // First pass over match_error: shows the message banner when the value
                            // is "true" and hides it otherwise; the force-update branch below can
                            // hide it again.
                            if (mJsonObjAppSetting.has("match_error")) {
                                                                /*
                             * Perform the particular Task as per the status showed in jObj if status is true then
                             * loaded match_error_msg data on tvErrorDisplay WebView
                             * if status is false then tvErrorDisplay WebView will gone
                             * */
                                if (mJsonObjAppSetting.getString("match_error").equals("true")) {
                                    if (mJsonObjAppSetting.has("match_error_msg")) {
                                        tvErrorDisplay.setVisibility(View.VISIBLE);
                                        // Markup with a font-face from the app assets, appended
                                        // after the server message so the banner text uses that
                                        // font.
                                        String summary = "<html>" + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}" +
                                                "body {font-family: 'arial';}</style></head>"
                                                + "<body style=\"font-family: arial\">"
                                                + "</body></html>";

                                        String Match_err_msg = mJsonObjAppSetting.getString("match_error_msg") + summary;
                                        // An empty base URL and UTF-8 text/html; links in the
                                        // message are handled by the client set below.
                                        tvErrorDisplay.loadDataWithBaseURL("", Match_err_msg, "text/html", "utf-8", "");
                                        tvErrorDisplay.onCheckIsTextEditor();
                                        tvErrorDisplay.setOnKeyListener(null);
                                        // Input is turned off so the rich editor acts as a
                                        // read-only display.
                                        tvErrorDisplay.setInputEnabled(false);

                                        tvErrorDisplay.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                            }

                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                                // Asset URLs load inside the view; any other URL is
                                                // handed to an ACTION_VIEW intent and true is
                                                // returned so the banner itself does not navigate. A
                                                // failing intent is swallowed.
                                                if (url.contains("android_asset")) {
                                                    return false;
                                                } else if(url.equals(null) || url.equals("null") || url == null){

                                                } else {
                                                    try {
                                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                        startActivity(browserIntent);
                                                    } catch (Exception E) {

                                                    }
                                                }

                                                return true;
                                            }

                                            @Override
                                            public void onPageFinished(WebView view, String url) {

                                            }
                                        });
                                    }

                                } else {
                                    tvErrorDisplay.setVisibility(View.GONE);
                                }
                            }

                            if (mJsonObjAppSetting.has("force_app_url")) {
                                force_app_url = mJsonObjAppSetting.getString("force_app_url");
                            }
                            if (mJsonObjAppSetting.has("premium_activation_option")) {
                                Gl_on_off_premium_activation_option = mJsonObjAppSetting.getString("premium_activation_option");
                                AppConstants.GL_ON_OFF = Gl_on_off_premium_activation_option;
                                Log.d("gl_on===>", AppConstants.GL_ON_OFF + "===");
                            }

                            /*
                             * If latest_app_version does not match the app version and match_force_update is true,
                             * match_force_update_msg is shown in an update dialog;
                             * otherwise the match_error status decides what tvErrorDisplay shows.
                             * */
                            if (!mJsonObjAppSetting.getString("latest_app_version").equals(AppConstants.APP_VERSION_SETTING_GRADLE)
                                    && mJsonObjAppSetting.getString("match_force_update").equals("true")) {
                                // The download service is fetched and kept, but the Update button
                                // only opens force_app_url in a viewer.
                                downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);

                                if (mJsonObjAppSetting.has("match_force_update_msg")) {
                                    // The error banner is hidden only when an update message
                                    // exists to show instead.
                                    tvErrorDisplay.setVisibility(View.GONE);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                    builder.setMessage(mJsonObjAppSetting.getString("match_force_update_msg"));
                                    builder.setCancelable(true);
                                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // force_app_url is read when the button is pressed, so
                                            // it holds the value from the latest response parsed
                                            // by then.
                                            Uri uri = Uri.parse(force_app_url);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    });

                                    builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // finishAffinity closes this activity and the ones
                                            // beneath it in the same task, ending the app's
                                            // screens.
                                            mActivity.finishAffinity();
                                        }
                                    });

                                    // This later call overrides setCancelable(true) above, so the
                                    // back key cannot close the dialog; the user must pick Update
                                    // or Exit.
                                    builder.setCancelable(false);
                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                }
                            } else {
                                // Without a forced update the banner is hidden first, then the
                                // same match_error rules as above decide whether it returns.
                                tvErrorDisplay.setVisibility(View.GONE);

                                if (mJsonObjAppSetting.has("match_error")) {
                                                                        /*
                             * Perform the particular Task as per the status showed in jObj if status is true then
                             * loaded match_error_msg data on tvErrorDisplay WebView
                             * if status is false then tvErrorDisplay WebView will gone
                             * */
                                    if (mJsonObjAppSetting.getString("match_error").equals("true")) {
                                        if (mJsonObjAppSetting.has("match_error_msg")) {
                                            tvErrorDisplay.setVisibility(View.VISIBLE);

                                            String summary = "<html>" + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}" +
                                                    "body {font-family: 'arial';}</style></head>"
                                                    + "<body style=\"font-family: arial\">"
                                                    + "</body></html>";


                                            String Match_err_msg = mJsonObjAppSetting.getString("match_error_msg") + summary;
                                            tvErrorDisplay.loadDataWithBaseURL("", Match_err_msg, "text/html", "utf-8", "");
                                            tvErrorDisplay.onCheckIsTextEditor();
                                            tvErrorDisplay.setOnKeyListener(null);
                                            tvErrorDisplay.setInputEnabled(false);

                                            tvErrorDisplay.setWebViewClient(new WebViewClient() {
                                                @Override
                                                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                                }

                                                @Override
                                                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                                    if (url.contains("android_asset")) {
                                                        return false;
                                                    } else if(url.equals(null) || url.equals("null") || url == null){

                                                    } else {
                                                        try {
                                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                            startActivity(browserIntent);
                                                        } catch (Exception E) {

                                                        }
                                                    }

                                                    return true;
                                                }

                                                @Override
                                                public void onPageFinished(WebView view, String url) {

                                                }
                                            });
                                        }

                                    } else {
                                        tvErrorDisplay.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (mJsonObjAppSetting.has("match_advertisement")) {
                                advertisement = mJsonObjAppSetting.getString("match_advertisement");
                            }
                            if (mJsonObjAppSetting.has("background_display")) {
                                background_display = mJsonObjAppSetting.getString("background_display");
                            }
                            if (mJsonObjAppSetting.has("background_img_url")) {
                                background_img_url = mJsonObjAppSetting.getString("background_img_url");
                            }

                            /*
                            * Initialized the value of premium_amount
                            * */
                            if (mJsonObjAppSetting.has("tips_amount")) {
                                cricket_premium_amount = mJsonObjAppSetting.getString("tips_amount");
                                AppConstants.CRICKET_TIPS_AMOUNT = cricket_premium_amount;
                            }
                            if (mJsonObjAppSetting.has("football_premium_amount")) {
                                football_premium_amount = mJsonObjAppSetting.getString("football_premium_amount");
                                AppConstants.FOOTBALL_TIPS_AMOUNT = football_premium_amount;
                            }
                            if (mJsonObjAppSetting.has("kabaddi_premium_amount")) {
                                kabaddi_premium_amount = mJsonObjAppSetting.getString("kabaddi_premium_amount");
                                AppConstants.KABADDI_PREMIUM_AMOUNT = kabaddi_premium_amount;
                            }

                            /*
                             * Initialized values Of gl_redeem_activate
                             * */
                            if (mJsonObjAppSetting.has("user_activation_option")) {
                                // A JSON null reads back as the text "null", which is skipped so
                                // the previous value stays in AppConstants and preferences.
                                if (mJsonObjAppSetting.getString("user_activation_option") != null &&
                                        !mJsonObjAppSetting.getString("user_activation_option").equals("null")) {
                                    gl_redeem_activate = mJsonObjAppSetting.getString("user_activation_option");
                                    AppConstants.PREMIUM_GL_REDEEM_ACTIVATE = gl_redeem_activate;
                                    // Persisted so the activation value survives an app restart,
                                    // unlike the AppConstants copy.
                                    Pref.setValue(mActivity, AppConstants.PREF_GL_CRICKET_REDEEM_TIPS, gl_redeem_activate);

                                }
                            }

                            /*
                            * Initialised Value of player_analysis_display_swith
                            * */
                            if (mJsonObjAppSetting.has("player_analysis_display_switch")) {
                                if (mJsonObjAppSetting.getString("player_analysis_display_switch") != null &&
                                        !mJsonObjAppSetting.getString("player_analysis_display_switch").equals("null")) {
                                    player_analysis_display_switch = mJsonObjAppSetting.getString("player_analysis_display_switch");
                                    AppConstants.PLAYER_ANALYSIS_DISPLAY_SWITCH = player_analysis_display_switch;
                                }
                            }

                            /*
                             * Initialized value for admin_whatsapp_no
                             * */
                            if (mJsonObjAppSetting.has("admin_whatsapp_no")) {
                                admin_whatsapp_no = mJsonObjAppSetting.getString("admin_whatsapp_no");
                                AppConstants.ADMIN_WHATSAPP_NO = admin_whatsapp_no;
                            }

                            /*
                             * Intialized the banner title value
                             * */
                            if (mJsonObjAppSetting.has("banner_title")) {
                                if (mJsonObjAppSetting.getString("banner_title") != null &&
                                        !mJsonObjAppSetting.getString("banner_title").equals("null")) {
                                    banner_title = mJsonObjAppSetting.getString("banner_title");
                                }
                            }

                            /*
                             * Initialized the banner background color
                             * */
                            if (mJsonObjAppSetting.has("banner_color_code")) {
                                background_img_color_code = mJsonObjAppSetting.getString("banner_color_code");
                            }

                            // banner_url is only read when the key exists; an exception while
                            // testing background_img_url is swallowed and leaves banner_url
                            // unchanged.
                            if (mJsonObjAppSetting.has("banner_url")) {
                                try {
                                    if (!background_img_url.equals(null) ||
                                            !background_img_url.equals("null") ||
                                            background_img_url != null) {
                                        banner_url = mJsonObjAppSetting.getString("banner_url");
                                    }
                                } catch (Exception e) {

                                }
                            }

                            if (jObj.has("user_details")) {
                                user_details = jObj.getString("user_details");
                            }

                            /*
                             * save the data in Pref
                             * */
                            Pref.setValue(mActivity, "pref_back_fixture_from", "register");
                            // todayAsString is "dd-MMM-yyyy", so the part before the first hyphen
                            // is the two-digit day of the month.
                            Pref.setValue(mActivity, "pref_current_date", todayAsString.split("-")[0]);
                            try {
                                // If user_details was absent, the field still holds the value from
                                // an earlier response, so the previous user array is reused.
                                mJsonArrayUserDetail = new JSONArray(user_details);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Every key below is read from the first user object with getString,
                            // which throws JSONException for a missing key and skips all later
                            // steps, including the match list.
                            String user_id = mJsonArrayUserDetail.getJSONObject(0).getString("user_id");
                            /*
                             * Initialized the premium_user
                             * */
                            String premium_user = mJsonArrayUserDetail.getJSONObject(0).getString("premium_user");
                            /*
                            * Initialized the free_tips
                            * */
                            String free_tips = mJsonArrayUserDetail.getJSONObject(0).getString("free_tips");
                            String is_crendential_created = mJsonArrayUserDetail.getJSONObject(0).getString("is_crendential_created");
                            String is_logged_in = mJsonArrayUserDetail.getJSONObject(0).getString("is_logged_in");
                            String premium_football_user = mJsonArrayUserDetail.getJSONObject(0).getString("premium_football_user");
                            String premium_kabaddi_user = mJsonArrayUserDetail.getJSONObject(0).getString("premium_kabaddi_user");
                            String premium_expiry_date = mJsonArrayUserDetail.getJSONObject(0).getString("premium_expiry_date");

                            // The three account values are saved only when present and not the
                            // text "null", so a null from the server keeps the stored value.
                            if (is_crendential_created != null &&
                                    !is_crendential_created.equals("null")) {
                                Pref.setValue(mActivity, "pref_is_crendential_created", is_crendential_created);
                            }

                            if (is_logged_in != null &&
                                    !is_logged_in.equals("null")) {
                                Log.d("is_logged_in==>", is_logged_in);
                                Pref.setValue(mActivity, "pref_is_logged_in_user_regi", is_logged_in);
                            }

                            if (user_id != null &&
                                    !user_id.equals("null")) {
                                Pref.setValue(mActivity, "pref_user_id", user_id);
                            }

                            // These four AppConstants values are set unconditionally, so a JSON
                            // null stores the text "null".
                            AppConstants.PREMIUM_USER = premium_user;
                            AppConstants.FREE_TIPS = free_tips;
                            AppConstants.PREMIUM_FOOTBALL_USER = premium_football_user;
                            AppConstants.PREMIUM_KABADDI_USER = premium_kabaddi_user;

                            /*
                            * Below data dtore in the shharedPreference
                            * PREF_FREE_CRICKET_TIPS
                            * */
                            Pref.setValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, free_tips);
                            AppConstants.PREMIUM_EXPIRY_DATE = mJsonArrayUserDetail.getJSONObject(0).getString("premium_expiry_date");
                            AppConstants.FOOTBALL_PREMIUM_EXPIRY_DATE = mJsonArrayUserDetail.getJSONObject(0).getString("premium_football_exp_date");
                            AppConstants.KABADDI_PREMIUM_EXPIRY_DATE = mJsonArrayUserDetail.getJSONObject(0).getString("premium_kabaddi_exp_date");

                            Pref.setValue(mActivity, "pref_premium_user", premium_user);
                            // The football and kabaddi premium flags are stored under the
                            // free-tips preference keys for those sports.
                            Pref.setValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, premium_football_user);
                            Pref.setValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, premium_kabaddi_user);

                            if (background_img_url != null &&
                                    !background_img_url.equals("null")) {
                                Pref.setValue(mActivity, "pref_background_img_url", background_img_url);
                            }
                            if (background_display != null &&
                                    !background_display.equals("null")) {
                                Pref.setValue(mActivity, "pref_background_display", background_display);

                                // "no" skips the advertisement dialog; any other stored value
                                // opens it once per successful response.
                                if (background_display.equals("no")) {

                                } else
                                    dialogAdsBg();
                            }
                            // Only a null check here, so an advertisement value of "null" text is
                            // still stored.
                            if (advertisement != null) {
                                Pref.setValue(mActivity, "pref_user_advertisement", advertisement);
                            }

                            mBeanUserDetails = new BeanMatchListRegi.UserDetail();
                            mBeanMatchList = new BeanMatchListRegi.MatchList();
                            Gson gson = new Gson();

                            // Clearing the lists first makes a reload replace the rows instead
                            // of appending them to those from the last response.
                            mArrayUserRegiMatchList.clear();
                            mArrayUserRegi.clear();
                            mArrayUserRegiAppSetting.clear();
                            // Each getJSONArray throws JSONException when its key is missing,
                            // leaving the lists empty (already cleared) and the RecyclerView
                            // showing its previous adapter.
                            mArrayUserRegi.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("user_details")), BeanMatchListRegi.UserDetail[].class)));
                            mArrayUserRegiMatchList.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("match_list")), BeanMatchListRegi.MatchList[].class)));
                            mArrayUserRegiAppSetting.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("app_setting_data")), BeanMatchListRegi.AppSettingDatum[].class)));

                            AppConstants.array_user_regi = mArrayUserRegi;
                            AppConstants.array_user_app_matchlist = mArrayUserRegiMatchList;
                            AppConstants.array_user_app_setting = mArrayUserRegiAppSetting;

                            // A non-empty list gets a new adapter each time; an empty one swaps
                            // the RecyclerView for the "No Matches Available" text.
                            if (mArrayUserRegiMatchList.size() > 0) {
                                /*
                                 * here we set the adapter in the main recyclerView
                                 * */
                                rvFixtureListCricket.setVisibility(View.VISIBLE);
                                tvNoDataAvailable.setVisibility(View.GONE);
                                mMatchListFixtureAdapter = new AdapterMatchList(mArrayUserRegiMatchList, mActivity, "CRICKET");
                                rvFixtureListCricket.setAdapter(mMatchListFixtureAdapter);
                            } else {

                                tvNoDataAvailable.setVisibility(View.VISIBLE);
                                rvFixtureListCricket.setVisibility(View.GONE);
                                tvNoDataAvailable.setText("No Matches Available");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only timeout, no-connection and server errors show a toast; other Volley errors
                // just close the dialog.
                pDialog.dismiss();
                String vollyError = error + "";

                if (error instanceof TimeoutError) {
                    ViewUtils.showToast(mActivity, mActivity.getString(R.string.internet_is_slow_try_again), Toast.LENGTH_SHORT);
                } else if (error instanceof NoConnectionError) {
                    ViewUtils.showToast(mActivity, mActivity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                } else if (error instanceof ServerError) {
                    ViewUtils.showToast(mActivity, mActivity.getString(R.string.please_try_again), Toast.LENGTH_SHORT);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields for the registration post; device values come from preferences and
                // default to an empty string, while email and contact number are sent as "0".
                Map<String, String> paramsMatch = new HashMap<>();

                paramsMatch.put("device_type", "1");
                paramsMatch.put("device_id", Pref.getValue(mActivity, "device_id", ""));
                paramsMatch.put("device_token", Pref.getValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, ""));
                paramsMatch.put("device_os_version", Pref.getValue(mActivity, AppPreference.PREF_OS_NAME, ""));
                paramsMatch.put("user_email", "0");
                paramsMatch.put("user_contact_no", "0");
                paramsMatch.put("app_package_name", AppConstants.APP_PACKAGE_NAME);

                paramsMatch.put("device_name", Pref.getValue(mActivity, "pref_device_model_name", ""));
                paramsMatch.put("app_version", AppConstants.APP_VERSION_NAME);

                Log.d("paramsRegister===>", "" + paramsMatch);
                return paramsMatch;
            }
        };

        // 15 second timeout per attempt with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged "register" so requests with this tag can be found in the shared queue.
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(postRequest, "register");
    }

    /**
     * Shows a non-cancelable advertisement dialog with a background image, a linked title and a
     * close icon, using the background and banner fields set by the last response.
     */
    private void dialogAdsBg() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

        LayoutInflater li = getLayoutInflater();
        View convertView = li.inflate(R.layout.dialogs_alert_ads_bg, null);
        alertDialogBuilder.setView(convertView);
        alertDialogAds = alertDialogBuilder.create();
        alertDialogAds.setCancelable(false);
        alertDialogAds.show();
        // Set after show so the window exists; the transparent window background lets the layout's
        // own shape show.
        alertDialogAds.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RoundedImageView imgBgAds = (RoundedImageView) convertView.findViewById(R.id.imgBgAds);
        ImageView ivCloseAds = (ImageView) convertView.findViewById(R.id.ivCloseAds);
        CustomTextView tvLinkAds = (CustomTextView) convertView.findViewById(R.id.tvLinkAds);
        final RelativeLayout rlBannerWrap = (RelativeLayout) convertView.findViewById(R.id.rlBannerWrap);

        // Falls back to the placeholder when the URL is null, empty or the text "null"; Picasso
        // also shows it while loading and on failure.
        if (background_img_url != null &&
                !background_img_url.equals("") &&
                !background_img_url.equals("null") &&
                !background_img_url.equals(null)) {
            Picasso.with(mActivity).load(background_img_url).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(imgBgAds);
        } else {
            Picasso.with(mActivity).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(imgBgAds);
        }

        try {
            if (banner_title != null &&
                    !banner_title.equals("null")) {
                tvLinkAds.setText(banner_title);
            }

            // Color.parseColor throws on a bad code such as "blue1"; the catch swallows it, and
            // the title set just before stays in place.
            if (background_img_color_code != null &&
                    !background_img_color_code.equals("null")) {
                // setBackgroundTintList exists only from Lollipop, so older devices keep the
                // default banner background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvLinkAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(background_img_color_code)));
                }
            }

        } catch (Exception e) {

        }

        try {
            rlBannerWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the link opens, so a null or unhandled banner_url
                    // leaves it closed with nothing opened, the exception being swallowed.
                    alertDialogAds.dismiss();
                    try {
                        linkAds_url = banner_url;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAds_url));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }

        ivCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogAds.dismiss();
            }
        });
    }

    /*
     * Load the data on the main fixture recyclerView without calling the server
     * */
    public void loadMatchDataWithoutCall_v1() {
        try {
            // Set again so later tab selections keep reusing the cache.
            AppConstants.IS_MATCH_DATA_LOADED = true;
            responceMatch = AppConstants.MATCH_LISTDATA_CRICKET;
            jObj = new JSONObject(responceMatch);

            if (jObj.has("success")) {
                msg = jObj.getString("success");
            }

            mBeanUserDetails = new BeanMatchListRegi.UserDetail();
            mBeanMatchList = new BeanMatchListRegi.MatchList();
            Gson gson = new Gson();

            // Cleared before refilling so the rows replace those shown before instead of being
            // appended.
            mArrayUserRegiMatchList.clear();
            mArrayUserRegi.clear();
            mArrayUserRegiAppSetting.clear();
            mArrayUserRegi.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("user_details")), BeanMatchListRegi.UserDetail[].class)));
            mArrayUserRegiMatchList.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("match_list")), BeanMatchListRegi.MatchList[].class)));
            mArrayUserRegiAppSetting.addAll(Arrays.asList(gson.fromJson(String.valueOf(jObj.getJSONArray("app_setting_data")), BeanMatchListRegi.AppSettingDatum[].class)));

            AppConstants.array_user_regi = mArrayUserRegi;
            AppConstants.array_user_app_matchlist = mArrayUserRegiMatchList;
            AppConstants.array_user_app_setting = mArrayUserRegiAppSetting;

            if (mArrayUserRegiMatchList.size() > 0) {
                /*
                 * here we set the adapter in the main recyclerView
                 * */
                rvFixtureListCricket.setVisibility(View.VISIBLE);
                tvNoDataAvailable.setVisibility(View.GONE);
                mMatchListFixtureAdapter = new AdapterMatchList(mArrayUserRegiMatchList, mActivity, "CRICKET");
                rvFixtureListCricket.setAdapter(mMatchListFixtureAdapter);
            } else {

                tvNoDataAvailable.setVisibility(View.VISIBLE);
                rvFixtureListCricket.setVisibility(View.GONE);
                tvNoDataAvailable.setText("No Matches Available");
            }

        } catch (JSONException e) {
            // A cached text that fails to parse shows the "No Matches Available" state instead of
            // the list.
            rvFixtureListCricket.setVisibility(View.GONE);
            tvNoDataAvailable.setVisibility(View.VISIBLE);
            tvNoDataAvailable.setText("No Matches Available");
            e.printStackTrace();
        }
    }






}
