/*
 * Runs the premium-services page of a paged main screen. It shows social links, the user and
 * device ids and four paid offers: ad removal and cricket, football and kabaddi tips.
 * data_FragSetting sets each button from stored preferences and puts listeners on MainActivity's
 * static pager, tabs and bottom bar. Selecting any page other than 0 re-reads preferences, fetches
 * server settings through about_us_details and redraws the offers. A purchase passes through a
 * description dialog and a phone-number dialog, then generateCheckSum, goAheadForPaytmPayment and
 * insert_transaction_details, carrying the pending payment in fields and static Constants values.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.calviLio.perfect11.Activity.ActivityPayResult;
import com.calviLio.perfect11.Activity.ActivitySettingPage;
import com.calviLio.perfect11.Activity.BaseActivity;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.BeanDetails.BeanMoreLinks;
import com.calviLio.perfect11.Model.Checksum;
import com.calviLio.perfect11.Model.Paytm;
import com.calviLio.perfect11.Network.Api;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.util.Validation;
import com.calviLio.perfect11.util.ViewUtils;
import com.calviLio.perfect11.util.VolleyMultipartRequest;
import com.calviLio.perfect11.util.WebInterface;
import com.calviLio.perfect11.util.Constants;
import com.calviLio.perfect11.widget.CustomEditText;
import com.calviLio.perfect11.widget.CustomTextView;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the click listener for the views registered in data_FragSetting. onClick dispatches by
 * view id, while several buttons later get their own anonymous listeners that replace this one.
 */
