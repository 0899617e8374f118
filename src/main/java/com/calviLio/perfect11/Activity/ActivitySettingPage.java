/*
 * Shows the settings menu and, at the same time, loads the app's about-us details from the server
 * for other screens to use. onCreate sets up the toolbar from BaseActivity, starts the POST
 * request in about_us_details, then binds the views and routes every click to the single onClick
 * switch. When the response arrives, its text and URL fields are written to Pref under PREF_ keys
 * and links_list is parsed with Gson into AppConstants.MARRAYLIST. The update-app case reads its
 * URL back from Pref when clicked, so it sees the last value a response stored.
 */
package com.calviLio.perfect11.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calviLio.perfect11.BeanDetails.BeanMoreLinks;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.util.ViewUtils;
import com.calviLio.perfect11.util.VolleyMultipartRequest;
import com.calviLio.perfect11.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySettingPage extends BaseActivity implements View.OnClickListener {

    private CustomTextView txtAboutUs, txtContactUs, txtTc, txtShare, txtFeedBack, txtPrivacyPolicy;
    private CustomTextView txtSetting, txtInAppPurchase, txtRateUs, txtMoreLinks;
    private CustomTextView txtUpdateApp, txtDeviceId, llWhatsApp, txtAppVersion, txtUserId,txtTestAdmob;
    /**
     * These are filled only by the about-us response; each one is also written to Pref so later
     * screens can read it after this activity has finished.
     */
    private String about_us, disclaimer, admin_address, telegram_url;
    private String admin_email, admin_contact_no, terms_and_condition, privacy_policy;
    private String whatsapp_group_url, facebook_url, update_app_url,update_app_url_link, twitter_url, you_tube_url,copyClip;
    /**
     * Set in onCreate before any other step, because the request callbacks and click handlers pass
     * it as the Context.
     */
    private ActivitySettingPage mActivity;
    /**
     * Holds the raw links_list array from the last successful response.
     */
    private JSONArray mJsonArray;
    /**
     * Both are null until GetData runs; the feedback case calls GetData before it builds the mail
     * intent.
     */
    private String TO,SUBJECT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Applies the slide animations to the transition that opens this screen.
        overridePendingTransition(R.anim.slide_right_to_left,
                R.anim.slide_out_from_right_to_left);
        mActivity = this;
        // Must run before ui_SettingPage, because data_settingPage uses imgLeft and txtHeader,
        // which are static fields that initActionBar assigns.
        initActionBar();
        // Only queues the request; Volley delivers the response later on the main thread, so the
        // view setup below does not wait for it.
        about_us_details();
        ui_SettingPage();
    }


    private void ui_SettingPage() {
        txtSetting = (CustomTextView) findViewById(R.id.txtSetting);
        txtContactUs = (CustomTextView) findViewById(R.id.txtContactUs);
        txtAboutUs = (CustomTextView) findViewById(R.id.txtAboutUs);
        txtShare = (CustomTextView) findViewById(R.id.txtShare);
        txtTc = (CustomTextView) findViewById(R.id.txtTc);
        txtPrivacyPolicy = (CustomTextView) findViewById(R.id.txtPrivacyPolicy);
        txtFeedBack = (CustomTextView) findViewById(R.id.txtFeedBack);
        txtInAppPurchase = (CustomTextView) findViewById(R.id.txtInPremiumServices);
        txtRateUs = (CustomTextView) findViewById(R.id.txtRateUs);
        txtMoreLinks = (CustomTextView) findViewById(R.id.txtMoreLinks);
        txtUpdateApp = (CustomTextView) findViewById(R.id.txtUpdateApp);
        txtTestAdmob = (CustomTextView) findViewById(R.id.txtTestAdmob);
        txtUserId = (CustomTextView) findViewById(R.id.txtUserId);
        txtDeviceId = (CustomTextView) findViewById(R.id.txtDeviceId);
        txtAppVersion = (CustomTextView) findViewById(R.id.txtAppVersion);
        // Listeners are attached only after every view above has been looked up.
        data_settingPage();
    }

    private void data_settingPage() {
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("Setting");

        // Both IDs default to an empty string, so a missing device_id shows as just "Device Id :
        // ".
        txtDeviceId.setText("Device Id : " + Pref.getValue(mActivity, "device_id", ""));
        txtUserId.setText("User Id : "+Pref.getValue(this, "pref_user_id", ""));
        txtAppVersion.setText("Version : "+AppConstants.APP_VERSION_SETTING_GRADLE+"  (" + AppConstants.APP_PACKAGE_NAME+")");
        // All fifteen views use this activity as their listener, but the switch has no case for
        // txtInAppPurchase or txtTestAdmob, so clicks on those two fall through without any
        // action.
        txtAboutUs.setOnClickListener(this);
        txtShare.setOnClickListener(this);
        txtTc.setOnClickListener(this);
        txtPrivacyPolicy.setOnClickListener(this);
        txtFeedBack.setOnClickListener(this);
        txtInAppPurchase.setOnClickListener(this);
        txtRateUs.setOnClickListener(this);
        txtMoreLinks.setOnClickListener(this);
        txtSetting.setOnClickListener(this);
        txtContactUs.setOnClickListener(this);
        txtUpdateApp.setOnClickListener(this);
        txtUserId.setOnClickListener(this);
        txtDeviceId.setOnClickListener(this);
        txtAppVersion.setOnClickListener(this);
        txtTestAdmob.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An exception from any case, for example no app able to handle an ACTION_VIEW intent, is
        // caught here and the click is dropped.
        try {
            switch (v.getId()) {


                case R.id.txtUserId:
                    // The clipboard text uses its own label. With a stored ID of 42, the copied
                    // text is "UserId : 42", while the screen shows "User Id : 42".
                    copyClip = ("UserId : " + Pref.getValue(mActivity, "pref_user_id", ""));
                    // Before API 11 only the legacy android.text.ClipboardManager exists. Later
                    // versions set a plain-text ClipData as the primary clip.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity, "UserId Copied",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text",copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity, "UserId Copied ",Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.txtDeviceId:
                    // Follows the same pattern as the user-ID case, using device_id as the value.
                    copyClip = ("DeviceId : " + Pref.getValue(mActivity, "device_id", ""));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity, "DeviceId Copied",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text",copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity, "DeviceId Copied ",Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.txtAppVersion:
                    // The copied text puts spaces inside the brackets, so it differs from the
                    // displayed version line.
                    copyClip = ("Version : " + AppConstants.APP_VERSION_SETTING_GRADLE + "   ( "+ AppConstants.APP_PACKAGE_NAME+" )");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        clipboard.setText(copyClip);
                        Toast.makeText(mActivity,"Version Copied",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text",copyClip);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mActivity,"Version Copied",Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.txtShare:
                    // A plain-text ACTION_SEND goes through a chooser, so the user picks the
                    // target app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Shared Via PP11 App==> https://play.google.com/store/apps/details?id=com.calviLio.perfect11");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share"));
                    break;
                case R.id.txtMoreLinks:
                    Intent intentMoreLinks = new Intent(mActivity,ActivitySettingMoreLink.class);
                    startActivity(intentMoreLinks);
                    break;
                case R.id.txtRateUs:

                    // The market scheme with this app's own package name opens its store listing.
                    // ActivityNotFoundException is caught here so the user gets a toast rather
                    // than a silent return from the outer catch.
                    Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mActivity, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.txtFeedBack:
                    // This must come first because TO and SUBJECT are only assigned inside
                    // GetData.
                    GetData();
                    // ACTION_SENDTO with a mailto URI limits the match to email apps, and the
                    // subject is prefilled.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",TO, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT,SUBJECT );
                    startActivity(Intent.createChooser(intent, "Send email..."));
                    break;
                case R.id.txtTc:
                    // No extras are passed, so the terms screen shows the text that the about-us
                    // response stored in Pref.
                    Intent intentTc = new Intent(mActivity, ActivityTermsCondition.class);
                    mActivity.startActivity(intentTc);
                    break;
                case R.id.txtSetting:
                    // Despite the view's name, this entry opens the disclaimer screen.
                    Intent intentDis = new Intent(mActivity, ActivityDisclaimer.class);
                    mActivity.startActivity(intentDis);
                    break;
                case R.id.txtAboutUs:
                    Intent intentAboutUs = new Intent(mActivity, ActivityAboutUs.class);
                    mActivity.startActivity(intentAboutUs);
                    break;
                case R.id.txtPrivacyPolicy:
                    Intent intentPrivacyPolicy = new Intent(mActivity, ActivityPrivacyPolicy.class);
                    mActivity.startActivity(intentPrivacyPolicy);
                    break;
                case R.id.txtContactUs:
                    Intent intentContactUs= new Intent(mActivity, ActivityContactUs.class);
                    mActivity.startActivity(intentContactUs);
                    break;
                case R.id.txtUpdateApp:
                    // Read at click time, so it reflects the latest stored response. Before any
                    // response has been stored, the empty default is parsed.
                    update_app_url_link = Pref.getValue(mActivity, "PREF_UPDATE_APP_URL","");
                    Intent iUpdete = new Intent(Intent.ACTION_VIEW, Uri.parse(update_app_url_link));
                    mActivity.startActivity(iUpdete);
                    break;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Sets the fixed recipient and subject that the feedback case uses for its mail intent.
     */
    public void GetData() {
        TO = "feedback@mail.example";
        SUBJECT =" Suggestion/Feedback For PP11 App";
    }

    /**
     * Posts the about-us request with no parameters. A successful response is cached in Pref and
     * in AppConstants.MARRAYLIST; a failed one only shows the server's message.
     */
    private void about_us_details() {
        // Starts the shared queue so the request added at the end of this method is processed.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Const.ABOUT_US_DETAILS,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // Decodes the body bytes with the platform default charset.
                            String result = new String(response.data);
                            JSONObject resp = new JSONObject(result);
                            Log.d("aboutUS==>", resp + "");
                            // Any status other than "success" skips every write below.
                            if (resp.getString("status").equals("success")) {
                                // Only the first element of about_us_details is used.
                                JSONObject jsonObj = resp.getJSONArray("about_us_details").getJSONObject(0);
                                // Every getString runs before any Pref write. A missing key throws
                                // JSONException before anything is persisted, though earlier
                                // fields of this activity may already be set.
                                about_us = jsonObj.getString("about_us");
                                disclaimer = jsonObj.getString("disclaimer");
                                admin_address = jsonObj.getString("admin_address");
                                admin_email = jsonObj.getString("admin_email");
                                admin_contact_no = jsonObj.getString("admin_contact_no");
                                terms_and_condition = jsonObj.getString("terms_and_condition");
                                privacy_policy = jsonObj.getString("privacy_policy");
                                whatsapp_group_url = jsonObj.getString("whatsapp_group_url");
                                update_app_url = jsonObj.getString("update_app_url");
                                facebook_url = jsonObj.getString("facebook_url");
                                twitter_url = jsonObj.getString("twitter_url");
                                you_tube_url = jsonObj.getString("you_tube_url");
                                telegram_url = jsonObj.getString("telegram_url");
                                mJsonArray  = resp.getJSONArray("links_list");

                                final Gson gson = new Gson();
                                // Gson maps each links_list entry to a LinksList, and the array is
                                // then copied into a mutable ArrayList.
                                final BeanMoreLinks.LinksList[] MORE_LINKS = gson.fromJson(String.valueOf(resp.getJSONArray("links_list")), BeanMoreLinks.LinksList[].class);
                                ArrayList<BeanMoreLinks.LinksList> mData = new ArrayList<BeanMoreLinks.LinksList>();
                                mData.addAll(Arrays.asList(MORE_LINKS));

                                // Each value is stored under its PREF_ key. The terms screen reads
                                // PREF_TERMS_AND_CONDITION, and the update-app click reads
                                // PREF_UPDATE_APP_URL.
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

                                // Replaces the shared static list as a whole with the parsed
                                // links.
                                AppConstants.MARRAYLIST = mData;
                            } else {
                                // Shows the server's own message text for a non-success status.
                                ViewUtils.showToast(mActivity, resp.getString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON, or that lacks a key, is logged and
                            // nothing is cached.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMessage = "" + error;
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        } else if (error instanceof ServerError) {
                        }
                    }
                }
        ) {

            /**
             * The request sends no parameters.
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Sets a 15000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adds the request to the shared queue under the tag "register".
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(volleyMultipartRequest, "register");
    }
}