public class FragSetting extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout. Every findViewById in ui_FragSetting goes through it, so
     * binding only works after onCreateView has assigned it.
     */
    private View view;
    Activity mActivity;
    private CoordinatorLayout coordinatorLayout;
    private MenuItem prevMenuItem;
    // The page listener this fragment's view last added, taken off before it is added anew.
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Phone number typed into the contact dialog of the last purchase. insert_transaction_details
     * sends it as user_contact_no, so a number entered for an earlier, abandoned purchase stays
     * here until the next dialog overwrites it.
     */
    private String contactNum;

    private LinearLayout llFb, llWhatsApp, llTele, llTw, llYouTube;
    private CustomTextView txtAppVersion, txtUserId, txtDeviceId, tvExpiryDate, tvBuyTips, tvAmountTips, tvCeicketTitleTips;
    CustomTextView tvTitlePremium, tvBuyGrandMatch, tvDescriptionGrandMatch, txtSetting, tvAmountRemoveAds, txtPrivacyPolicy, txtAboutUs, tvSubTitlePs, txtTc, txtFeedBack, txtContactUs, txtInAppPurchase;
    private CustomTextView tvkabadiiTitleTips, tvkabadiiAmountTips, tvkabadiiBuyTips, tvkabadiiExpiryDate, tvkabadiiDescription;

    private CustomTextView tvFootballTitleTips, tvFootballAmountTips, tvFootballBuyTips, tvFootballExpiryDate, tvFootballDescription, tvDonateAmount, tvSubmitDonate;
    private LinearLayout llPremiumOuterWrap, llRemoveAdsWrap;
    private LinearLayout llTipsWrap;
    private ImageView ivAdsInfo, ivTipsInfo, ivFootballTipsInfo, ivkabadiiTipsInfo;
    private CustomTextView txtShare;
    private String TO;
    private String SUBJECT;
    private LinearLayout llCricketTipsWrap, llFootballTipsWrap, llkabadiiTipsWrap;
    private LinearLayout llMinus, llPlus;
    private Dialog dialogDonate;
    private int donateAmount;
    private int forMinus;
    /**
     * Written by about_us_details from the server field admin_whatsapp_no. Because it is static it
     * outlives this fragment, and it stays null until one settings response has been parsed
     * successfully.
     */
    public static String admin_whatsapp_no;
    /**
     * Links parsed with Gson from the links_list array of the settings response. Each successful
     * response builds a new list and publishes it through AppConstants.MARRAYLIST, so other
     * screens read the latest one.
     */
    private ArrayList<BeanMoreLinks.LinksList> mArrayList;
    private JSONArray mJsonArray;
    private View viewCricket, viewFootball, viewKabaddi;

    /**
     * Subscription flags read from Pref. The button code treats only the exact value "no" as not
     * subscribed, so a missing key, which Pref returns as "", shows "Subscribed". The expiry-date
     * blocks in onPageSelected run only for the exact value "yes".
     */
    private String pref_premium_user, pref_free_cricket_tip, pref_free_football_tips, pref_free_kabaddi_tips, pref_gl_redeem_tips, pref_whatsapp_group_url;
    private String fb_url, tw_url, yt_url, telegram_url;
    /**
     * Clipboard texts built just before copying. Each click overwrites them, so they only hold the
     * most recent copy.
     */
    private String copyClip, copyGooglePay;
    /**
     * State of the purchase being set up. tips_paid_amount is the price shown and charged for a
     * tips offer. payFrom_tips holds "2" for cricket, "4" for football or "5" for kabaddi. payFrom
     * holds the code of the payment in flight, with "1" for ad removal. tipsComesFrom is
     * payFrom_tips copied when the dialog opens. infoFrom picks the text that adsDialog shows.
     */
    private String tips_paid_amount, payFrom_tips, payFrom, tipsComesFrom, infoFrom;
    /**
     * removeAds and freeTips share this dialog. Each call replaces it, so the cancel and buy
     * handlers dismiss whichever purchase dialog was opened last.
     */
    private AlertDialog alertDialogBuy;

    /**
     * Formats for the expiry conversion: inputFormat reads year-month-day and outputFormat writes
     * the same fields day first. df stamps the transaction time.
     */
    private SimpleDateFormat inputFormat, outputFormat, df;
    private Date date;
    /**
     * Day-first expiry strings for cricket, football and kabaddi. Only the date blocks at the end
     * of onPageSelected assign them, so they stay null until then and the labels show the text
     * "null" after "Expires on: ".
     */
    private String outputDateStr, outputDateStrFootballl, outputDateStrKabaddi;

    /**
     * Values copied from the payment SDK's result bundle in onTransactionResponse.
     * insert_transaction_details reads them to post the transaction, so that call must come after
     * these assignments.
     */
    private String txnId, bankTxnId, orderId, bankName, paymentMode, dateAndTime;

    /**
     * Settings text fields from the about_us_details response. The response handler stores them in
     * Pref under PREF_* keys, and those keys feed the link clicks in onClick.
     */
    private String about_us, disclaimer, admin_address, admin_email, admin_contact_no, terms_and_condition, privacy_policy, whatsapp_group_url, update_app_url;
    /**
     * Prices and option flags from the server. The response handler copies them into AppConstants,
     * which the dialogs and onPageSelected read.
     */
    private String premium_amount, cricket_tips_amount, football_tips_amount, kabaddi_tips_amount;
    private String advertisement_premium_option, cricket_premium_option, football_premium_option, kabaddi_premium_option;
    private String facebook_url, twitter_url, you_tube_url;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the FragmentManager
        // attaches it to the container.
        view = inflater.inflate(R.layout.frag_more_setting, container, false);
        mActivity = getActivity();
        // Lifts the StrictMode thread-policy checks for the calling thread, which here is the main
        // thread, so disk or network work run there is not reported by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // ui_FragSetting binds the views and then calls data_FragSetting itself, so texts and
        // listeners are in place before the view is returned.
        ui_FragSetting();
        return view;
    }

    /**
     * Binds each view by id from frag_more_setting. An id missing from that layout gives null here
     * and a NullPointerException later, when data_FragSetting sets listeners or text on the view.
     */
    private void ui_FragSetting() {
        llFb = (LinearLayout) view.findViewById(R.id.llFb);
        llTw = (LinearLayout) view.findViewById(R.id.llTw);
        llYouTube = (LinearLayout) view.findViewById(R.id.llYouTube);
        llWhatsApp = (LinearLayout) view.findViewById(R.id.llWhatsApp);
        llTele = (LinearLayout) view.findViewById(R.id.llTele);
        txtDeviceId = (CustomTextView) view.findViewById(R.id.txtDeviceId);
        txtUserId = (CustomTextView) view.findViewById(R.id.txtUserId);
        txtAppVersion = (CustomTextView) view.findViewById(R.id.txtAppVersion);
        viewCricket = view.findViewById(R.id.viewCricket);
        viewFootball = view.findViewById(R.id.viewFootball);
        viewKabaddi = view.findViewById(R.id.viewKabaddi);
        tvExpiryDate = (CustomTextView) view.findViewById(R.id.tvCricketExpiryDate);
        tvBuyTips = (CustomTextView) view.findViewById(R.id.tvCricketBuyTips);
        tvTitlePremium = (CustomTextView) view.findViewById(R.id.tvTitleRemoveAds);
        tvAmountRemoveAds = (CustomTextView) view.findViewById(R.id.tvAmountRemoveAds);
        tvBuyGrandMatch = (CustomTextView) view.findViewById(R.id.tvBuyGrandMatch);
        tvDescriptionGrandMatch = (CustomTextView) view.findViewById(R.id.tvDescriptionGrandMatch);
        tvCeicketTitleTips = (CustomTextView) view.findViewById(R.id.tvCeicketTitleTips);
        tvAmountTips = (CustomTextView) view.findViewById(R.id.tvCricketAmountTips);
        llPremiumOuterWrap = (LinearLayout) view.findViewById(R.id.llPremiumOuterWrap);
        // llTipsWrap and llCricketTipsWrap below look up the same id, so both fields refer to one
        // layout.
        llTipsWrap = (LinearLayout) view.findViewById(R.id.llCricketTipsWrap);
        llRemoveAdsWrap = (LinearLayout) view.findViewById(R.id.llRemoveAdsWrap);
        ivAdsInfo = (ImageView) view.findViewById(R.id.ivAdsInfo);
        ivTipsInfo = (ImageView) view.findViewById(R.id.ivCricketTipsInfo);
        tvFootballTitleTips = (CustomTextView) view.findViewById(R.id.tvFootballTitleTips);
        tvFootballAmountTips = (CustomTextView) view.findViewById(R.id.tvFootballAmountTips);
        tvFootballBuyTips = (CustomTextView) view.findViewById(R.id.tvFootballBuyTips);
        tvFootballExpiryDate = (CustomTextView) view.findViewById(R.id.tvFootballExpiryDate);
        tvFootballDescription = (CustomTextView) view.findViewById(R.id.tvFootballDescription);
        ivFootballTipsInfo = (ImageView) view.findViewById(R.id.ivFootballTipsInfo);
        llCricketTipsWrap = (LinearLayout) view.findViewById(R.id.llCricketTipsWrap);
        llFootballTipsWrap = (LinearLayout) view.findViewById(R.id.llFootballTipsWrap);
        llkabadiiTipsWrap = (LinearLayout) view.findViewById(R.id.llkabadiiTipsWrap);
        tvkabadiiTitleTips = (CustomTextView) view.findViewById(R.id.tvkabadiiTitleTips);
        tvkabadiiAmountTips = (CustomTextView) view.findViewById(R.id.tvkabadiiAmountTips);
        tvkabadiiBuyTips = (CustomTextView) view.findViewById(R.id.tvkabadiiBuyTips);
        tvkabadiiExpiryDate = (CustomTextView) view.findViewById(R.id.tvkabadiiExpiryDate);
        tvkabadiiDescription = (CustomTextView) view.findViewById(R.id.tvkabadiiDescription);
        ivkabadiiTipsInfo = (ImageView) view.findViewById(R.id.ivkabadiiTipsInfo);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        data_FragSetting();
    }

    /**
     * Sets the first screen state and installs listeners on MainActivity's shared static widgets.
     * Those statics must already exist, so this relies on MainActivity having built its views
     * before this fragment's view is created.
     */
    private void data_FragSetting() {
        // Registers this fragment as the listener for the ids handled in onClick.
        // tvFootballBuyTips and tvkabadiiBuyTips are not registered here; they get click handlers
        // only from onPageSelected or the settings response.
        llFb.setOnClickListener(this);
        llTw.setOnClickListener(this);
        llYouTube.setOnClickListener(this);
        tvBuyGrandMatch.setOnClickListener(this);
        llWhatsApp.setOnClickListener(this);
        tvBuyTips.setOnClickListener(this);
        llTele.setOnClickListener(this);
        ivAdsInfo.setOnClickListener(this);
        ivTipsInfo.setOnClickListener(this);
        ivkabadiiTipsInfo.setOnClickListener(this);
        ivFootballTipsInfo.setOnClickListener(this);
        txtAppVersion.setOnClickListener(this);
        txtUserId.setOnClickListener(this);
        txtDeviceId.setOnClickListener(this);

        // Hides icons on MainActivity's toolbar. They are shared static views, so this changes the
        // toolbar for every page, not just this one.
        BaseActivity.imgRight.setVisibility(View.GONE);
        MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
        MainActivity.imgLeftFootball.setVisibility(View.GONE);
        tvTitlePremium.setText("Make Your App Ads Free");

        tvCeicketTitleTips.setText("Grand League Guide and Teams for All Matches (Cricket)");
        tvFootballTitleTips.setText("Grand League Guide and Teams for All Matches (Football)");
        tvkabadiiTitleTips.setText("Grand League Guide and Teams for All Matches (Kabaddi)");

        // Pref returns "" for a missing key, so a user with no stored id sees "Device Id : " with
        // nothing after it.
        txtDeviceId.setText("Device Id : " + Pref.getValue(mActivity, "device_id", ""));
        txtUserId.setText("User Id : " + Pref.getValue(mActivity, "pref_user_id", ""));
        txtAppVersion.setText("Version : " + AppConstants.APP_VERSION_SETTING_GRADLE + "  (" + AppConstants.APP_PACKAGE_NAME + ")");

        // Static marker read by other screens. It is set to "main" here and again on each page
        // selection.
        AppConstants.BACK_FIXTURE_FROM = "main";
        pref_premium_user = (Pref.getValue(mActivity, "pref_premium_user", ""));
        pref_free_cricket_tip = (Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, ""));
        pref_free_football_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, ""));
        pref_free_kabaddi_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, ""));
        pref_gl_redeem_tips = (Pref.getValue(mActivity, AppConstants.PREF_GL_CRICKET_REDEEM_TIPS, ""));

        // First drawing of the ad-removal button. Only "no" leaves it active with the label
        // "Subscribe". Any other value, including "" when the pref was never set, greys it out and
        // removes its click listener.
        if ((pref_premium_user.equals("no")) || (pref_premium_user == "no")) {
            tvBuyGrandMatch.setBackgroundResource(R.drawable.bg_rounded_corner);
            tvBuyGrandMatch.setText("Subscribe");
        } else {
            tvBuyGrandMatch.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
            tvBuyGrandMatch.setText("Subscribed");
            tvBuyGrandMatch.setOnClickListener(null);
        }

        // In both branches the expiry label shows the raw AppConstants date. The reformatted
        // "Expires on: " text only appears after onPageSelected has run.
        if ((pref_free_cricket_tip.equals("no")) || (pref_free_cricket_tip == "no")) {
            tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
            tvExpiryDate.setText(AppConstants.PREMIUM_EXPIRY_DATE);
            tvBuyTips.setText("Subscribe");
        } else {
            tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
            tvExpiryDate.setText(AppConstants.PREMIUM_EXPIRY_DATE);
            tvBuyTips.setText("Subscribed");
            tvBuyTips.setOnClickListener(null);
        }

        if ((pref_free_football_tips.equals("no")) || (pref_free_football_tips == "no")) {
            tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
            tvFootballExpiryDate.setText(AppConstants.FOOTBALL_PREMIUM_EXPIRY_DATE);
            tvFootballBuyTips.setText("Subscribe");
        } else {
            tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
            tvFootballExpiryDate.setText(AppConstants.FOOTBALL_PREMIUM_EXPIRY_DATE);
            tvFootballBuyTips.setText("Subscribed");
            tvFootballBuyTips.setOnClickListener(null);
        }

        if ((pref_free_kabaddi_tips.equals("no")) || (pref_free_kabaddi_tips == "no")) {
            tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
            tvkabadiiExpiryDate.setText(AppConstants.KABADDI_PREMIUM_EXPIRY_DATE);
            tvkabadiiBuyTips.setText("Subscribe");
        } else {
            tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
            tvkabadiiExpiryDate.setText(AppConstants.KABADDI_PREMIUM_EXPIRY_DATE);
            tvkabadiiBuyTips.setText("Subscribed");
            tvkabadiiBuyTips.setOnClickListener(null);
        }
        // Replaces any earlier item listener on the shared bottom bar. action_fixture moves the
        // pager to page 0. action_more refreshes the id texts and subscription flags and then
        // moves to page 1, which triggers onPageSelected when the page actually changes.
        MainActivity.bottom_navigation_tab.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_fixture:
                                MainActivity.pager.setCurrentItem(0);
                                break;
                            case R.id.action_more:
                                txtDeviceId.setText("Device Id : " + Pref.getValue(mActivity, "device_id", ""));
                                txtUserId.setText("User Id : " + Pref.getValue(mActivity, "pref_user_id", ""));
                                txtAppVersion.setText("Version : " + AppConstants.APP_VERSION_SETTING_GRADLE + "  (" + AppConstants.APP_PACKAGE_NAME + ")");

                                pref_premium_user = (Pref.getValue(mActivity, "pref_premium_user", ""));
                                pref_free_cricket_tip = (Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, ""));
                                pref_free_football_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, ""));
                                pref_free_kabaddi_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, ""));

                                MainActivity.pager.setCurrentItem(1);
                                break;
                        }
                        // Returning true keeps the tapped item shown as selected.
                        return true;
                    }
                });
        // Removes the listener that an earlier view of this fragment added before adding a new
        // one. Without this, each recreated view would stack another listener on the shared pager
        // and every handler would run once per copy. On the first call pageListener is still null.
        MainActivity.pager.removeOnPageChangeListener(pageListener);
        MainActivity.pager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Redraws the shared toolbar and, for any page other than 0, reloads settings and
            // redraws the offers. The expiry-date blocks at the end run for every position.
            @Override
            public void onPageSelected(int position) {
                // Page 0 restores the fixture header: title text, reload icon on the left and
                // settings icon on the right.
                if (position == 0) {
                    MainActivity.txtHeader.setVisibility(View.VISIBLE);
                    MainActivity.txtHeader.setText("PP11");
                    MainActivity.txtHeaderMore.setVisibility(View.GONE);

                    // The count label gets text only when SET_COUNT is neither empty nor the
                    // literal "null". Otherwise it is hidden, and this branch never makes it
                    // visible again.
                    if (!AppConstants.SET_COUNT.equals("") && !AppConstants.SET_COUNT.equals(null) && !AppConstants.SET_COUNT.equals("null") && AppConstants.SET_COUNT != null) {
                        MainActivity.txtCount.setText(AppConstants.SET_COUNT);
                    } else {
                        MainActivity.txtCount.setVisibility(View.GONE);
                    }
                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    BaseActivity.imgRight.setVisibility(View.VISIBLE);
                    BaseActivity.imgRight.setImageResource(R.drawable.settings_right);

                    // imgRight is a shared static view, so its click handler is replaced on every
                    // selection. Here it opens ActivitySettingPage.
                    BaseActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intShift = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intShift);

                        }
                    });

                } else {
                    // Any page other than 0 is treated as this premium page.
                    Snackbar.make(coordinatorLayout, "Loading Premium Services...", Snackbar.LENGTH_SHORT).show();
                    txtDeviceId.setText("Device Id : " + Pref.getValue(mActivity, "device_id", ""));
                    txtUserId.setText("User Id : " + Pref.getValue(mActivity, "pref_user_id", ""));
                    txtAppVersion.setText("Version : " + AppConstants.APP_VERSION_SETTING_GRADLE + "  (" + AppConstants.APP_PACKAGE_NAME + ")");

                    pref_premium_user = (Pref.getValue(mActivity, "pref_premium_user", ""));
                    pref_free_cricket_tip = (Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, ""));
                    pref_free_football_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, ""));
                    pref_free_kabaddi_tips = (Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, ""));
                    pref_gl_redeem_tips = (Pref.getValue(mActivity, AppConstants.PREF_GL_CRICKET_REDEEM_TIPS, ""));
                    AppConstants.BACK_FIXTURE_FROM = "main";

                    // Starts the asynchronous settings request. The redraw below uses the
                    // AppConstants option flags left by the previous response, and when this
                    // request succeeds its handler redraws the offers again with fresh values.
                    about_us_details();
                    MainActivity.txtHeader.setVisibility(View.GONE);
                    MainActivity.txtHeaderMore.setVisibility(View.VISIBLE);
                    MainActivity.txtHeader.setText("Premium Services");

                    // Reads the premium and cricket flags a second time, just after the reads
                    // above. The football and kabaddi flags are not read again.
                    pref_premium_user = (Pref.getValue(mActivity, "pref_premium_user", ""));
                    pref_free_cricket_tip = (Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, ""));
                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    BaseActivity.imgRight.setVisibility(View.VISIBLE);
                    BaseActivity.imgRight.setImageResource(R.drawable.settings_right);

                    BaseActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intShift = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intShift);
                        }
                    });

                    // Sets the ad-removal button from the flag. "Subscribe" gets a listener that
                    // opens removeAds, while any other value greys the button out and clears its
                    // listener.
                    if ((pref_premium_user.equals("no")) || (pref_premium_user == "no")) {
                        tvBuyGrandMatch.setBackgroundResource(R.drawable.bg_rounded_corner);
                        tvBuyGrandMatch.setText("Subscribe");
                        tvBuyGrandMatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                removeAds();
                            }
                        });
                    } else {
                        tvBuyGrandMatch.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                        tvBuyGrandMatch.setText("Subscribed");
                        tvBuyGrandMatch.setOnClickListener(null);
                    }

                    // Only the exact value "yes" shows the ad-removal block; any other value hides
                    // it.
                    if (AppConstants.ADVERTISEMENT_PREMIUM_OPTION.equals("yes")) {
                        llRemoveAdsWrap.setVisibility(View.VISIBLE);
                    } else {
                        llRemoveAdsWrap.setVisibility(View.GONE);
                    }

                    // The cricket block shows only when the server option is "yes". Inside it the
                    // button state follows pref_free_cricket_tip: any value other than "no" counts
                    // as subscribed.
                    if (AppConstants.CRICKET_PREMIUM_OPTION.equals("yes")) {
                        llCricketTipsWrap.setVisibility(View.VISIBLE);
                        viewCricket.setVisibility(View.VISIBLE);

                        if (!(pref_free_cricket_tip.equals("no")) && (pref_free_cricket_tip != "no")) {
                            llCricketTipsWrap.setVisibility(View.VISIBLE);
                            viewCricket.setVisibility(View.VISIBLE);

                            tvExpiryDate.setVisibility(View.VISIBLE);
                            tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                            // outputDateStr is assigned only by the date block at the end of this
                            // method. So this label shows whatever an earlier selection computed,
                            // or "null" on the first pass.
                            tvExpiryDate.setText("Expires on: " + outputDateStr);
                            tvBuyTips.setText("Subscribed");
                            tvBuyTips.setOnClickListener(null);
                        } else {
                            tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                            tvExpiryDate.setText("Expires on: " + outputDateStr);
                            tvBuyTips.setText("Subscribe");
                            // The handler fills the tips price and the code "2" before calling
                            // freeTips, because freeTips reads both fields rather than its
                            // argument.
                            tvBuyTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tips_paid_amount = AppConstants.CRICKET_TIPS_AMOUNT;
                                    payFrom_tips = "2";
                                    freeTips(payFrom_tips);
                                }
                            });
                        }
                    } else {
                        llCricketTipsWrap.setVisibility(View.GONE);
                        viewCricket.setVisibility(View.GONE);
                    }

                    // Same logic as the cricket block, for football, using code "4" and the
                    // FOOTBALL_TIPS_AMOUNT price.
                    if (AppConstants.FOOTBALL_PREMIUM_OPTION.equals("yes")) {
                        llFootballTipsWrap.setVisibility(View.VISIBLE);
                        viewFootball.setVisibility(View.VISIBLE);
                        if (!(pref_free_football_tips.equals("no")) && (pref_free_football_tips != "no")) {
                            llFootballTipsWrap.setVisibility(View.VISIBLE);
                            viewFootball.setVisibility(View.VISIBLE);

                            tvFootballExpiryDate.setVisibility(View.VISIBLE);
                            tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                            tvFootballExpiryDate.setText("Expires on: " + outputDateStrFootballl);
                            tvFootballBuyTips.setText("Subscribed");
                            tvFootballBuyTips.setOnClickListener(null);
                        } else {
                            tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                            tvFootballExpiryDate.setText("Expires on: " + outputDateStrFootballl);
                            tvFootballBuyTips.setText("Subscribe");
                            tvFootballBuyTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tips_paid_amount = AppConstants.FOOTBALL_TIPS_AMOUNT;
                                    payFrom_tips = "4";
                                    freeTips(payFrom_tips);
                                }
                            });
                        }
                    } else {
                        llFootballTipsWrap.setVisibility(View.GONE);
                        viewFootball.setVisibility(View.GONE);
                    }

                    // Same logic for kabaddi, using code "5" and the price from
                    // KABADDI_PREMIUM_AMOUNT, which about_us_details fills from
                    // kabaddi_premium_amount.
                    if (AppConstants.KABADDI_PREMIUM_OPTION.equals("yes")) {
                        llkabadiiTipsWrap.setVisibility(View.VISIBLE);
                        viewKabaddi.setVisibility(View.VISIBLE);
                        if (!(pref_free_kabaddi_tips.equals("no")) && (pref_free_kabaddi_tips != "no")) {
                            llkabadiiTipsWrap.setVisibility(View.VISIBLE);
                            viewKabaddi.setVisibility(View.VISIBLE);
                            tvkabadiiExpiryDate.setVisibility(View.VISIBLE);
                            tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                            tvkabadiiExpiryDate.setText("Expires on: " + outputDateStrKabaddi);
                            tvkabadiiBuyTips.setText("Subscribed");
                            tvkabadiiBuyTips.setOnClickListener(null);
                        } else {
                            tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                            tvkabadiiExpiryDate.setText("Expires on: " + outputDateStrKabaddi);
                            tvkabadiiBuyTips.setText("Subscribe");
                            tvkabadiiBuyTips.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tips_paid_amount = AppConstants.KABADDI_PREMIUM_AMOUNT;
                                    payFrom_tips = "5";
                                    freeTips(payFrom_tips);
                                }
                            });
                        }
                    } else {
                        llkabadiiTipsWrap.setVisibility(View.GONE);
                        viewKabaddi.setVisibility(View.GONE);
                    }
                }


                // Converts the stored expiry date only for a flag that is exactly "yes". This runs
                // for every page position, including 0.
                if (pref_free_cricket_tip.equals("yes")) {

                    inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                    String inputDateStr = AppConstants.PREMIUM_EXPIRY_DATE;
                    // Skips conversion when the stored date is the literal text "null", so the
                    // day-first string keeps its earlier value.
                    if (!inputDateStr.equals(null) && !(inputDateStr.equals("null")) && inputDateStr != "null") {
                        try {
                            // If parsing fails, the exception is printed and date keeps whatever
                            // an earlier parse stored. The empty catch below then hides a failure
                            // when date is still null.
                            date = inputFormat.parse(inputDateStr);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            outputDateStr = outputFormat.format(date);
                        } catch (Exception e) {
                        }
                    }

                }
                if (pref_free_football_tips.equals("yes")) {

                    inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                    String inputDateStr = AppConstants.FOOTBALL_PREMIUM_EXPIRY_DATE;
                    if (!inputDateStr.equals(null) && !(inputDateStr.equals("null")) && inputDateStr != "null") {
                        try {
                            date = inputFormat.parse(inputDateStr);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            outputDateStrFootballl = outputFormat.format(date);
                        } catch (Exception e) {
                        }
                    }

                }
                if (pref_free_kabaddi_tips.equals("yes")) {

                    inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                    String inputDateStr = AppConstants.KABADDI_PREMIUM_EXPIRY_DATE;
                    if (!inputDateStr.equals(null) && !(inputDateStr.equals("null")) && inputDateStr != "null") {
                        try {
                            date = inputFormat.parse(inputDateStr);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // This kabaddi format call has no try block of its own, unlike the cricket
                        // and football ones.
                        outputDateStrKabaddi = outputFormat.format(date);
                    }
                }
            }
        });
        // Sets the tab layout's single selection listener, replacing an earlier one. Each tab
        // moves the pager to the page with the same index.
        MainActivity.tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainActivity.pager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    MainActivity.txtHeader.setVisibility(View.VISIBLE);
                    MainActivity.txtHeader.setText("PP11");
                    MainActivity.txtHeaderMore.setVisibility(View.GONE);

                    // Both branches hide the count label on the first tab.
                    if (!AppConstants.SET_COUNT.equals("") && !AppConstants.SET_COUNT.equals(null) && !AppConstants.SET_COUNT.equals("null") && AppConstants.SET_COUNT != null) {
                        MainActivity.txtCount.setVisibility(View.GONE);
                        MainActivity.txtCount.setText(AppConstants.SET_COUNT);
                    } else {
                        MainActivity.txtCount.setVisibility(View.GONE);
                    }
                    MainActivity.imgLeft.setVisibility(View.VISIBLE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    BaseActivity.imgRight.setVisibility(View.VISIBLE);
                    BaseActivity.imgRight.setImageResource(R.drawable.settings_right);

                    BaseActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intShift = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intShift);

                        }
                    });

                } else {
                    // Tabs other than 0 show the "Premium Service" header in txtHeaderMore and
                    // hide the main header.
                    MainActivity.txtHeader.setVisibility(View.GONE);
                    MainActivity.txtHeaderMore.setVisibility(View.VISIBLE);
                    MainActivity.txtHeaderMore.setText("Premium Service");
                    MainActivity.imgLeft.setVisibility(View.GONE);
                    MainActivity.imgLeft.setImageResource(R.drawable.reload);
                    MainActivity.imgLeftFootball.setVisibility(View.GONE);
                    MainActivity.imgLeftFootball.setImageResource(R.drawable.reload);

                    MainActivity.imgLeftKabaddi.setVisibility(View.GONE);
                    MainActivity.imgLeftKabaddi.setImageResource(R.drawable.reload);
                    BaseActivity.imgRight.setVisibility(View.VISIBLE);
                    BaseActivity.imgRight.setImageResource(R.drawable.settings_right);

                    BaseActivity.imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intShift = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intShift);
                        }
                    });

                    // The GONE calls here come after the VISIBLE settings above, so on any tab
                    // other than 0 the left icons and the right settings icon end up hidden.
                    MainActivity.imgLeftMore.setVisibility(View.GONE);
                    MainActivity.imgLeftMore.setImageResource(R.drawable.eye);

                    MainActivity.imgLeft.setVisibility(View.GONE);
                    BaseActivity.imgRight.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Handles clicks for the views registered in data_FragSetting. The whole switch sits in one
     * try block, so an exception in any branch, such as no app able to handle a link, is only
     * printed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                // The three tip buttons store their price and payment code before freeTips, which
                // reads those fields: "2" for cricket, "4" for football and "5" for kabaddi.
                case R.id.tvCricketBuyTips:
                    tips_paid_amount = AppConstants.CRICKET_TIPS_AMOUNT;
                    payFrom_tips = "2";
                    freeTips(payFrom_tips);
                    break;
                case R.id.tvFootballBuyTips:
                    tips_paid_amount = AppConstants.FOOTBALL_TIPS_AMOUNT;
                    payFrom_tips = "4";
                    freeTips(payFrom_tips);
                    break;

                case R.id.tvkabadiiBuyTips:
                    tips_paid_amount = AppConstants.KABADDI_PREMIUM_AMOUNT;
                    payFrom_tips = "5";
                    freeTips(payFrom_tips);
                    break;
                // Opens the ad-removal purchase dialog, which uses payment code "1" later.
                case R.id.tvBuyGrandMatch:
                    removeAds();
                    break;

                // infoFrom picks the message in adsDialog. "ads" falls to its default Ad Free
                // text.
                case R.id.ivAdsInfo:
                    infoFrom = "ads";
                    adsDialog();
                    break;

                case R.id.ivCricketTipsInfo:
                    infoFrom = "Tips";
                    adsDialog();
                    break;
                case R.id.ivFootballTipsInfo:
                    infoFrom = "footballTips";
                    adsDialog();
                    break;

                case R.id.ivkabadiiTipsInfo:
                    infoFrom = "kabaddiTips";
                    adsDialog();
                    break;

                // The WhatsApp group URL is stored by about_us_details. Before any successful
                // response it is "", and the view intent then has no usable target.
                case R.id.llWhatsApp:
                    pref_whatsapp_group_url = (Pref.getValue(mActivity, "PREF_WHATSAPP_GROUP_URL", ""));
                    Uri uri = Uri.parse(pref_whatsapp_group_url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;

                // Tries the Facebook app's facewebmodal scheme with the stored page URL as href.
                // If starting it throws, the catch opens the plain URL with a generic view intent.
                case R.id.llFb:
                    fb_url = (Pref.getValue(mActivity, "PREF_FACEBOOK_URL", ""));
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("fb://facewebmodal/f?href=" + fb_url));
                        startActivity(intent);

                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fb_url));
                        startActivity(intent);
                        e.getMessage();
                    }
                    break;
                // Looks the app up through PackageManager, which throws NameNotFoundException when
                // it is not installed. The catch branch then builds a generic view intent for the
                // stored URL, and that intent is passed to startActivity.
                case R.id.llTw:
                    tw_url = (Pref.getValue(mActivity, "PREF_TWITTER_URL", ""));

                    Intent twitter;
                    try {
                        mActivity.getPackageManager().getPackageInfo("com.twitter.android", 0);
                        twitter = null;
                        twitter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(tw_url));
                    }
                    startActivity(twitter);
                    break;
                // Opens the stored Telegram URL with a generic view intent. An empty or unusable
                // URL ends in the outer catch.
                case R.id.llTele:
                    telegram_url = (Pref.getValue(mActivity, "PREF_TELEGRAM_URL", ""));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(telegram_url));
                    startActivity(intent1);
                    break;

                // Tries the YouTube app through the vnd.youtube scheme with the stored video id.
                // ActivityNotFoundException, thrown when no app handles that scheme, falls back to
                // the web watch page for the same id.
                case R.id.llYouTube:
                    yt_url = (Pref.getValue(mActivity, "PREF_YOU_TUBE_URL", ""));

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + yt_url));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + yt_url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(webIntent);
                    }
                    break;

                // Copies a labelled value to the clipboard. An id of "42", for example, is copied
                // as "UserId : 42".
                case R.id.txtUserId:
                    copyClip = "UserId : " + (Pref.getValue(mActivity, "pref_user_id", ""));
                    // Below API 11 only the older android.text.ClipboardManager exists. Later
                    // versions use android.content.ClipboardManager with a plain-text ClipData.
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity, "UserId Copied", Toast.LENGTH_LONG).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity, "UserId Copied ", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.txtDeviceId:
                    // Same copy pattern for the stored device id, using the "DeviceId : " label.
                    copyClip = "DeviceId : " + (Pref.getValue(mActivity, "device_id", ""));
                    int sd = android.os.Build.VERSION.SDK_INT;
                    if (sd < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity, "DeviceId Copied", Toast.LENGTH_LONG).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity, "DeviceId Copied ", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.txtAppVersion:
                    // Copies the same version string that txtAppVersion shows.
                    copyClip = "Version : " + AppConstants.APP_VERSION_SETTING_GRADLE + "  (" + AppConstants.APP_PACKAGE_NAME + ")";
                    int s = android.os.Build.VERSION.SDK_INT;
                    if (s < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity, "Version Copied", Toast.LENGTH_LONG).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity, "Version Copied", Toast.LENGTH_LONG).show();
                    }
                    break;


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base class. The redraw on return to the page comes from the pager
     * listener, not from here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the app's server for a checksum, then starts the payment. A new Retrofit client is
     * built on every call. The request fields come from static Constants that the contact dialog
     * filled just before, so this must be called only after TXN_AMOUNT and PAY_FROM_PAYTM are set.
     */
    private void generateCheckSum() {
        Api retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);

        // Arguments follow the Paytm model's constructor order. ORDERID and CUSTID are the ids in
        // use now; the SDK callbacks replace them with new random strings once an attempt ends.
        Paytm paytm = new Paytm(
                Constants.M_ID,
                Constants.CHANNEL_ID,
                Constants.TXN_AMOUNT,
                Constants.WEBSITE,
                Constants.CALLBACK_URL,
                Constants.INDUSTRY_TYPE_ID,
                Constants.ORDERID,
                Constants.CUSTID,
                Constants.PAY_FROM_PAYTM

        );

        // getMerc_unq_ref carries the PAY_FROM_PAYTM value, the user id with a product suffix, so
        // the server can see which offer is being paid for.
        Call<Checksum> call = retrofit.getChecksum(
                paytm.getmId(),
                paytm.getOrderId(),
                paytm.getCustId(),
                paytm.getIndustryTypeId(),
                paytm.getChannelId(),
                paytm.getTxnAmount(),
                paytm.getWebsite(),
                paytm.getCallBackUrl(),
                paytm.getMerc_unq_ref()
        );
        call.enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                // Retrofit delivers this callback on the main thread, so starting the payment UI
                // from here is allowed. The checksum hash is passed on together with the same
                // Paytm object, so the order fields match the signed values.
                goAheadForPaytmPayment(response.body().getChecksumHash(), paytm);
            }

            // A failed checksum call ends the flow without any message. The dialogs are already
            // dismissed and the ids are not regenerated.
            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {

            }


        });
    }

    /**
     * Builds the order parameters for the SDK's production service and starts the payment screen.
     * The keys must match the fields the checksum was computed over, which is why each value is
     * read from the same Paytm object passed to getChecksum. MID is taken from Constants.M_ID, the
     * value that object was built from.
     */
    private void goAheadForPaytmPayment(String checkSumHash, Paytm paytm) {
        PaytmPGService Service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("CHECKSUMHASH", checkSumHash);
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("MID", Constants.M_ID);
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());

        // Every branch stores the same merchant reference from paytm, so the value sent does not
        // depend on payFrom.
        if (payFrom.equals("4")) {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        } else if (payFrom.equals("5")) {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        } else if (payFrom.equals("2")) {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        } else {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        }

        // paramMap was created as a HashMap, so this cast holds.
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);

        Service.initialize(order, null);
        // Every callback below gives ORDERID and CUSTID new random values, so the next attempt
        // never reuses the ids of an attempt that has already ended.
        Service.startPaymentTransaction(mActivity, true, true,
                new PaytmPaymentTransactionCallback() {
                    @Override
                    public void onTransactionResponse(Bundle bundle) {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();

                        // Copies the gateway's result fields into the class fields read by
                        // insert_transaction_details. The status of the transaction is not read
                        // here; the server's reply decides success or failure.
                        txnId = bundle.getString("TXNID");
                        bankTxnId = bundle.getString("BANKTXNID");
                        orderId = bundle.getString("ORDERID");
                        bankName = bundle.getString("GATEWAYNAME");
                        paymentMode = bundle.getString("PAYMENTMODE");

                        // Stamps the time on the device's clock in local time. For example,
                        // 9:05:07 pm is written as 21:05:07 after the date.
                        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dateAndTime = df.format(Calendar.getInstance().getTime());
                        // Posts the result only after all the fields above are set, since
                        // getParams reads them when Volley builds the request.
                        insert_transaction_details();
                    }

                    @Override
                    public void networkNotAvailable() {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode,
                                                      String inErrorMessage, String inFailingUrl) {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();
                    }

                    @Override
                    public void onBackPressedCancelTransaction() {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();

                        // Cancelling with the back key or the cancel action starts MainActivity
                        // again instead of returning to this page directly.
                        Intent intShift = new Intent(mActivity, MainActivity.class);
                        startActivity(intShift);

                    }

                    @Override
                    public void onTransactionCancel(String s, Bundle bundle) {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();


                        Intent intShift = new Intent(mActivity, MainActivity.class);
                        startActivity(intShift);
                    }

                    @Override
                    public void someUIErrorOccurred(String s) {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();
                    }

                    @Override
                    public void clientAuthenticationFailed(String s) {
                        Constants.ORDERID = Constants.generateRandomString();
                        Constants.CUSTID = Constants.generateRandomString();
                    }
                });

    }

    /**
     * Posts the finished payment to the server and opens ActivityPayResult with "success" or
     * "failure" and the payFrom code. When the device is offline it only shows a toast, so the
     * payment result is not posted.
     */
    private void insert_transaction_details() {
        if (WebInterface.isOnline(mActivity)) {
            // Starts the shared Volley queue in case it was stopped.
            AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
            // The progress dialog cannot be cancelled by the user. Only the response or error
            // handlers below dismiss it.
            final ProgressDialog pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage(getString(R.string.loading));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();


            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    Const.INSERT_TRANSACTION_DETAILS,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsnResponse = new JSONObject(response);
                                int status_code = jsnResponse.getInt("status_code");
                                // status_code 1 means the server stored the transaction; any other
                                // code opens the failure screen. Both screens get payFrom so the
                                // result page knows which offer was bought.
                                if (status_code == 1) {
                                    pDialog.dismiss();
                                    Intent intShift = new Intent(mActivity, ActivityPayResult.class);
                                    intShift.putExtra("ActivityPayResult", "success");
                                    intShift.putExtra("payment_done_from", "MORE_SETTING_SUCCESS");
                                    intShift.putExtra("payFrom", payFrom);
                                    startActivity(intShift);

                                } else {
                                    Intent intShift = new Intent(mActivity, ActivityPayResult.class);
                                    intShift.putExtra("ActivityPayResult", "failure");
                                    intShift.putExtra("payment_done_from", "MORE_SETTING_FAILURE");
                                    intShift.putExtra("payFrom", payFrom);
                                    startActivity(intShift);
                                    pDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            String errMsg = "" + error;
                            // Only timeout, no-connection and server errors show a toast; other
                            // Volley errors just close the dialog.
                            if (error instanceof TimeoutError) {
                                ViewUtils.showToast(mActivity, getString(R.string.internet_is_slow_try_again), Toast.LENGTH_SHORT);
                            } else if (error instanceof NoConnectionError) {
                                ViewUtils.showToast(mActivity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
                            } else if (error instanceof ServerError) {
                                ViewUtils.showToast(mActivity, getString(R.string.please_try_again), Toast.LENGTH_SHORT);
                            }
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                    params.put("device_id", Pref.getValue(mActivity, "device_id", ""));
                    params.put("user_contact_no", contactNum);
                    params.put("bank_transaction_id", txnId);
                    params.put("order_id", orderId);
                    params.put("bank_name", bankName);
                    params.put("payment_for", payFrom);
                    params.put("tranasction_amount", Constants.TXN_AMOUNT);
                    params.put("tranasction_time", dateAndTime);
                    params.put("payment_via", paymentMode);
                    params.put("paytm_bank_transaction_id", bankTxnId);
                    return params;
                }
            };
            // Waits 15000 ms per attempt, with Volley's default retry count and backoff.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued under the tag "otpVerification", which any cancelAll on that tag in the
            // shared queue will also cancel.
            AppSingletoneClass.getInstance(mActivity).addToRequestQueue(stringRequest, "otpVerification");
        } else {
            ViewUtils.showToast(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Fetches the app settings with an empty multipart POST. On success it updates the price
     * labels and the offer blocks, copies prices and option flags into AppConstants, saves the
     * texts and links in Pref and then shows the premium block. Network errors are ignored.
     */
    private void about_us_details() {
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();

        VolleyMultipartRequest strReq = new VolleyMultipartRequest(Request.Method.POST,
                Const.ABOUT_US_DETAILS, new com.android.volley.Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                try {
                    // Decodes the body with the platform's default charset.
                    String resultResponse = new String(response.data);
                    JSONObject response1 = new JSONObject(resultResponse);
                    String status = response1.getString("status");
                    if (status.equals("success")) {
                        // Only the first element of about_us_details is read.
                        JSONObject strResponse = response1.getJSONArray("about_us_details").getJSONObject(0);
                        // These keys are read with getString, which throws JSONException when a
                        // key is missing. The catch then skips everything after it, including the
                        // AppConstants updates, the Pref writes and showing the premium block.
                        about_us = strResponse.getString("about_us");
                        disclaimer = strResponse.getString("disclaimer");
                        admin_address = strResponse.getString("admin_address");
                        admin_email = strResponse.getString("admin_email");
                        admin_contact_no = strResponse.getString("admin_contact_no");
                        terms_and_condition = strResponse.getString("terms_and_condition");
                        privacy_policy = strResponse.getString("privacy_policy");
                        whatsapp_group_url = strResponse.getString("whatsapp_group_url");
                        update_app_url = strResponse.getString("update_app_url");
                        admin_whatsapp_no = strResponse.getString("admin_whatsapp_no");

                        // Optional keys are guarded with has, so a missing price leaves its label
                        // and field unchanged. For a premium_amount of "99", the label reads
                        // "Rs.99 / LifeTime".
                        if (strResponse.has("premium_amount")) {
                            premium_amount = (strResponse.getString("premium_amount"));
                            tvAmountRemoveAds.setText("Rs." + premium_amount + " / LifeTime");
                        }

                        if (strResponse.has("tips_amount")) {
                            cricket_tips_amount = (strResponse.getString("tips_amount"));
                            tvAmountTips.setText("Rs." + cricket_tips_amount + " / Month");
                        }

                        if (strResponse.has("football_premium_amount")) {
                            football_tips_amount = (strResponse.getString("football_premium_amount"));
                            tvFootballAmountTips.setText("Rs." + football_tips_amount + " / Month");
                        }

                        if (strResponse.has("kabaddi_premium_amount")) {
                            kabaddi_tips_amount = (strResponse.getString("kabaddi_premium_amount"));
                            tvkabadiiAmountTips.setText("Rs." + kabaddi_tips_amount + " / Month");
                        }

                        if (strResponse.has("advertisement_premium_option")) {
                            advertisement_premium_option = (strResponse.getString("advertisement_premium_option"));
                            // Stores the flag where onPageSelected reads it on the next selection,
                            // as well as applying it now.
                            AppConstants.ADVERTISEMENT_PREMIUM_OPTION = advertisement_premium_option;
                            if (advertisement_premium_option.equals("yes")) {
                                llRemoveAdsWrap.setVisibility(View.VISIBLE);
                            } else {
                                llRemoveAdsWrap.setVisibility(View.GONE);
                            }
                        }

                        if (strResponse.has("cricket_premium_option")) {
                            cricket_premium_option = (strResponse.getString("cricket_premium_option"));
                            AppConstants.CRICKET_PREMIUM_OPTION = cricket_premium_option;

                            if (cricket_premium_option.equals("yes")) {

                                // Same subscribed test as in onPageSelected: any value other than
                                // "no" gives the greyed "Subscribed" state with no click handler.
                                if (!(pref_free_cricket_tip.equals("no")) && (pref_free_cricket_tip != "no")) {

                                    // The GONE calls are overridden at once by VISIBLE, so the
                                    // block ends up shown.
                                    llCricketTipsWrap.setVisibility(View.GONE);
                                    viewCricket.setVisibility(View.GONE);
                                    llCricketTipsWrap.setVisibility(View.VISIBLE);
                                    viewCricket.setVisibility(View.VISIBLE);

                                    tvExpiryDate.setVisibility(View.VISIBLE);
                                    tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                                    tvExpiryDate.setText("Expires on: " + outputDateStr);
                                    tvBuyTips.setText("Subscribed");
                                    tvBuyTips.setOnClickListener(null);
                                } else {
                                    llCricketTipsWrap.setVisibility(View.VISIBLE);
                                    viewCricket.setVisibility(View.VISIBLE);

                                    tvBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                                    tvExpiryDate.setText("Expires on: " + outputDateStr);
                                    tvBuyTips.setText("Subscribe");
                                    tvBuyTips.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tips_paid_amount = AppConstants.CRICKET_TIPS_AMOUNT;
                                            payFrom_tips = "2";
                                            freeTips(payFrom_tips);
                                        }
                                    });
                                }
                            } else {
                                llCricketTipsWrap.setVisibility(View.GONE);
                                viewCricket.setVisibility(View.GONE);
                            }
                        }

                        if (strResponse.has("football_premium_option")) {
                            football_premium_option = (strResponse.getString("football_premium_option"));
                            AppConstants.FOOTBALL_PREMIUM_OPTION = football_premium_option;

                            if (football_premium_option.equals("yes")) {
                                llFootballTipsWrap.setVisibility(View.VISIBLE);
                                viewFootball.setVisibility(View.VISIBLE);
                                if (!(pref_free_football_tips.equals("no")) && (pref_free_football_tips != "no")) {
                                    llFootballTipsWrap.setVisibility(View.VISIBLE);
                                    viewFootball.setVisibility(View.VISIBLE);

                                    tvFootballExpiryDate.setVisibility(View.VISIBLE);
                                    tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                                    tvFootballExpiryDate.setText("Expires on: " + outputDateStrFootballl);
                                    tvFootballBuyTips.setText("Subscribed");
                                    tvFootballBuyTips.setOnClickListener(null);
                                } else {
                                    tvFootballBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                                    tvFootballExpiryDate.setText("Expires on: " + outputDateStrFootballl);
                                    tvFootballBuyTips.setText("Subscribe");
                                    tvFootballBuyTips.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tips_paid_amount = AppConstants.FOOTBALL_TIPS_AMOUNT;
                                            payFrom_tips = "4";
                                            freeTips(payFrom_tips);
                                        }
                                    });
                                }
                            } else {
                                llFootballTipsWrap.setVisibility(View.GONE);
                                viewFootball.setVisibility(View.GONE);
                            }
                        }
                        if (strResponse.has("kabaddi_premium_option")) {
                            kabaddi_premium_option = (strResponse.getString("kabaddi_premium_option"));
                            AppConstants.KABADDI_PREMIUM_OPTION = kabaddi_premium_option;

                            if (kabaddi_premium_option.equals("yes")) {
                                llkabadiiTipsWrap.setVisibility(View.VISIBLE);
                                viewKabaddi.setVisibility(View.VISIBLE);

                                if (!(pref_free_kabaddi_tips.equals("no")) && (pref_free_kabaddi_tips != "no")) {
                                    llkabadiiTipsWrap.setVisibility(View.VISIBLE);
                                    viewKabaddi.setVisibility(View.VISIBLE);

                                    tvkabadiiExpiryDate.setVisibility(View.VISIBLE);
                                    tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner_grey);
                                    tvkabadiiExpiryDate.setText("Expires on: " + outputDateStrKabaddi);
                                    tvkabadiiBuyTips.setText("Subscribed");
                                    tvkabadiiBuyTips.setOnClickListener(null);
                                } else {
                                    tvkabadiiBuyTips.setBackgroundResource(R.drawable.bg_rounded_corner);
                                    tvkabadiiExpiryDate.setText("Expires on: " + outputDateStrKabaddi);
                                    tvkabadiiBuyTips.setText("Subscribe");
                                    tvkabadiiBuyTips.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tips_paid_amount = AppConstants.KABADDI_PREMIUM_AMOUNT;
                                            payFrom_tips = "5";
                                            freeTips(payFrom_tips);
                                        }
                                    });
                                }
                            } else {
                                llkabadiiTipsWrap.setVisibility(View.GONE);
                                viewKabaddi.setVisibility(View.GONE);
                            }
                        }

                        // The social URLs are read without has, so a missing one throws and ends
                        // the handler in the catch.
                        facebook_url = strResponse.getString("facebook_url");
                        twitter_url = strResponse.getString("twitter_url");
                        you_tube_url = strResponse.getString("you_tube_url");
                        telegram_url = strResponse.getString("telegram_url");

                        // Gson maps each links_list element onto BeanMoreLinks.LinksList. Entries
                        // are matched by field name, so renaming a bean field changes what is
                        // filled.
                        mJsonArray = response1.getJSONArray("links_list");
                        Gson gson = new Gson();
                        mArrayList = new ArrayList<>();
                        mArrayList.addAll(Arrays.asList(gson.fromJson(String.valueOf(response1.getJSONArray("links_list")), BeanMoreLinks.LinksList[].class)));

                        // When a price key was missing from this response, its field still holds
                        // the value from an earlier response, or null if there was none, and that
                        // value is copied here.
                        AppConstants.PREMIUM_AMOUNT = premium_amount;
                        AppConstants.CRICKET_TIPS_AMOUNT = cricket_tips_amount;
                        AppConstants.FOOTBALL_TIPS_AMOUNT = football_tips_amount;
                        AppConstants.KABADDI_PREMIUM_AMOUNT = kabaddi_tips_amount;

                        // The update URL is stored under both PREF_UPDATE_APP and
                        // PREF_UPDATE_APP_URL.
                        Pref.setValue(mActivity, "PREF_UPDATE_APP", update_app_url);

                        Pref.setValue(mActivity, "PREF_ABOUT_US", about_us);
                        Pref.setValue(mActivity, "PREF_DISCLAIMER", disclaimer);
                        Pref.setValue(mActivity, "PREF_ADMIN_ADDRESS", admin_address);
                        Pref.setValue(mActivity, "PREF_ADMIN_EMAIL", admin_email);
                        Pref.setValue(mActivity, "PREF_ADMIN_CONTACT_NO", admin_contact_no);
                        Pref.setValue(mActivity, "PREF_TERMS_AND_CONDITION", terms_and_condition);
                        Pref.setValue(mActivity, "PREF_PRIVACY_POLICY", privacy_policy);

                        Pref.setValue(mActivity, "PREF_WHATSAPP_GROUP_URL", whatsapp_group_url);
                        Pref.setValue(mActivity, "PREF_FACEBOOK_URL", facebook_url);
                        Pref.setValue(mActivity, "PREF_TWITTER_URL", twitter_url);
                        Pref.setValue(mActivity, "PREF_TELEGRAM_URL", telegram_url);
                        Pref.setValue(mActivity, "PREF_YOU_TUBE_URL", you_tube_url);
                        Pref.setValue(mActivity, "PREF_UPDATE_APP_URL", update_app_url);
                        AppConstants.MARRAYLIST = mArrayList;
                        // The premium block becomes visible only after every step above has
                        // succeeded, so a parse failure keeps it in its earlier state.
                        llPremiumOuterWrap.setVisibility(View.VISIBLE);

                    } else {
                        // A non-success status shows the server's message field as a toast.
                        ViewUtils.showToast(mActivity, response1.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            // Volley errors for this request are dropped with nothing shown, so the page keeps its
            // earlier settings.
            @Override
            public void onErrorResponse(VolleyError error) {
                String errMsg = "" + error;
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // The server gets no form fields, so the response does not depend on the user.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the tag "register" in the shared queue.
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(strReq, "register");
    }


    /**
     * Shows the ad-removal offer dialog at AppConstants.PREMIUM_AMOUNT. Buy leads to the
     * phone-number dialog, and a valid number sets payment code "1" and the static payment values
     * before generateCheckSum.
     */
    private void removeAds() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        View convertView = getLayoutInflater().inflate(R.layout.dialog_alert_ads_buy, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuy = alertDialogBuilder.create();
        alertDialogBuy.show();

        final CustomTextView tvAdsAmount = (CustomTextView) convertView.findViewById(R.id.tvAdsAmount);
        final CustomTextView tvBuyAds = (CustomTextView) convertView.findViewById(R.id.tvBuyAds);
        final CustomTextView tvCancleAds = (CustomTextView) convertView.findViewById(R.id.tvCancleAds);
        final CustomTextView txtGooglePay = (CustomTextView) convertView.findViewById(R.id.txtGooglePay);

        final RichEditor tvMessageAds = (RichEditor) convertView.findViewById(R.id.tvMessageAds);

        // The rich editor is made read-only so it only displays the offer text.
        tvMessageAds.setOnKeyListener(null);
        tvMessageAds.setInputEnabled(false);
        // The plain text is put in front of the HTML document, so it comes before the html tag and
        // the document's body stays empty. The style rules only change elements written inside the
        // document.
        String desStr = " Post Payment confirmation You will Receive a Kit which is Valid for 1 Month and You Will Be able to Get Benifits on Our Telegram Channel.";
        String text = "<html>"
                + "<head>"
                + "<style>"
                + "@font-face {"
                + "font-family: 'arial';"
                + "src: url('file:///android_asset/Fonts/noway_regular_italic_webfont.ttf');"

                + "}"
                + "body {"
                + "font-family: 'arial';"
                + "}"
                + "div,div *{"
                + "line-height:18px;"
                + "font-size:12px !important;"
                + "}";

        String stylesBullets = "ul {"
                + "list-style-position: inside;"
                + "padding-left: 0;"
                + "} </style>";
        text = text + stylesBullets;

        text = text + "</head>"
                + "<body style=\"font-family: arial\"></body></html>";
        desStr = desStr + text;

        // Loaded with an empty base URL and no history URL, so links to android_asset paths go
        // through the client's asset check below.
        tvMessageAds.loadDataWithBaseURL("", desStr, "text/html", "utf-8", "");

        // The payee row is hidden, though its copy handler is still attached.
        txtGooglePay.setVisibility(View.GONE);

        txtGooglePay.setText("payee-01@okicici");

        txtGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyGooglePay = "payee-01@okicici";

                int sdk = android.os.Build.VERSION.SDK_INT;
                if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    clipboard.setText(copyGooglePay);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", copyGooglePay);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                }
            }
        });

        tvMessageAds.setEditorFontColor(Color.parseColor("#616161"));
        tvMessageAds.setEditorFontSize(12);

        // Installs the WebViewClient on each touch rather than once. Links tapped before the first
        // touch use the editor's own client.
        tvMessageAds.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                tvMessageAds.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Asset URLs return false so the WebView loads them itself. Any other
                        // non-null URL goes to an ACTION_VIEW intent, with launch errors ignored,
                        // and returning true stops the WebView from loading it.
                        if (url.contains("android_asset")) {
                            return false;
                        } else if (!url.equals(null) && !url.equals("null") && url != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                            }


                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });

                // consuming move events keeps the editor from scrolling with the touch
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        // Shows the price from the last successful settings response, or "Rs.null" before any
        // response arrived.
        tvAdsAmount.setText("Rs." + AppConstants.PREMIUM_AMOUNT);

        tvCancleAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialogBuy.dismiss();
            }
        });

        tvBuyAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialogBuy.dismiss();


                alertDialogBuy.dismiss();
                // Second step: asks for the phone number used in the transaction record.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                View convertView = mActivity.getLayoutInflater().inflate(R.layout.dialog_contact_number, null);
                alertDialogBuilder.setView(convertView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                final CustomTextView tvContinueNumber = (CustomTextView) convertView.findViewById(R.id.tvContinueNumber);
                final CustomEditText etContactNumber = (CustomEditText) convertView.findViewById(R.id.etContactNumber);

                tvContinueNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contactNum = etContactNumber.getText().toString();

                        // An empty entry gets a dismissible message. A value rejected by
                        // Validation.validMobile gets a message that only its OK button can close.
                        // In both cases the number dialog stays open for another try.
                        if (contactNum != null && !contactNum.equals("")) {
                            if (!Validation.validMobile(contactNum)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setIcon(R.drawable.app_logo);
                                builder.setMessage("Please Enter Valid Number");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            } else {
                                alertDialog.dismiss();

                                // Sets the pending payment before generateCheckSum reads it. With
                                // a user id of "42", for example, PAY_FROM_PAYTM becomes "42_ADS".
                                payFrom = "1";
                                Constants.TXN_AMOUNT = AppConstants.PREMIUM_AMOUNT;
                                Constants.PAY_FROM_PAYTM = (Pref.getValue(mActivity, "pref_user_id", "")) + "_ADS";
                                generateCheckSum();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setIcon(R.drawable.app_logo);
                            builder.setMessage("Please Enter Valid Number");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                });
            }

        });
    }

    /**
     * Same two-step purchase as removeAds, for a tips offer. The body reads the fields
     * payFrom_tips and tips_paid_amount, which each caller sets just before this call, rather than
     * tipsType.
     */
    private void freeTips(String tipsType) {
        // Keeps the offer code from when the dialog opened. The number dialog uses this copy to
        // pick the merchant suffix.
        tipsComesFrom = payFrom_tips;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        View convertView = getLayoutInflater().inflate(R.layout.dialog_alert_ads_buy, null);
        alertDialogBuilder.setView(convertView);
        alertDialogBuy = alertDialogBuilder.create();
        alertDialogBuy.show();

        final CustomTextView tvAdsAmount = (CustomTextView) convertView.findViewById(R.id.tvAdsAmount);
        final CustomTextView tvBuyAds = (CustomTextView) convertView.findViewById(R.id.tvBuyAds);
        final CustomTextView tvCancleAds = (CustomTextView) convertView.findViewById(R.id.tvCancleAds);
        final CustomTextView txtGooglePay = (CustomTextView) convertView.findViewById(R.id.txtGooglePay);
        final RichEditor tvMessageAdsTips = (RichEditor) convertView.findViewById(R.id.tvMessageAds);

        tvMessageAdsTips.setInputEnabled(false);
        String desStr = " Post Payment confirmation You will Receive a Kit which is Valid for 1 Month and You Will Be able to Get Benifits on Our Telegram Channel.";
        String text = "<html>"
                + "<head>"
                + "<style>"
                + "@font-face {"
                + "font-family: 'arial';"
                + "src: url('file:///android_asset/Fonts/noway_regular_italic_webfont.ttf');"

                + "}"
                + "body {"
                + "font-family: 'arial';"
                + "}"
                + "div,div *{"
                + "line-height:18px;"
                + "font-size:12px !important;"
                + "}";

        String stylesBullets = "ul {"
                + "list-style-position: inside;"
                + "padding-left: 0;"
                + "} </style>";
        text = text + stylesBullets;

        text = text + "</head>"
                + "<body style=\"font-family: arial\"></body></html>";
        desStr = desStr + text;

        tvMessageAdsTips.loadDataWithBaseURL("", desStr, "text/html", "utf-8", "");

        txtGooglePay.setVisibility(View.GONE);

        txtGooglePay.setText("payee-01@okicici");

        txtGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyGooglePay = "payee-01@okicici";

                int sdk = android.os.Build.VERSION.SDK_INT;
                if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    clipboard.setText(copyGooglePay);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", copyGooglePay);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                }
            }
        });
        tvMessageAdsTips.setEditorFontColor(Color.parseColor("#616161"));
        tvMessageAdsTips.setEditorFontSize(12);

        // Shows the tips price the caller stored, for example "Rs.49" when that price is "49".
        tvAdsAmount.setText("Rs." + tips_paid_amount);

        tvMessageAdsTips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                tvMessageAdsTips.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        if (url.contains("android_asset")) {
                            return false;
                        } else if (!url.equals(null) && !url.equals("null") && url != null) {

                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }


                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });

                // consuming move events keeps the editor from scrolling with the touch
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        tvCancleAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialogBuy.dismiss();
            }
        });

        tvBuyAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialogBuy.dismiss();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
                View convertView = mActivity.getLayoutInflater().inflate(R.layout.dialog_contact_number, null);
                alertDialogBuilder.setView(convertView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                final CustomTextView tvContinueNumber = (CustomTextView) convertView.findViewById(R.id.tvContinueNumber);
                final CustomEditText etContactNumber = (CustomEditText) convertView.findViewById(R.id.etContactNumber);

                tvContinueNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contactNum = etContactNumber.getText().toString();

                        if (contactNum != null && !contactNum.equals("")) {
                            if (!Validation.validMobile(contactNum)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setIcon(R.drawable.app_logo);
                                builder.setMessage("Please Enter Valid Number");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            } else {
                                alertDialog.dismiss();
                                // The payment code and amount come from the fields filled when the
                                // offer was chosen, so insert_transaction_details reports this
                                // offer.
                                payFrom = payFrom_tips;
                                Constants.TXN_AMOUNT = tips_paid_amount;

                                // Adds the product to the user id: with id "42" and code "4", the
                                // value becomes "42_FOOTBALL". A code outside 2, 4 and 5 leaves
                                // PAY_FROM_PAYTM as an earlier purchase set it.
                                if (tipsComesFrom.equals("2")) {
                                    Constants.PAY_FROM_PAYTM = (Pref.getValue(mActivity, "pref_user_id", "")) + "_CRICKET";
                                } else if (tipsComesFrom.equals("4")) {
                                    Constants.PAY_FROM_PAYTM = (Pref.getValue(mActivity, "pref_user_id", "")) + "_FOOTBALL";
                                } else if (tipsComesFrom.equals("5")) {
                                    Constants.PAY_FROM_PAYTM = (Pref.getValue(mActivity, "pref_user_id", "")) + "_KABADDI";
                                }
                                generateCheckSum();
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setIcon(R.drawable.app_logo);
                            builder.setMessage("Please Enter Valid Number");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }

                });
            }

        });
    }

    /**
     * Shows the info text for the icon last tapped, as recorded in infoFrom. Any value other than
     * the three tips keys, such as "ads", gets the Ad Free text.
     */
    private void adsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setIcon(R.drawable.app_logo);

        if (infoFrom.equals("Tips")) {
            builder.setTitle("GL Tips");
            builder.setMessage("Once you Subscribe to Our Premium Service to receive GL Tips and Teams for cricket You will get following Benifits.\n" +
                    "Tips and Teams for All Major Cricket Series.\n" +
                    "GL teams Along With C VC Choice Guide.\n" +
                    "Usually We upload GL Tips and Teams 30-45 Minutes Prior Deadline. \n \n" +
                    "NOTE : The Content Shared in this service are being used outside of app in third party app like Whatsapp,telegram.not for use inside App.");
        } else if (infoFrom.equals("footballTips")) {
            builder.setTitle("GL Tips");
            builder.setMessage("Once you Subscribe to Our Premium Service to receive GL Tips and Teams for Football You will get following Benifits.\n" +
                    "Tips and Teams for All Major Football Series .\n" +
                    "GL teams Along With C VC Choice Guide.\n" +
                    "Usually We upload GL Tips and Teams 30-45 Minutes Prior Deadline.\n\n" +
                    "NOTE : The Content Shared in this service are being used outside of app in third party app like Whatsapp,telegram.not for use inside App.");
        } else if (infoFrom.equals("kabaddiTips")) {
            builder.setTitle("GL Tips");
            builder.setMessage("Once you Subscribe to Our Premium Service to receive GL Tips and Teams for Kabaddi You will get following Benifits.\n" +
                    "Tips and Teams for All Major Kabaddi Series.\n" +
                    "GL teams Along With C VC Choice Guide.\n" +
                    "Usually We upload GL Tips and Teams 30-45 Minutes Prior Deadline.\n\n" +
                    "NOTE : The Content Shared in this service are being used outside of app in third party app like Whatsapp,telegram.not for use inside App.");

        } else {
            builder.setTitle("Ad Free");
            builder.setMessage("Once You Subscribe this preimum Service You will not receive any Promotional Ads.\n" +
                    "Even if you uninstall the app and Reinstall the app, The subscription will Remain Same.\n" +
                    "If you change your Device, New Subscription need to be done for new Device. As Subscription is limited to 1 Device Only.\n\n" +
                    "NOTE : The Content Shared in this service are being used outside of app in third party app like Whatsapp,telegram.not for use inside App.");
        }

        // The dialog closes only through its OK button.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
