/*
 * Shows the grand-league tips tab of a match screen. Depending on stored flags it shows a login or
 * sign-up form with a 4-digit pin, a paid subscribe prompt, or the tips themselves: server HTML,
 * team images and two per-player statistics tables. When the match pager selects page 2, the flags
 * are re-read from preferences and checkLoginSignUpAuthentication picks the panel; for an entitled
 * user it calls getGlTeamsPhotos to fetch the content. A purchase goes freeTips, contact dialog,
 * generateCheckSum, the Paytm SDK screen, then insert_transaction_details, with values carried in
 * fields of this fragment and static fields of Constants.
 */
package com.calviLio.perfect11.FragmentDetails;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.squareup.picasso.Picasso;
import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.Activity.ActivityPayResult;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.AdpatersDetail.AdapterMatchList;
import com.calviLio.perfect11.AdpatersDetail.AdapterTableGlTeam1;
import com.calviLio.perfect11.AdpatersDetail.AdapterTableGlTeam2;
import com.calviLio.perfect11.BeanDetails.BeanTableGlTeam1;
import com.calviLio.perfect11.BeanDetails.BeanTableGlTeam2;
import com.calviLio.perfect11.Model.Checksum;
import com.calviLio.perfect11.Model.Paytm;
import com.calviLio.perfect11.Network.Api;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.AppSingletoneClass;
import com.calviLio.perfect11.util.Const;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.util.Utils;
import com.calviLio.perfect11.util.Validation;
import com.calviLio.perfect11.util.ViewUtils;
import com.calviLio.perfect11.util.VolleyMultipartRequest;
import com.calviLio.perfect11.util.WebInterface;
import com.calviLio.perfect11.util.Constants;
import com.calviLio.perfect11.widget.CustomEditText;
import com.calviLio.perfect11.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * The views use their own anonymous listeners, set in data_FragTipsTeams and in the dialogs. The
 * network callbacks, dialogs and pager listener share state only through the fields below, so a
 * field must be written before the step that reads it runs.
 */
public class FragTipsTeamsGL extends Fragment implements View.OnClickListener {
    /**
     * Host activity, taken in onCreateView. It serves as the Context for dialogs, preferences,
     * Picasso, the request queue and the restart alarm, including inside callbacks that arrive
     * after a request finishes.
     */
    Activity mActivity;
    private View view;
    /**
     * Preference copies compared as text: isLogin against "1" and is_crendential_created against
     * "2" in checkLoginSignUpAuthentication. isLogin also decides whether getGlTeamsPhotos creates
     * and later dismisses its progress dialog.
     */
    private String isLogin, is_crendential_created;
    /**
     * PREF_IS_LOG_IN_USER_REGI is the outermost gate of the panel choice and must equal "2" for
     * anything but the login form to show. The three *_PREMIUM_OPTION fields are copied from
     * AppConstants at setup and again on each page-2 selection.
     */
    private String pref_gl_redeem_tips, PREF_IS_LOG_IN_USER_REGI, FOOTBALL_PREMIUM_OPTION, CRICKET_PREMIUM_OPTION,
            KABADDI_PREMIUM_OPTION;

    /**
     * grand_leauge_team_tips holds the tips HTML of the last fetch; it is reset to empty before
     * each read, so a missing or null field gives an empty viewer rather than stale text.
     * user_updated_data is the raw JSON array text from a registration reply.
     */
    private String grand_leauge_team_tips, user_updated_data;
    private RichEditor richGlTipsTeams;
    private LinearLayout llForgotPin, llSignUp, llSignUpPage, llLoginPage, llLoginSignUpGl, llGlTipsData;
    private CustomTextView tvSignUp, tvLoginGl, tvSet4DigitPin;
    private CustomEditText etPasswordGlSignUp, etContactNumGlSignUp, etConfirmPasswordGl, etNameGlSignUp, etEmailMobileGlLogin, etPasswordLogin;
    /**
     * Form values captured when a button is clicked. The validators and the getParams overrides
     * read these fields, not the edit texts, so each must be set before its validator runs;
     * getParams reads them again when Volley builds the request body.
     */
    private String ContactNumGlSignUp, PasswordGlSignUp, EmailMobileGlLogin, PasswordLogin, ConfirmPasswordGl, NameGlSignUp, contactNumForgot;
    /**
     * Parsed form of user_updated_data; gl_user_register reads only element 0, for its
     * is_crendential_created value.
     */
    private JSONArray mJsonArrayUserRegiDetail;
    // The page listener this fragment's view last added, taken off before it is added anew.
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * The is_crendential_created value from a successful registration. It is stored under
     * pref_is_crendential_created, the key that checkLoginSignUpAuthentication later tests for
     * "2".
     */
    private String is_crendential_created_data;
    private LinearLayout llPremiumTipsWrap, llSubscribeWrap;
    private ImageView imgSmallLeagueTeam;
    private CustomTextView tvSubscribe, tvNoDataAvailableTeams;
    /**
     * Payment state passed along the purchase steps. free_tips_amount and paymentfor come from
     * checkLoginSignUpAuthentication, contactNum from the buy dialog, payFrom copies paymentfor at
     * buy time, and txnId, orderId, bankName and dateAndTime come from the Paytm transaction
     * reply, all read later by insert_transaction_details.
     */
    private String free_tips_amount, txnId, orderId, bankName, dateAndTime, pathSmall, contactNum, payFrom, paymentfor,
            copyGooglePay;
    /**
     * Pattern yyyy-MM-dd HH:mm:ss on device local time, created in the transaction callback for
     * the tranasction_time field.
     */
    private SimpleDateFormat df;
    /**
     * Price dialog kept as a field so its Cancel and Buy handlers, which run later, can dismiss
     * it.
     */
    private AlertDialog alertDialogBuy;

    //table
    private CustomTextView tvTbCaption, tvOppTeam11, tvOppTeam21, tvOppTeam31, tvTeamTitle1, tvOppTeam12, tvOppTeam22, tvOppTeam32, tvTblTeamTitle2;
    /**
     * Parsed player_statstics object. It must hold both team1_statistics_details and
     * team2_statistics_details as arrays, or getString or getJSONArray throws and the rest of the
     * reply handling stops.
     */
    private JSONObject jObjStat;
    /**
     * Text forms of the two statistics arrays. They are parsed again into arrTbl1 and arrTbl2,
     * which drive the per-player row loops.
     */
    private String team1_statistics_details, team2_statistics_details, team2_statistics_details2;
    /**
     * Players of the opponent block being read. After the loops each keeps the players array of
     * the last block that had a players key, which the caption test uses.
     */
    private JSONArray mArrayPlayerList1, mArrayPlayerList2;
    /**
     * Index of the opponent entry in the header loops. Each pass rewrites all three headers, so
     * only the value from the last pass decides what shows.
     */
    private int loopData, loopData2;
    /**
     * Public static flags written by the header loops: 1 when that opponent column is shown, 2
     * when hidden. The unsuffixed ones belong to table 1, the _2 ones to table 2. For three
     * opponents all three end as 1; for one opponent team1 ends as 1 and team2 and team3 as 2.
     */
    public static int team1, team2, team3, team1_2, team2_2, team3_2;
    private RecyclerView rvPlyerTableList, rvPlyerTableListTeam2;
    private AdapterTableGlTeam1 mGlAdapter;
    private AdapterTableGlTeam2 mGlAdapter2;
    /**
     * Scratch bean created for each player entry. It is added to the list only when the player
     * name is not yet there; for a known name the existing row is updated instead.
     */
    private BeanTableGlTeam1 mGlTempBean;
    private BeanTableGlTeam2 mGlTempBean2;
    private LinearLayout llTbl1, llTbl2, llDisplayPin;
    /**
     * Two managers, because a LayoutManager can be attached to one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager, mLayoutManager2;
    /**
     * Row lists behind the two table adapters, one row per distinct player_name. Each row holds up
     * to three slots of stats, one per opponent block the player appears in.
     */
    private ArrayList<BeanTableGlTeam1> glTeamTableArrayList1;
    private ArrayList<BeanTableGlTeam2> glTeamTableArrayList2;
    private String PREF_CICKET_USER, PREF_FOOTBALL_TIPS, PREF_KABADDI_TIPS;
    private CustomTextView tvMsgDisplay, tvLoginCheck, tvSetContactNum;
    /**
     * Fields of the last image entry read in the image loop; reference also fills both URL arrays
     * at the same index.
     */
    private String reference, image_id, match_id;
    private JSONArray jobjPic;
    /**
     * Image URLs from grand_leauge_team_images in reply order. imageIDsPics goes to the grid
     * adapter, and GRID_IMG_RECYCLE receives the same values.
     */
    private String imageIDsPics[], GRID_IMG_RECYCLE[];
    private RecyclerView rvGridImgGl;
    private CustomTextView tvGridImgTitle;
    /**
     * Progress dialog of getGlTeamsPhotos, kept as a field because both the success and error
     * listeners dismiss it. It is created only when isLogin was "1" at request time.
     */
    private ProgressDialog pDialogP;

    // Restart App
    private void AutoRestartApp() {
        // Builds the intent that relaunches MainActivity once this process has gone.
        Intent mStartActivity = new Intent(mActivity, MainActivity.class);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT with the fixed request code 123456 replaces any earlier pending
        // intent of that code, so repeated restarts leave a single scheduled launch.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mActivity, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm 100 ms ahead lives in the system alarm service, so it still fires after
        // System.exit(0) on the next line ends this process and starts the app as a new process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_tips_teams_gl, container, false);
        mActivity = getActivity();

        // Replaces the main thread's StrictMode thread policy with one that permits all, so disk
        // or network calls on that thread are not flagged from here on.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        pref_gl_redeem_tips = Pref.getValue(mActivity, AppConstants.PREF_GL_CRICKET_REDEEM_TIPS, "");
        // Must run after mActivity is set, since data_FragTipsTeams, which it calls, reads
        // preferences through it.
        ui_FragTipsTeams();
        return view;
    }

    private void ui_FragTipsTeams() {
        // Binds every view from the inflated layout, then calls data_FragTipsTeams last so that
        // listeners only refer to fields already bound. The ids behind etPasswordGlSignUp,
        // etContactNumGlSignUp and etNameGlSignUp are etPasswordGl, etContactNumGl and etNameGl.
        llSignUp = (LinearLayout) view.findViewById(R.id.llSignUp);
        llSignUpPage = (LinearLayout) view.findViewById(R.id.llSignUpPage);
        llLoginPage = (LinearLayout) view.findViewById(R.id.llLoginPage);
        tvSignUp = (CustomTextView) view.findViewById(R.id.tvSignUp);
        tvLoginGl = (CustomTextView) view.findViewById(R.id.tvLoginGl);
        etPasswordGlSignUp = (CustomEditText) view.findViewById(R.id.etPasswordGl);
        etContactNumGlSignUp = (CustomEditText) view.findViewById(R.id.etContactNumGl);
        etConfirmPasswordGl = (CustomEditText) view.findViewById(R.id.etConfirmPasswordGl);
        etNameGlSignUp = (CustomEditText) view.findViewById(R.id.etNameGl);
        etEmailMobileGlLogin = (CustomEditText) view.findViewById(R.id.etEmailMobileGlLogin);
        etPasswordLogin = (CustomEditText) view.findViewById(R.id.etPasswordLogin);
        llLoginSignUpGl = (LinearLayout) view.findViewById(R.id.llLoginSignUpGl);
        llForgotPin = (LinearLayout) view.findViewById(R.id.llForgotPin);
        tvSet4DigitPin = (CustomTextView) view.findViewById(R.id.tvSet4DigitPin);
        llGlTipsData = (LinearLayout) view.findViewById(R.id.llGlTipsData);
        llDisplayPin = (LinearLayout) view.findViewById(R.id.llDisplayPin);
        llPremiumTipsWrap = (LinearLayout) view.findViewById(R.id.llPremiumTipsWrap);
        imgSmallLeagueTeam = (ImageView) view.findViewById(R.id.imgSmallLeagueTeam);
        tvSubscribe = (CustomTextView) view.findViewById(R.id.tvSubscribe);
        tvNoDataAvailableTeams = (CustomTextView) view.findViewById(R.id.tvNoDataAvailableTeams);
        llSubscribeWrap = (LinearLayout) view.findViewById(R.id.llSubscribeWrap);

        //table
        tvTbCaption = (CustomTextView) view.findViewById(R.id.tvTbCaption);

        // Opponent column headers of table 1; the header loop in getGlTeamsPhotos shows up to
        // three and sets their text from opposite_team.
        tvOppTeam11 = (CustomTextView) view.findViewById(R.id.tvOppTeam11);
        tvOppTeam21 = (CustomTextView) view.findViewById(R.id.tvOppTeam21);
        tvOppTeam31 = (CustomTextView) view.findViewById(R.id.tvOppTeam31);
        tvTeamTitle1 = (CustomTextView) view.findViewById(R.id.tvTeamTitle1);

        // The same three headers and title for table 2, filled from team2_statistics_details.
        tvOppTeam12 = (CustomTextView) view.findViewById(R.id.tvOppTeam12);
        tvOppTeam22 = (CustomTextView) view.findViewById(R.id.tvOppTeam22);
        tvOppTeam32 = (CustomTextView) view.findViewById(R.id.tvOppTeam32);
        tvTblTeamTitle2 = (CustomTextView) view.findViewById(R.id.tvTblTeamTitle2);
        tvSetContactNum = (CustomTextView) view.findViewById(R.id.tvSetContactNum);
        tvLoginCheck = (CustomTextView) view.findViewById(R.id.tvLoginCheck);
        // Shows the message returned by pin recovery. It is hidden again when the user switches
        // forms or page 2 is selected.
        tvMsgDisplay = (CustomTextView) view.findViewById(R.id.tvMsgDisplay);
        //data
        llTbl1 = (LinearLayout) view.findViewById(R.id.llTbl1);
        llTbl2 = (LinearLayout) view.findViewById(R.id.llTbl2);
        // Rich editor used as a read-only HTML viewer for the tips text.
        richGlTipsTeams = (RichEditor) view.findViewById(R.id.richGlTipsTeams);
        rvGridImgGl = (RecyclerView) view.findViewById(R.id.rvGridImgGl);
        tvGridImgTitle = (CustomTextView) view.findViewById(R.id.tvGridImgTitle);

        //table
        rvPlyerTableList = (RecyclerView) view.findViewById(R.id.rvPlyerTableList);
        rvPlyerTableListTeam2 = (RecyclerView) view.findViewById(R.id.rvPlyerTableListTeam2);

        data_FragTipsTeams();

    }

    private void data_FragTipsTeams() {

        // Flags read at setup; they are read again in the sign-up link and on each page-2
        // selection, so values written by login or registration are picked up without recreating
        // the view. The pref_is_crendential_created key matches the one gl_user_register writes.
        is_crendential_created = Pref.getValue(mActivity, "pref_is_crendential_created", "");
        isLogin = Pref.getValue(mActivity, AppPreference.PREF_IS_LOGIN, "");
        PREF_CICKET_USER = Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, "");
        PREF_FOOTBALL_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, "");
        PREF_KABADDI_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, "");
        PREF_IS_LOG_IN_USER_REGI = Pref.getValue(mActivity, "pref_is_logged_in_user_regi", "");
        // Premium option constants copied into fields; the page listener copies them again before
        // every check.
        FOOTBALL_PREMIUM_OPTION = AppConstants.FOOTBALL_PREMIUM_OPTION;
        CRICKET_PREMIUM_OPTION = AppConstants.CRICKET_PREMIUM_OPTION;
        KABADDI_PREMIUM_OPTION = AppConstants.KABADDI_PREMIUM_OPTION;

        //sign up page
        llSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDisplayPin.setVisibility(View.GONE);
                tvMsgDisplay.setVisibility(View.GONE);
                llLoginPage.setVisibility(View.GONE);
                llSignUpPage.setVisibility(View.VISIBLE);

                PREF_CICKET_USER = Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, "");
                PREF_FOOTBALL_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, "");
                PREF_KABADDI_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, "");
                PREF_IS_LOG_IN_USER_REGI = Pref.getValue(mActivity, "pref_is_logged_in_user_regi", "");
            }
        });
        //login button
        tvLoginGl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailMobileGlLogin = etEmailMobileGlLogin.getText().toString();
                PasswordLogin = etPasswordLogin.getText().toString();
                validateLogin();
            }
        });

        //dialog box
        llForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(mActivity);
                dialog1.setContentView(R.layout.dialog_contact_number);
                dialog1.setTitle("Title...");

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(mActivity);

                // The dialog on screen is built from its own inflated dialog_contact_number view,
                // so the findViewById calls below look up views in that tree.
                LayoutInflater inflater = mActivity.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_contact_number, null);
                builder.setView(dialogLayout);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                CustomTextView tvContinueNumber = (CustomTextView) dialogLayout
                        .findViewById(R.id.tvContinueNumber);

                final CustomEditText etContactNumber = (CustomEditText) dialogLayout
                        .findViewById(R.id.etContactNumber);

                // Checks the number in order: empty text first, then Validation.validMobile.
                // Either failure shows an OK-only alert and leaves the number dialog open, so the
                // user can correct and retry.
                tvContinueNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactNumForgot = etContactNumber.getText().toString();
                        if (contactNumForgot == null || contactNumForgot.equals("")) {
                            AlertDialog.Builder builder_dialog = new AlertDialog.Builder(mActivity);
                            builder_dialog.setIcon(R.drawable.app_logo);
                            // Setting Dialog Message
                            builder_dialog.setMessage("Please Enter Valid Number");
                            // Setting OK Button
                            builder_dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder_dialog.create().show();
                        } else if (!Validation.validMobile(contactNumForgot)) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                            alert.setIcon(R.drawable.app_logo);
                            alert.setMessage("Please Enter Valid Number");
                            alert.setCancelable(false);
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog2 = alert.create();
                            dialog2.show();
                        } else {
                            // Closes the number dialog before the request. contactNumForgot is
                            // already set here, and getParams of forgot_gl_login_pin reads it when
                            // the body is built.
                            alertDialog.dismiss();
                            forgot_gl_login_pin();
                        }
                    }
                });

            }
        });
        //sign up button
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactNumGlSignUp = etContactNumGlSignUp.getText().toString();
                PasswordGlSignUp = etPasswordGlSignUp.getText().toString();
                ConfirmPasswordGl = etConfirmPasswordGl.getText().toString();
                NameGlSignUp = etNameGlSignUp.getText().toString();
                validationSignUp();
            }
        });

        //switch back to login page
        llLoginSignUpGl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDisplayPin.setVisibility(View.GONE);
                tvMsgDisplay.setVisibility(View.GONE);
                llLoginPage.setVisibility(View.VISIBLE);
                llSignUpPage.setVisibility(View.GONE);

            }
        });
        // A one-column grid, so team images stack as one per row.
        GridLayoutManager themGridLayoutManager = new GridLayoutManager(mActivity, 1);
        rvGridImgGl.setLayoutManager(themGridLayoutManager);
        // The pager is a static field of ActivityMatchDetail and outlives this view. Each new view
        // of the fragment would otherwise add another listener, and page 2 would run the check
        // once per listener. On the first call pageListener is null, so nothing is removed.
        ActivityMatchDetail.match_detail_pager.removeOnPageChangeListener(pageListener);
        ActivityMatchDetail.match_detail_pager.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // Hides the pin message, then re-reads every flag from preferences before
                        // the check, since login, registration or a purchase may have changed them
                        // after setup. checkLoginSignUpAuthentication then picks the panel and may
                        // start the tips fetch.
                        llDisplayPin.setVisibility(View.GONE);
                        tvMsgDisplay.setVisibility(View.GONE);
                        isLogin = Pref.getValue(mActivity, AppPreference.PREF_IS_LOGIN, "");
                        is_crendential_created = Pref.getValue(mActivity, "pref_is_crendential_created", "");
                        PREF_CICKET_USER = Pref.getValue(mActivity, AppConstants.PREF_FREE_CRICKET_TIPS, "");
                        PREF_FOOTBALL_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_FOOTBALL_TIPS, "");
                        PREF_KABADDI_TIPS = Pref.getValue(mActivity, AppConstants.PREF_FREE_KABADDI_TIPS, "");
                        PREF_IS_LOG_IN_USER_REGI = Pref.getValue(mActivity, "pref_is_logged_in_user_regi", "");
                        FOOTBALL_PREMIUM_OPTION = AppConstants.FOOTBALL_PREMIUM_OPTION;
                        CRICKET_PREMIUM_OPTION = AppConstants.CRICKET_PREMIUM_OPTION;
                        KABADDI_PREMIUM_OPTION = AppConstants.KABADDI_PREMIUM_OPTION;
                        checkLoginSignUpAuthentication();
                        break;
                    case 3:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //subscribe
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeTips();
            }
        });
        //table data
        mLayoutManager = new LinearLayoutManager(mActivity);
        rvPlyerTableList.setLayoutManager(mLayoutManager);
        mLayoutManager2 = new LinearLayoutManager(mActivity);
        rvPlyerTableListTeam2.setLayoutManager(mLayoutManager2);
        // Lists are created once per view; each statistics reply clears and refills them.
        glTeamTableArrayList1 = new ArrayList<>();
        glTeamTableArrayList2 = new ArrayList<>();
        // The small-league image URL counts as missing when it is null, empty or the text null;
        // any of these shows the coming_soon drawable.
        if (AdapterMatchList.SMALL_LEAUGE_TEAM == null || AdapterMatchList.SMALL_LEAUGE_TEAM.equals("") || AdapterMatchList.SMALL_LEAUGE_TEAM.equals("null") || AdapterMatchList.SMALL_LEAUGE_TEAM.equals(null)) {
            Picasso.with(mActivity).load(R.drawable.coming_soon).placeholder(R.drawable.coming_soon).error(R.drawable.coming_soon).into(imgSmallLeagueTeam);
        } else {
            // A present URL loads with coming_soon as placeholder and error image, and is kept in
            // pathSmall.
            Picasso.with(mActivity).load(AdapterMatchList.SMALL_LEAUGE_TEAM).placeholder(R.drawable.coming_soon).error(R.drawable.coming_soon).into(imgSmallLeagueTeam);
            pathSmall = AdapterMatchList.SMALL_LEAUGE_TEAM;
        }
    }

    private void checkLoginSignUpAuthentication() {
        // Chooses the visible panel from three stored flags, tested in this order: registration
        // "2", credentials "2", login "1". Only when all three hold does it look at the sport. For
        // example, registration "2", credentials "2" and login "0" shows the login form, while
        // registration "2" with credentials "1" shows the sign-up form.
        if (PREF_IS_LOG_IN_USER_REGI.equals("2")) {
            if (is_crendential_created.equals("2")) {
                if (isLogin.equals("1")) {
                    // CRICKET and NOTIFICATION both use the cricket premium amount and payment
                    // code 2. The three sport tests are separate ifs, but CLICK_FROM holds one
                    // value, so at most one matches; an unmatched value leaves the panels, amount
                    // and code as they were.
                    if (ActivityMatchDetail.CLICK_FROM.equals("CRICKET") || ActivityMatchDetail.CLICK_FROM.equals("NOTIFICATION")) {
                        free_tips_amount = FragMatchCricket.cricket_premium_amount;
                        paymentfor = "2";
                        // The text no shows the subscribe block and hides the premium block, with
                        // no fetch. Any other value, including an empty one, shows the premium
                        // block and fetches the tips.
                        if (PREF_CICKET_USER.equals("no")) {
                            llSignUpPage.setVisibility(View.GONE);
                            llSubscribeWrap.setVisibility(View.VISIBLE);
                            llPremiumTipsWrap.setVisibility(View.GONE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llLoginPage.setVisibility(View.GONE);
                        } else {
                            llSignUpPage.setVisibility(View.GONE);
                            llSubscribeWrap.setVisibility(View.GONE);
                            llPremiumTipsWrap.setVisibility(View.VISIBLE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llLoginPage.setVisibility(View.GONE);
                            // The fetch starts after the panels are shown, so its results fill an
                            // area that is already visible.
                            getGlTeamsPhotos();
                        }
                    }
                    if (ActivityMatchDetail.CLICK_FROM.equals("FOOTBALL")) {
                        // Football prices with football_premium_amount and payment code 4; the
                        // panel choice follows the cricket case.
                        free_tips_amount = FragMatchCricket.football_premium_amount;
                        paymentfor = "4";
                        if (PREF_FOOTBALL_TIPS.equals("no")) {
                            llSignUpPage.setVisibility(View.GONE);
                            llLoginPage.setVisibility(View.GONE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llSubscribeWrap.setVisibility(View.VISIBLE);
                            llPremiumTipsWrap.setVisibility(View.GONE);
                        } else {
                            llSignUpPage.setVisibility(View.GONE);
                            llLoginPage.setVisibility(View.GONE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llSubscribeWrap.setVisibility(View.GONE);
                            llPremiumTipsWrap.setVisibility(View.VISIBLE);
                            getGlTeamsPhotos();
                        }
                    }
                    if (ActivityMatchDetail.CLICK_FROM.equals("KABADDI")) {
                        // Kabaddi prices with kabaddi_premium_amount and payment code 5; the panel
                        // choice follows the cricket case.
                        free_tips_amount = FragMatchCricket.kabaddi_premium_amount;
                        paymentfor = "5";
                        if (PREF_KABADDI_TIPS.equals("no")) {
                            llSignUpPage.setVisibility(View.GONE);
                            llLoginPage.setVisibility(View.GONE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llSubscribeWrap.setVisibility(View.VISIBLE);
                            llPremiumTipsWrap.setVisibility(View.GONE);
                        } else {
                            llSignUpPage.setVisibility(View.GONE);
                            llLoginPage.setVisibility(View.GONE);
                            llGlTipsData.setVisibility(View.VISIBLE);
                            llSubscribeWrap.setVisibility(View.GONE);
                            llPremiumTipsWrap.setVisibility(View.VISIBLE);
                            getGlTeamsPhotos();
                        }
                    }
                } else {
                    // Credentials exist but the login flag is not "1", so only the login form
                    // shows.
                    llLoginPage.setVisibility(View.VISIBLE);
                    llSignUpPage.setVisibility(View.GONE);
                    llGlTipsData.setVisibility(View.GONE);
                    llSubscribeWrap.setVisibility(View.GONE);
                    llPremiumTipsWrap.setVisibility(View.GONE);
                }
            } else {
                // Registration flag is "2" but credentials are not "2", so only the sign-up form
                // shows.
                llLoginPage.setVisibility(View.GONE);
                llSignUpPage.setVisibility(View.VISIBLE);
                llGlTipsData.setVisibility(View.GONE);
                llPremiumTipsWrap.setVisibility(View.GONE);
                llSubscribeWrap.setVisibility(View.GONE);
            }
        } else {
            // Registration flag not "2": the login form shows, with tips, subscribe and premium
            // blocks hidden.
            llLoginPage.setVisibility(View.VISIBLE);
            llSignUpPage.setVisibility(View.GONE);
            llGlTipsData.setVisibility(View.GONE);
            llPremiumTipsWrap.setVisibility(View.GONE);
            llSubscribeWrap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void freeTips() {

        AlertDialog.Builder builder;
        final CustomTextView tvAdsAmount, tvBuyAds, tvCancleAds, txtGooglePay;
        builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_alert_ads_buy, null);
        builder.setView(dialogLayout);
        alertDialogBuy = builder.create();
        alertDialogBuy.show();

        tvAdsAmount = (CustomTextView) dialogLayout
                .findViewById(R.id.tvAdsAmount);

        tvBuyAds = (CustomTextView) dialogLayout
                .findViewById(R.id.tvBuyAds);

        tvCancleAds = (CustomTextView) dialogLayout
                .findViewById(R.id.tvCancleAds);

        txtGooglePay = (CustomTextView) dialogLayout
                .findViewById(R.id.txtGooglePay);

        final RichEditor tvMessageAdsTips = (RichEditor) dialogLayout
                .findViewById(R.id.tvMessageAds);

        // Input off, so the note cannot be edited.
        tvMessageAdsTips.setInputEnabled(false);

        // The plain sentence comes before the html markup in the loaded string. The style block
        // loads the italic asset font and sets 18px lines of 12px text; the empty base URL is
        // passed as given.
        tvMessageAdsTips.loadDataWithBaseURL("", " Post Payment confirmation You will Receive a Kit which is Valid for 1 Month and You Will Be able to Get Benifits on Our Telegram Channel.".concat(new StringBuilder().append("<html>").append("<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_italic_webfont.ttf');}" +
                "body {font-family: 'arial';}div,div *{line-height:18px;font-size:12px !important;}ul {list-style-position: inside;padding-left: 0;} </style>" +
                "</head>").append("<body style=\"font-family: arial\"></body></html>").toString()), "text/html", "utf-8", "");

        txtGooglePay.setVisibility(View.GONE);
        txtGooglePay.setText("payee-1@okexample");

        // Copies the payee ID text to the clipboard and confirms with a long toast.
        txtGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyGooglePay = "payee-1@okexample";
                int sdk = Build.VERSION.SDK_INT;
                // Before Honeycomb only the older android.text.ClipboardManager with setText is
                // available. Later versions use android.content.ClipboardManager with a plain-text
                // ClipData labelled Copied Text.
                if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    clipboard.setText(copyGooglePay);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", copyGooglePay);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mActivity, "Google Pay ID Copied", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Gray editor text at size 12 for the note.
        tvMessageAdsTips.setEditorFontColor(Color.parseColor("#616161"));
        tvMessageAdsTips.setEditorFontSize(12);

        // Amount text is Rs. followed by free_tips_amount; for an amount of 99 it reads Rs.99.
        tvAdsAmount.setText("Rs." + free_tips_amount);

        // Each touch installs the WebViewClient that applies the link rules below. Returning true
        // for ACTION_MOVE consumes drag moves, so the note does not scroll under a finger, while
        // down and up events still reach the view and taps on links work.
        tvMessageAdsTips.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvMessageAdsTips.setWebViewClient(new WebViewClient() {

                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Asset URLs, such as the font, load inside the view. The text null is
                        // swallowed. Any other URL opens in an outside app through ACTION_VIEW,
                        // and if that throws, for example when no app can handle it, the exception
                        // is swallowed and true is returned.
                        if (url.contains("android_asset")) {
                            return false;
                        } else if (url.equals(null) || url.equals("null") || url == null) {
                            return true;
                        } else {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                return true;
                            } catch (Exception e) {
                                return true;
                            }
                        }
                    }

                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    }

                    public void onPageFinished(WebView view, String url) {
                    }
                });
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        // Cancel only closes the price dialog; no payment state changes.
        tvCancleAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogBuy.dismiss();
            }
        });

        // Buy closes the price dialog and asks for the contact number that
        // insert_transaction_details later posts as user_contact_no.
        tvBuyAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogBuy.dismiss();
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(mActivity);

                LayoutInflater inflater = mActivity.getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_contact_number, null);
                builder.setView(dialogLayout);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                CustomTextView tvContinueNumber = (CustomTextView) dialogLayout
                        .findViewById(R.id.tvContinueNumber);

                final CustomEditText etContactNumber = (CustomEditText) dialogLayout
                        .findViewById(R.id.etContactNumber);

                // Same two checks as pin recovery: empty text, then Validation.validMobile, each
                // failure shown in an OK-only alert.
                tvContinueNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactNum = etContactNumber.getText().toString();
                        if (contactNum == null || contactNum.equals("")) {
                            AlertDialog.Builder builder_dialog = new AlertDialog.Builder(mActivity);
                            builder_dialog.setIcon(R.drawable.app_logo);
                            // Setting Dialog Message
                            builder_dialog.setMessage("Please Enter Valid Number");
                            // Setting OK Button
                            builder_dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder_dialog.create().show();
                        } else if (!Validation.validMobile(contactNum)) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                            alert.setIcon(R.drawable.app_logo);
                            alert.setMessage("Please Enter Valid Number");
                            alert.setCancelable(false);
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog2 = alert.create();
                            dialog2.show();
                        } else {
                            // Number accepted. The dialog closes, payFrom is fixed from
                            // paymentfor, and the amount goes into Constants.TXN_AMOUNT, which
                            // both the Paytm object and the transaction post read.
                            alertDialog.dismiss();
                            payFrom = paymentfor;
                            Constants.TXN_AMOUNT = free_tips_amount;

                            // PAY_FROM_PAYTM joins the stored user id and the sport with an
                            // underscore; user id 57 buying football gives 57_FOOTBALL. A code
                            // other than 2, 4 or 5 leaves the earlier value in place.
                            if (payFrom.equals("2")) {
                                Constants.PAY_FROM_PAYTM = Pref.getValue(mActivity, "pref_user_id", "") + "_" + "CRICKET";
                            } else if (payFrom.equals("4")) {
                                Constants.PAY_FROM_PAYTM = Pref.getValue(mActivity, "pref_user_id", "") + "_" + "FOOTBALL";
                            } else if (payFrom.equals("5")) {
                                Constants.PAY_FROM_PAYTM = Pref.getValue(mActivity, "pref_user_id", "") + "_" + "KABADDI";
                            }

                            // Starts the checksum request; the Paytm screen opens only from its
                            // reply.
                            generateCheckSum();
                        }
                    }
                });
            }
        });
    }

    // paytm payment
    private void generateCheckSum() {
        //creating a retrofit object.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();

        //creating the retrofit api service
        Api apiService = retrofit.create(Api.class);

        // Builds the order fields from Constants: merchant id, channel, amount, website, callback
        // URL, industry type, the current ORDERID and CUSTID, and PAY_FROM_PAYTM as the merchant
        // reference. The same object later goes to initializePaytmPayment, so the order matches
        // the fields sent for the checksum.
        final Paytm paytm = new Paytm(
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

        // Sends those fields to the checksum call declared in Api. The reply body, converted by
        // Gson, carries the checksum hash.
        Call<Checksum> call = apiService.getChecksum(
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

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // on the main thread, so the SDK screen can be started from it.
        call.enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                initializePaytmPayment(response.body().getChecksumHash(), paytm);
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {

            }
        });
    }

    private void initializePaytmPayment(String checksumHash, Paytm paytm) {


        // Production service of the Paytm SDK, so the order goes to the live gateway.
        PaytmPGService Service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        // The checksum returned by the server is placed unchanged under CHECKSUMHASH.
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        // MID is read directly from Constants.M_ID, the same value the Paytm object was built
        // with.
        paramMap.put("MID", Constants.M_ID);
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("TXN_AMOUNT", "1");
        // The amount that stays in the map is paytm.getTxnAmount(), which is Constants.TXN_AMOUNT
        // as set from free_tips_amount in the buy dialog.
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());


        // MERC_UNQ_REF carries PAY_FROM_PAYTM, the user-and-sport reference, for code 4, code 2
        // and the rest alike.
        if (payFrom.equals("4")) {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        } else if (payFrom.equals("2")) {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        } else {
            paramMap.put("MERC_UNQ_REF", paytm.getMerc_unq_ref());
        }


        //creating a paytm order object using the above parameters
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);

        //intializing the paytm service
        Service.initialize(order, null);

        //finally starting the payment transaction
        Service.startPaymentTransaction(mActivity, true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                // Ids are renewed first, so the next purchase starts with new order and customer
                // ids even if posting these details fails.
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();


                // BANKTXNID, ORDERID and BANKNAME are copied into fields for getParams of
                // insert_transaction_details. The bundle's status is not read here; the server's
                // status_code decides which result screen opens.
                txnId = inResponse.getString("BANKTXNID");
                orderId = inResponse.getString("ORDERID");
                bankName = inResponse.getString("BANKNAME");

                // Local device time of the reply, formatted for the tranasction_time field.
                df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateAndTime = df.format(Calendar.getInstance().getTime());
                insert_transaction_details();
            }

            @Override
            public void networkNotAvailable() {
                // No network during the SDK flow: only the ids are renewed, and nothing is posted.
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();


            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                // A web page load error inside the SDK also only renews the ids.
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();

            }

            @Override
            public void onBackPressedCancelTransaction() {
                // user left the payment with the back button
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();
                // Leaving with back restarts the app through AutoRestartApp, which ends this
                // process.
                AutoRestartApp();
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Constants.ORDERID = Constants.generateRandomString();
                Constants.CUSTID = Constants.generateRandomString();
                // A cancelled transaction renews the ids and restarts the app the same way.
                AutoRestartApp();
            }

        });
    }

    private void insert_transaction_details() {

        // Posts the transaction details from the payment reply. Server status_code 1 opens
        // ActivityPayResult marked success; any other number opens it marked failure, and payFrom
        // goes along in both cases. When offline, only a toast is shown and nothing is posted.
        if (WebInterface.isOnline(mActivity)) {
            AppSingletoneClass.getInstance(mActivity)
                    .getRequestQueue().start();
            // A non-cancelable progress dialog keeps the user on this screen while the record is
            // posted.
            final ProgressDialog pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage(getString(R.string.loading));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST, Const.INSERT_TRANSACTION_DETAILS,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // retrieve data from response
                                JSONObject jsonObjectId = new JSONObject(response);
                                // getInt throws JSONException when status_code is missing or not a
                                // number; the catch below then only prints the trace.
                                int status_code = jsonObjectId.getInt("status_code");
                                if (status_code == 1) {
                                    pDialog.dismiss();
                                    Intent payment_success = new Intent(mActivity, ActivityPayResult.class);
                                    payment_success.putExtra("ActivityPayResult", "success");
                                    payment_success.putExtra("payFrom", payFrom);
                                    // GL_TIPS_TEAMS_SUCCESS and GL_TIPS_TEAMS_FAILURE under
                                    // payment_done_from mark which screen and outcome started
                                    // ActivityPayResult.
                                    payment_success.putExtra("payment_done_from", "GL_TIPS_TEAMS_SUCCESS");
                                    startActivity(payment_success);

                                } else {
                                    Intent payment_failure = new Intent(mActivity, ActivityPayResult.class);
                                    payment_failure.putExtra("ActivityPayResult", "failure");
                                    payment_failure.putExtra("payment_done_from", "GL_TIPS_TEAMS_FAILURE");
                                    payment_failure.putExtra("payFrom", payFrom);
                                    startActivity(payment_failure);
                                    pDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    String err = error + "";

                    // Timeout, no connection and server errors each get their own toast; any other
                    // VolleyError only closes the dialog.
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                    params.put("device_id", Pref.getValue(mActivity, "device_id", ""));
                    // contactNum comes from the buy dialog and the bank fields from the Paytm
                    // reply. The amount is read again from Constants.TXN_AMOUNT, and payment_for
                    // is the sport code 2, 4 or 5.
                    params.put("user_contact_no", contactNum);
                    params.put("bank_transaction_id", txnId);
                    params.put("order_id", orderId);
                    params.put("bank_name", bankName);
                    params.put("payment_for", payFrom);
                    params.put("tranasction_amount", Constants.TXN_AMOUNT);
                    params.put("tranasction_time", dateAndTime);

                    return params;
                }
            };
            // 15 s timeout per attempt, with Volley's default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            //add this request into your app's request queue and we're done
            AppSingletoneClass.getInstance(mActivity).addToRequestQueue(stringRequest, "otpVerification");
        } else {
            // Offline check failed: a toast asks the user to check the connection.
            ViewUtils.showToast(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT);
        }
    }

    private void validateLogin() {
        // Checks the contact, then the pin, for null or empty, and shows the first missing one in
        // an alert. Unlike sign-up, no format or length check applies here; both filled go
        // straight to gl_user_login.
        if (EmailMobileGlLogin==null ||EmailMobileGlLogin.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("ContactNumber is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        } else if(PasswordLogin==null ||PasswordLogin.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("Pin is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        }else {
            gl_user_login();
        }
    }

    private void validationSignUp() {
        // Runs seven checks in a fixed order and stops at the first failure, each with its own
        // alert: name present, contact present, contact passes Validation.validMobile, pin
        // present, pin exactly 4 characters, confirm present, pin equals confirm. Pin 123 stops at
        // the length check; pin 1234 with confirm 1243 stops at the last.
        if (NameGlSignUp==null ||NameGlSignUp.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("UserName is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        } else if(ContactNumGlSignUp==null ||ContactNumGlSignUp.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("ContactNumber is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        }else if (!Validation.validMobile(ContactNumGlSignUp)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            alert.setMessage("Please Enter Valid ContactNumber.");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog2 = alert.create();
            dialog2.show();
        } else if(PasswordGlSignUp==null ||PasswordGlSignUp.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("Pin is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        }else if (PasswordGlSignUp.length() != 4) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            alert.setMessage("Pin Should be 4-digit.");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog2 = alert.create();
            dialog2.show();
        } else if(ConfirmPasswordGl==null ||ConfirmPasswordGl.equals("")){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("confirm Pin is required");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        } else if(!PasswordGlSignUp.equals(ConfirmPasswordGl)){
            AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
            alert.setIcon(R.drawable.app_logo);
            // Setting Dialog Message
            alert.setMessage("Pin and confirm Pin are not Match.");
            // Setting OK Button
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.create().show();
        }else{
            // A runtime exception while building or queueing the request is logged instead of
            // reaching the click handler.
            try {
                gl_user_register();
            } catch (Exception e) {
                Log.d("Exception", "" + e);
            }
        }
    }

    private void gl_user_login() {
        // Posts contact, pin, device id and stored user id to the login endpoint. A status other
        // than success shows the message as a toast. For success, code 0 shows the message only,
        // code 1 marks the user logged in and asks for a restart, and any other code also marks
        // login and shows the server's message.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        final ProgressDialog pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Const.GL_USER_LOGIN,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            pDialog.dismiss();
                            // The response bytes become a String in the platform default charset
                            // and are parsed as JSON.
                            String resultResponse = new String(response.data);
                            JSONObject result = new JSONObject(resultResponse);
                            Log.d("c", "" + result);
                            String status = result.getString("status");
                            String status_code = result.getString("status_code");
                            if (status.equals("success")) {
                                if (status_code.equals("0")) {
                                    ViewUtils.showToast(mActivity, result.getString("message"), Toast.LENGTH_SHORT);
                                } else if (status_code.equals("1")) {
                                    // Only the login flag is saved; the next page-2 selection
                                    // reads it in checkLoginSignUpAuthentication.
                                    Pref.setValue(mActivity, AppPreference.PREF_IS_LOGIN, "1");
                                    AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                    alert.setIcon(R.drawable.app_logo);
                                    alert.setMessage("Login is Sucessfully.Please Restart Your App.");
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // OK hands an intent for MainActivity to
                                            // Utils.createBackStack.
                                            Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                                        }
                                    });
                                    AlertDialog dialog2 = alert.create();
                                    dialog2.show();

                                    // Clears the contact and pin and switches to the tips area at
                                    // once, without starting the tips fetch.
                                    etEmailMobileGlLogin.setText("");
                                    etPasswordLogin.setText("");
                                    llLoginPage.setVisibility(View.GONE);
                                    llSignUpPage.setVisibility(View.GONE);
                                    llGlTipsData.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other success code is handled like code 1, but the alert
                                    // shows the server's message.
                                    Pref.setValue(mActivity, AppPreference.PREF_IS_LOGIN, "1");
                                    AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                    alert.setIcon(R.drawable.app_logo);
                                    alert.setMessage(result.getString("message"));
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                                        }
                                    });
                                    AlertDialog dialog2 = alert.create();
                                    dialog2.show();

                                    etEmailMobileGlLogin.setText("");
                                    etPasswordLogin.setText("");
                                    llLoginPage.setVisibility(View.GONE);
                                    llSignUpPage.setVisibility(View.GONE);
                                    llGlTipsData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ViewUtils.showToast(mActivity, result.getString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only close the progress dialog; no message is shown for any error
                        // kind.
                        pDialog.dismiss();
                        String err = error + "";
                        if (error instanceof TimeoutError) {

                        } else if (error instanceof NoConnectionError) {

                        } else if (error instanceof ServerError) {

                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The contact box value is sent as user_contact_no and the pin as user_password,
                // next to the stored device id and user id.
                params.put("user_contact_no", EmailMobileGlLogin);
                params.put("user_password", PasswordLogin);
                params.put("device_id", Pref.getValue(mActivity, "device_id", ""));
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                return params;
            }
        };
        // Same 15 s timeout and default retries as the other requests.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(volleyMultipartRequest, "register");
    }

    private void gl_user_register() {
        // Posts the sign-up contact and pin with the stored device and user ids. On success it
        // stores the credential flag from the reply, clears the form, shows the tips area and asks
        // for a restart; otherwise it toasts the server message.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        final ProgressDialog pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Const.GL_USER_REGISTER,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            pDialog.dismiss();
                            String resultResponse = new String(response.data);
                            JSONObject result = new JSONObject(resultResponse);
                            String status = result.getString("status");
                            if (status.equals("success")) {

                                // Defaults to empty so a reply without user_updated_data still
                                // reaches the parse step.
                                user_updated_data = "";
                                if (result.has("user_updated_data")) {
                                    user_updated_data = result.getString("user_updated_data");
                                }
                                try {
                                    // Text that is not a JSON array, including the empty default,
                                    // falls back to an empty array.
                                    mJsonArrayUserRegiDetail = new JSONArray(user_updated_data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mJsonArrayUserRegiDetail = new JSONArray();
                                }
                                // Reads element 0. With an empty array getJSONObject(0) throws
                                // JSONException, which the outer catch prints, and the form stays
                                // as it was.
                                is_crendential_created_data = mJsonArrayUserRegiDetail.getJSONObject(0).getString("is_crendential_created");

                                etPasswordGlSignUp.setText("");
                                etContactNumGlSignUp.setText("");
                                etConfirmPasswordGl.setText("");
                                etNameGlSignUp.setText("");
                                llLoginPage.setVisibility(View.GONE);
                                llSignUpPage.setVisibility(View.GONE);
                                llGlTipsData.setVisibility(View.VISIBLE);
                                // Storing the flag, for example 2, is what lets
                                // checkLoginSignUpAuthentication move past the sign-up form on the
                                // next page-2 selection.
                                Pref.setValue(mActivity, "pref_is_crendential_created", is_crendential_created_data);

                                AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
                                alert.setIcon(R.drawable.app_logo);
                                alert.setMessage("Registration is Successfully. Please Restart Your App.");
                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                                    }
                                });
                                AlertDialog dialog2 = alert.create();
                                dialog2.show();
                            } else {
                                ViewUtils.showToast(mActivity, result.getString("message"), Toast.LENGTH_SHORT);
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
                        String err = error + "";
                        if (error instanceof TimeoutError) {

                        } else if (error instanceof NoConnectionError) {

                        } else if (error instanceof ServerError) {

                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The contact and pin from the sign-up form are sent under the same keys the login
                // request uses.
                params.put("user_contact_no", ContactNumGlSignUp);
                params.put("user_password", PasswordGlSignUp);
                params.put("device_id", Pref.getValue(mActivity, "device_id", ""));
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                return params;
            }
        };
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(volleyMultipartRequest, "register");
    }

    private void getGlTeamsPhotos() {
        // Fetches tips HTML, image URLs and player statistics for ActivityMatchDetail.MATCH_ID in
        // one POST, then fills the viewer, the image grid and both tables. Each part is applied
        // only if its key is in the reply. A JSONException stops the remaining steps, leaving
        // whatever was already drawn.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        // The dialog exists only when the login flag is "1". The listeners test the same field
        // before dismissing, so it needs to keep its value until the reply arrives.
        if (isLogin.equals("1")) {
            pDialogP = new ProgressDialog(mActivity);
            pDialogP.setMessage("Loading...");
            pDialogP.setCanceledOnTouchOutside(false);
            pDialogP.setCancelable(false);
            pDialogP.show();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Const.GET_GL_TEAM_IMAGES_AND_TIPS,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isLogin.equals("1")) {
                            pDialogP.dismiss();
                        }
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String status = jObj.getString("status");

                            if (status.equals("success")) {

                                // Starts empty and stays empty when the key is missing or holds
                                // the text null.
                                grand_leauge_team_tips = "";
                                if (jObj.has("grand_leauge_team_tips")) {
                                    if (jObj.getString("grand_leauge_team_tips") != null && !jObj.getString("grand_leauge_team_tips").equals("null")) {
                                        grand_leauge_team_tips = jObj.getString("grand_leauge_team_tips");
                                    }
                                }

                                // 7 px of padding inside the viewer.
                                richGlTipsTeams.setPadding(7, 7, 7, 7);
                                // The tips HTML comes first, then a head that loads the regular
                                // asset font and sets 20px lines of 14px text.
                                richGlTipsTeams.loadDataWithBaseURL("", grand_leauge_team_tips.concat(new StringBuilder().append("<html>").append("<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}" +
                                        "body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}" +
                                        "</style>" +
                                        "</head>").append("<body style=\"font-family: arial\"></body></html>").toString()), "text/html", "utf-8", "");

                                // Long click consumed and disabled, haptic feedback off, key
                                // listener removed and input disabled, so the tips text cannot be
                                // selected or edited.
                                richGlTipsTeams.setOnLongClickListener(new View.OnLongClickListener() {

                                    @Override
                                    public boolean onLongClick(View v) {
                                        return true;
                                    }
                                });
                                richGlTipsTeams.setLongClickable(false);
                                richGlTipsTeams.setHapticFeedbackEnabled(false);
                                richGlTipsTeams.onCheckIsTextEditor();
                                richGlTipsTeams.setOnKeyListener(null);
                                richGlTipsTeams.setInputEnabled(false);

                                // Same link rules and consumed drag moves as the note in the price
                                // dialog.
                                richGlTipsTeams.setOnTouchListener(new View.OnTouchListener() {

                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        richGlTipsTeams.setWebViewClient(new WebViewClient() {

                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                                if (url.contains("android_asset")) {
                                                    return false;
                                                } else if (url.equals(null) || url.equals("null") || url == null) {
                                                    return true;
                                                } else {
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                        startActivity(intent);
                                                        return true;
                                                    } catch (Exception e) {
                                                        return true;
                                                    }
                                                }
                                            }

                                            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                            }

                                            public void onPageFinished(WebView view, String url) {
                                            }
                                        });
                                        return event.getAction() == MotionEvent.ACTION_MOVE;
                                    }
                                });

                                // When the key is missing or null the grid is left as it was. An
                                // empty array hides the grid and shows gl_images_message in its
                                // place.
                                if (jObj.has("grand_leauge_team_images") && !jObj.isNull("grand_leauge_team_images")) {
                                    jobjPic = jObj.getJSONArray("grand_leauge_team_images");
                                    if (jobjPic.length() > 0) {
                                        imageIDsPics = new String[jobjPic.length()];
                                        GRID_IMG_RECYCLE = new String[jobjPic.length()];
                                        // Each entry must have gl_image_url, image_id and
                                        // match_id, or getString throws; only gl_image_url reaches
                                        // the arrays.
                                        for (int i = 0; i < jobjPic.length(); i++) {

                                            reference = jobjPic.getJSONObject(i).getString("gl_image_url");
                                            image_id = jobjPic.getJSONObject(i).getString("image_id");
                                            match_id = jobjPic.getJSONObject(i).getString("match_id");
                                            imageIDsPics[i] = reference;
                                            GRID_IMG_RECYCLE[i] = reference;
                                        }

                                        tvGridImgTitle.setVisibility(View.VISIBLE);
                                        rvGridImgGl.setVisibility(View.VISIBLE);
                                        tvNoDataAvailableTeams.setVisibility(View.GONE);
                                        // A new adapter per reply, binding one row per URL in
                                        // imageIDsPics.
                                        GalleryAdapterGridView galleryAdapterGridView = new GalleryAdapterGridView(mActivity, imageIDsPics);
                                        rvGridImgGl.setAdapter(galleryAdapterGridView);
                                    } else {
                                        rvGridImgGl.setVisibility(View.GONE);
                                        tvGridImgTitle.setVisibility(View.GONE);
                                        tvNoDataAvailableTeams.setVisibility(View.VISIBLE);
                                        tvNoDataAvailableTeams.setText(jObj.getString("gl_images_message"));
                                    }
                                }

                                // Without player_statstics both tables and the caption are hidden.
                                if (jObj.has("player_statstics")) {
                                    // A repeated fetch refills both tables from scratch.
                                    glTeamTableArrayList1.clear();
                                    glTeamTableArrayList2.clear();
                                    // player_statstics comes as text and is parsed again into an
                                    // object.
                                    String player_statstics = jObj.getString("player_statstics");
                                    jObjStat = new JSONObject(player_statstics);

                                    // for first table
                                    team1_statistics_details = jObjStat.getString("team1_statistics_details");
                                    team2_statistics_details2 = jObjStat.getString("team2_statistics_details");
                                    JSONArray teamOppName;
                                    // Each entry of team1_statistics_details is one opponent block
                                    // with team_name, opposite_team and, optionally, players.
                                    teamOppName = jObjStat.getJSONArray("team1_statistics_details");

                                    if (teamOppName.length() > 0) {
                                        llTbl1.setVisibility(View.VISIBLE);
                                        // Each pass rewrites all three headers, so only the last
                                        // pass counts. With 2 entries the last pass has loopData
                                        // 1: headers 1 and 2 show, header 3 hides, team1 and team2
                                        // end as 1 and team3 as 2. With 4 or more entries the last
                                        // pass matches no case, so all three headers end hidden
                                        // and every flag is 2.
                                        for (int iOppName = 0; teamOppName.length() > iOppName; iOppName++) {
                                            loopData = iOppName;

                                            if (loopData == 0) {
                                                team1 = 1;
                                                tvOppTeam11.setVisibility(View.VISIBLE);
                                                tvOppTeam11.setText(teamOppName.getJSONObject(0).getString("opposite_team"));
                                            } else {
                                                team1 = 2;
                                                tvOppTeam11.setVisibility(View.GONE);
                                            }
                                            if (loopData == 1) {
                                                team2 = 1;
                                                team1 = 1;
                                                tvOppTeam11.setVisibility(View.VISIBLE);
                                                tvOppTeam11.setText(teamOppName.getJSONObject(0).getString("opposite_team"));
                                                tvOppTeam21.setVisibility(View.VISIBLE);
                                                tvOppTeam21.setText(teamOppName.getJSONObject(1).getString("opposite_team"));
                                            } else {
                                                team2 = 2;
                                                tvOppTeam21.setVisibility(View.GONE);
                                            }
                                            if (loopData == 2) {
                                                team3 = 1;
                                                team1 = 1;
                                                team2 = 1;
                                                tvOppTeam11.setVisibility(View.VISIBLE);
                                                tvOppTeam11.setText(teamOppName.getJSONObject(0).getString("opposite_team"));
                                                tvOppTeam21.setVisibility(View.VISIBLE);
                                                tvOppTeam21.setText(teamOppName.getJSONObject(1).getString("opposite_team"));
                                                tvOppTeam31.setVisibility(View.VISIBLE);
                                                tvOppTeam31.setText(teamOppName.getJSONObject(2).getString("opposite_team"));
                                            } else {
                                                tvOppTeam31.setVisibility(View.GONE);
                                                team3 = 2;
                                            }
                                        }
                                        // Table 1's title is the team_name of entry 0.
                                        tvTeamTitle1.setText(teamOppName.getJSONObject(0).getString("team_name"));

                                        JSONArray arrTbl1;

                                        // Row pass over the same blocks. Each block's players are
                                        // merged into glTeamTableArrayList1 by name; a player seen
                                        // again goes into the next slot whose runs are still null
                                        // or empty.
                                        arrTbl1 = new JSONArray(team1_statistics_details);
                                        for (int k = 0; k < arrTbl1.length(); k++) {
                                            if (arrTbl1.getJSONObject(k).has("players")) {
                                                mArrayPlayerList1 = arrTbl1.getJSONObject(k).getJSONArray("players");
                                                if (mArrayPlayerList1.length() > 0) {
                                                    llTbl1.setVisibility(View.VISIBLE);
                                                    // Each player entry must have is_played,
                                                    // player_runs, player_wkts, player_4s, player_6s,
                                                    // player_batting_position and player_name, or
                                                    // getString throws.
                                                    for (int a = 0; a < arrTbl1.getJSONObject(k).getJSONArray("players").length(); a++) {

                                                        mGlTempBean = new BeanTableGlTeam1();

                                                        if (glTeamTableArrayList1 != null) {
                                                            int UpdateDataPosition = 0;
                                                            boolean isPlayerAlreadyExists = false;
                                                            // Linear search by exact player_name. There is no
                                                            // break, so the last match wins; as long as names in
                                                            // the list are distinct, that is the single match.
                                                            for (int b = 0; b < glTeamTableArrayList1.size(); b++) {
                                                                if (glTeamTableArrayList1.get(b).getPlayer_name_1().equals(mArrayPlayerList1.getJSONObject(a).getString("player_name"))) {
                                                                    UpdateDataPosition = b;
                                                                    isPlayerAlreadyExists = true;
                                                                }
                                                            }

                                                            // Slot for a known player: slot 1 if its runs are
                                                            // null or empty, else slot 2 if its runs are null or
                                                            // empty, else slot 3. New rows get a non-empty
                                                            // slot-1 runs value, so a player in blocks 0, 1 and
                                                            // 2 fills slots 1, 2 and 3 in turn; a fourth
                                                            // appearance overwrites slot 3.
                                                            if (isPlayerAlreadyExists) {

                                                                if (glTeamTableArrayList1.get(UpdateDataPosition).getPlayer_runs_1() == null || glTeamTableArrayList1.get(UpdateDataPosition).getPlayer_runs_1().equals("")) {
                                                                    glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_is_played_1(mArrayPlayerList1.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                    isPlayed = mArrayPlayerList1.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList1.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList1.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList1.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList1.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList1.getJSONObject(a).getString("player_batting_position");

                                                                    // is_played of 0 puts a dash in every stat of the
                                                                    // slot.
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_1("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_1("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_1("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_1("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_1("-");
                                                                        mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                        // Empty text and the text null both become a dash;
                                                                        // org.json getString returns the text null for a
                                                                        // JSON null value.
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_1("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_1(player_runs);
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_1("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_1(player_wkts);
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_1("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_1(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_1("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_1(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_1("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_1(player_batting_position);
                                                                        }
                                                                    }
                                                                } else if (glTeamTableArrayList1.get(UpdateDataPosition).getPlayer_runs_2() == null || glTeamTableArrayList1.get(UpdateDataPosition).getPlayer_runs_2().equals("")) {
                                                                    glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_is_played_2(mArrayPlayerList1.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                    isPlayed = mArrayPlayerList1.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList1.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList1.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList1.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList1.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList1.getJSONObject(a).getString("player_batting_position");
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_2("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_2("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_2("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_2("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_2("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_name_2(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_name_2(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_2(mArrayPlayerList1.getJSONObject(a).getString("player_runs"));
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_2(mArrayPlayerList1.getJSONObject(a).getString("player_wkts"));
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_2(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_2(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_2(player_batting_position);
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Slot-3 path, reached once slots 1 and 2 both hold
                                                                    // runs; later visits keep overwriting this slot.
                                                                    glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_is_played_3(mArrayPlayerList1.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;

                                                                    isPlayed = mArrayPlayerList1.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList1.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList1.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList1.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList1.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList1.getJSONObject(a).getString("player_batting_position");
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_3("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_3("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_3("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_3("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_3("-");
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_name_3(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_name_3(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_3("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_runs_3(player_runs);
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_3("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_wkts_3(player_wkts);
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_3("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_4s_3(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_3("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_6s_3(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_3("-");
                                                                        } else {
                                                                            glTeamTableArrayList1.get(UpdateDataPosition).setPlayer_batting_position_3(player_batting_position);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // New player: the fresh bean takes slot-1 stats and
                                                                // is added at the end of the list, so rows keep
                                                                // first-seen order.
                                                                mGlTempBean.setPlayer_is_played_1(mArrayPlayerList1.getJSONObject(a).getString("is_played"));
                                                                String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                isPlayed = mArrayPlayerList1.getJSONObject(a).getString("is_played");
                                                                player_runs = mArrayPlayerList1.getJSONObject(a).getString("player_runs");
                                                                player_wkts = mArrayPlayerList1.getJSONObject(a).getString("player_wkts");
                                                                player_4s = mArrayPlayerList1.getJSONObject(a).getString("player_4s");
                                                                player_6s = mArrayPlayerList1.getJSONObject(a).getString("player_6s");
                                                                player_batting_position = mArrayPlayerList1.getJSONObject(a).getString("player_batting_position");
                                                                // Here an unplayed new player gets dashes for runs
                                                                // and wickets but empty text for 4s, 6s and batting
                                                                // position.
                                                                if (isPlayed.equals("0")) {
                                                                    mGlTempBean.setPlayer_runs_1("-");
                                                                    mGlTempBean.setPlayer_wkts_1("-");
                                                                    mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                    mGlTempBean.setPlayer_4s_1("");
                                                                    mGlTempBean.setPlayer_6s_1("");
                                                                    mGlTempBean.setPlayer_batting_position_1("");
                                                                } else {
                                                                    mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                    if (player_runs.equals("")) {
                                                                        mGlTempBean.setPlayer_runs_1("-");
                                                                    } else {
                                                                        mGlTempBean.setPlayer_runs_1(mArrayPlayerList1.getJSONObject(a).getString("player_runs"));
                                                                    }
                                                                    if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                        mGlTempBean.setPlayer_wkts_1("-");
                                                                    } else {
                                                                        mGlTempBean.setPlayer_wkts_1(mArrayPlayerList1.getJSONObject(a).getString("player_wkts"));
                                                                    }
                                                                    if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                        mGlTempBean.setPlayer_4s_1("-");
                                                                    } else {
                                                                        mGlTempBean.setPlayer_4s_1(player_4s);
                                                                    }
                                                                    if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                        mGlTempBean.setPlayer_6s_1("-");
                                                                    } else {
                                                                        mGlTempBean.setPlayer_6s_1(player_6s);
                                                                    }
                                                                    if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                        mGlTempBean.setPlayer_batting_position_1("-");
                                                                    } else {
                                                                        mGlTempBean.setPlayer_batting_position_1(player_batting_position);
                                                                    }
                                                                }

                                                                // Row appended after its slot-1 values are set.
                                                                glTeamTableArrayList1.add(mGlTempBean);
                                                            }


                                                        } else {
                                                            mGlTempBean.setPlayer_is_played_1(mArrayPlayerList1.getJSONObject(a).getString("is_played"));
                                                            String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                            isPlayed = mArrayPlayerList1.getJSONObject(a).getString("is_played");
                                                            player_runs = mArrayPlayerList1.getJSONObject(a).getString("player_runs");
                                                            player_wkts = mArrayPlayerList1.getJSONObject(a).getString("player_wkts");
                                                            player_4s = mArrayPlayerList1.getJSONObject(a).getString("player_4s");
                                                            player_6s = mArrayPlayerList1.getJSONObject(a).getString("player_6s");
                                                            player_batting_position = mArrayPlayerList1.getJSONObject(a).getString("player_batting_position");
                                                            if (isPlayed.equals("0")) {
                                                                mGlTempBean.setPlayer_runs_1("-");
                                                                mGlTempBean.setPlayer_wkts_1("-");
                                                                mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                mGlTempBean.setPlayer_4s_1("-");
                                                                mGlTempBean.setPlayer_6s_1("-");
                                                                mGlTempBean.setPlayer_batting_position_1("-");
                                                            } else {
                                                                mGlTempBean.setPlayer_name_1(mArrayPlayerList1.getJSONObject(a).getString("player_name"));
                                                                if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                    mGlTempBean.setPlayer_runs_1("-");
                                                                } else {
                                                                    mGlTempBean.setPlayer_runs_1(mArrayPlayerList1.getJSONObject(a).getString("player_runs"));
                                                                }
                                                                if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                    mGlTempBean.setPlayer_wkts_1("-");
                                                                } else {
                                                                    mGlTempBean.setPlayer_wkts_1(mArrayPlayerList1.getJSONObject(a).getString("player_wkts"));
                                                                }
                                                                if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                    mGlTempBean.setPlayer_4s_1("-");
                                                                } else {
                                                                    mGlTempBean.setPlayer_4s_1(player_4s);
                                                                }
                                                                if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                    mGlTempBean.setPlayer_6s_1("-");
                                                                } else {
                                                                    mGlTempBean.setPlayer_6s_1(player_6s);
                                                                }
                                                                if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                    mGlTempBean.setPlayer_batting_position_1("-");
                                                                } else {
                                                                    mGlTempBean.setPlayer_batting_position_1(player_batting_position);
                                                                }
                                                            }

                                                            glTeamTableArrayList1.add(mGlTempBean);
                                                        }
                                                    }
                                                } else {
                                                    // Block has a players key but an empty array: table
                                                    // 1 is hidden.
                                                    llTbl1.setVisibility(View.GONE);
                                                }

                                                // Caption shows when the current block has players;
                                                // the last block with a players key decides.
                                                if (mArrayPlayerList1.length() > 0) {
                                                    tvTbCaption.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvTbCaption.setVisibility(View.GONE);
                                                }

                                            } else {
                                                // A block without a players key also hides table 1.
                                                llTbl1.setVisibility(View.GONE);
                                            }
                                        }
                                        // A fresh adapter over the rebuilt list replaces any
                                        // earlier one on the table.
                                        mGlAdapter = new AdapterTableGlTeam1(glTeamTableArrayList1, mActivity);
                                        rvPlyerTableList.setAdapter(mGlAdapter);
                                        mGlAdapter.notifyDataSetChanged();
                                    } else {
                                        llTbl1.setVisibility(View.GONE);
                                    }


                                    //table 2 data
                                    //for second table

                                    JSONArray arrTbl2;

                                    // Table 2 follows the same steps using
                                    // team2_statistics_details, the _2 setters,
                                    // glTeamTableArrayList2 and its own headers and title.
                                    arrTbl2 = new JSONArray(team2_statistics_details2);
                                    JSONArray teamOppName2;
                                    teamOppName2 = jObjStat.getJSONArray("team2_statistics_details");
                                    if (teamOppName2.length() > 0) {
                                        llTbl2.setVisibility(View.VISIBLE);
                                        // Table 2's header flags end as table 1's do for the same
                                        // count; one entry leaves team1_2 at 1 and team2_2 and
                                        // team3_2 at 2.
                                        for (int iOppName = 0; teamOppName2.length() > iOppName; iOppName++) {
                                            loopData2 = iOppName;

                                            if (loopData2 == 0) {
                                                team1_2 = 1;
                                                tvOppTeam12.setVisibility(View.VISIBLE);
                                                tvOppTeam12.setText(teamOppName2.getJSONObject(0).getString("opposite_team"));
                                            } else {
                                                team1_2 = 2;
                                                tvOppTeam12.setVisibility(View.GONE);
                                            }
                                            if (loopData2 == 1) {
                                                team2_2 = 1;
                                                team1_2 = 1;
                                                tvOppTeam12.setVisibility(View.VISIBLE);
                                                tvOppTeam12.setText(teamOppName2.getJSONObject(0).getString("opposite_team"));
                                                tvOppTeam22.setVisibility(View.VISIBLE);
                                                tvOppTeam22.setText(teamOppName2.getJSONObject(1).getString("opposite_team"));
                                            } else {
                                                team2_2 = 2;
                                                tvOppTeam22.setVisibility(View.GONE);
                                            }
                                            if (loopData2 == 2) {
                                                team3_2 = 1;
                                                team2_2 = 1;
                                                team1_2 = 1;
                                                tvOppTeam12.setVisibility(View.VISIBLE);
                                                tvOppTeam12.setText(teamOppName2.getJSONObject(0).getString("opposite_team"));
                                                tvOppTeam22.setVisibility(View.VISIBLE);
                                                tvOppTeam22.setText(teamOppName2.getJSONObject(1).getString("opposite_team"));
                                                tvOppTeam32.setVisibility(View.VISIBLE);
                                                tvOppTeam32.setText(teamOppName2.getJSONObject(2).getString("opposite_team"));
                                            } else {
                                                tvOppTeam32.setVisibility(View.GONE);
                                                team3_2 = 2;
                                            }
                                        }
                                        // Table 2's title is the team_name of its entry 0.
                                        tvTblTeamTitle2.setText(teamOppName2.getJSONObject(0).getString("team_name"));

                                        for (int k2 = 0; k2 < arrTbl2.length(); k2++) {
                                            if (arrTbl2.getJSONObject(k2).has("players")) {
                                                mArrayPlayerList2 = arrTbl2.getJSONObject(k2).getJSONArray("players");
                                                if (mArrayPlayerList2.length() > 0) {
                                                    // mArrayPlayerList2 is read again from the same
                                                    // block on each pass; it is the same array the
                                                    // length test used.
                                                    for (int a = 0; a < arrTbl2.getJSONObject(k2).getJSONArray("players").length(); a++) {
                                                        mArrayPlayerList2 = arrTbl2.getJSONObject(k2).getJSONArray("players");
                                                        mGlTempBean2 = new BeanTableGlTeam2();
                                                        if (mArrayPlayerList2 != null) {
                                                            int UpdateDataPosition2 = 0;
                                                            boolean isPlayerAlreadyExists = false;

                                                            // The lookup covers only table 2's list, so the same
                                                            // name can have a row in each table.
                                                            for (int d = 0; d < glTeamTableArrayList2.size(); d++) {
                                                                if (glTeamTableArrayList2.get(d).getPlayer_name_1_2().equals(mArrayPlayerList2.getJSONObject(a).getString("player_name"))) {
                                                                    UpdateDataPosition2 = d;
                                                                    isPlayerAlreadyExists = true;
                                                                }
                                                            }

                                                            if (isPlayerAlreadyExists) {
                                                                // Slot choice as in table 1, using the _1_2, _2_2
                                                                // and _3_2 fields of the matched row.
                                                                if (glTeamTableArrayList2.get(UpdateDataPosition2).getPlayer_runs_1_2() == null || glTeamTableArrayList2.get(UpdateDataPosition2).getPlayer_runs_1_2().equals("")) {
                                                                    glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_is_played_1_2(mArrayPlayerList2.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                    isPlayed = mArrayPlayerList2.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList2.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList2.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList2.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList2.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList2.getJSONObject(a).getString("player_batting_position");
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_1_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_1_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_1_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_1_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_1_2("-");
                                                                        mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_1_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_1_2(player_runs);
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_1_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_1_2(player_wkts);
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_1_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_1_2(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_1_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_1_2(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_1_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_1_2(player_batting_position);
                                                                        }
                                                                    }
                                                                } else if (glTeamTableArrayList2.get(UpdateDataPosition2).getPlayer_runs_2_2() == null || glTeamTableArrayList2.get(UpdateDataPosition2).getPlayer_runs_2_2().equals("")) {
                                                                    glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_is_played_2_2(mArrayPlayerList2.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                    isPlayed = mArrayPlayerList2.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList2.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList2.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList2.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList2.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList2.getJSONObject(a).getString("player_batting_position");
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_2_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_2_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_2_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_2_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_2_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_name_2_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_name_2_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_2_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_2_2(mArrayPlayerList2.getJSONObject(a).getString("player_runs"));
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_2_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_2_2(mArrayPlayerList2.getJSONObject(a).getString("player_wkts"));
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_2_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_2_2(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_2_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_2_2(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_2_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_2_2(player_batting_position);
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Third and later appearances of a table-2 player
                                                                    // write slot 3.
                                                                    glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_is_played_3_2(mArrayPlayerList2.getJSONObject(a).getString("is_played"));
                                                                    String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                    isPlayed = mArrayPlayerList2.getJSONObject(a).getString("is_played");
                                                                    player_runs = mArrayPlayerList2.getJSONObject(a).getString("player_runs");
                                                                    player_wkts = mArrayPlayerList2.getJSONObject(a).getString("player_wkts");
                                                                    player_4s = mArrayPlayerList2.getJSONObject(a).getString("player_4s");
                                                                    player_6s = mArrayPlayerList2.getJSONObject(a).getString("player_6s");
                                                                    player_batting_position = mArrayPlayerList2.getJSONObject(a).getString("player_batting_position");
                                                                    if (isPlayed.equals("0")) {
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_3_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_3_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_3_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_3_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_3_2("-");
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_name_3_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                    } else {
                                                                        glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_name_3_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                        if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_3_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_runs_3_2(mArrayPlayerList2.getJSONObject(a).getString("player_runs"));
                                                                        }
                                                                        if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_3_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_wkts_3_2(mArrayPlayerList2.getJSONObject(a).getString("player_wkts"));
                                                                        }
                                                                        if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_3_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_4s_3_2(player_4s);
                                                                        }
                                                                        if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_3_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_6s_3_2(player_6s);
                                                                        }
                                                                        if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_3_2("-");
                                                                        } else {
                                                                            glTeamTableArrayList2.get(UpdateDataPosition2).setPlayer_batting_position_3_2(player_batting_position);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // New table-2 player: an unplayed one gets dashes in
                                                                // all five stats.
                                                                mGlTempBean2.setPlayer_is_played_1_2(mArrayPlayerList2.getJSONObject(a).getString("is_played"));
                                                                String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                                isPlayed = mArrayPlayerList2.getJSONObject(a).getString("is_played");
                                                                player_runs = mArrayPlayerList2.getJSONObject(a).getString("player_runs");
                                                                player_wkts = mArrayPlayerList2.getJSONObject(a).getString("player_wkts");
                                                                player_4s = mArrayPlayerList2.getJSONObject(a).getString("player_4s");
                                                                player_6s = mArrayPlayerList2.getJSONObject(a).getString("player_6s");
                                                                player_batting_position = mArrayPlayerList2.getJSONObject(a).getString("player_batting_position");
                                                                if (isPlayed.equals("0")) {
                                                                    mGlTempBean2.setPlayer_runs_1_2("-");
                                                                    mGlTempBean2.setPlayer_wkts_1_2("-");
                                                                    mGlTempBean2.setPlayer_4s_1_2("-");
                                                                    mGlTempBean2.setPlayer_6s_1_2("-");
                                                                    mGlTempBean2.setPlayer_batting_position_1_2("-");
                                                                    mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                } else {
                                                                    mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                    if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                        mGlTempBean2.setPlayer_runs_1_2("-");
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_runs_1_2(player_runs);
                                                                    }
                                                                    if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                        mGlTempBean2.setPlayer_wkts_1_2("-");
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_wkts_1_2(player_wkts);
                                                                    }
                                                                    if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                        mGlTempBean2.setPlayer_4s_1_2("-");
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_4s_1_2(player_4s);
                                                                    }
                                                                    if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                        mGlTempBean2.setPlayer_6s_1_2("-");
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_6s_1_2(player_6s);
                                                                    }
                                                                    if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                        mGlTempBean2.setPlayer_batting_position_1_2("-");
                                                                    } else {
                                                                        mGlTempBean2.setPlayer_batting_position_1_2(player_batting_position);
                                                                    }
                                                                }

                                                                // Row appended to table 2's list in first-seen
                                                                // order.
                                                                glTeamTableArrayList2.add(mGlTempBean2);
                                                            }
                                                        } else {
                                                            mGlTempBean2.setPlayer_is_played_1_2(mArrayPlayerList2.getJSONObject(a).getString("is_played"));
                                                            String isPlayed, player_runs, player_wkts, player_4s, player_6s, player_batting_position;
                                                            isPlayed = mArrayPlayerList2.getJSONObject(a).getString("is_played");
                                                            player_runs = mArrayPlayerList2.getJSONObject(a).getString("player_runs");
                                                            player_wkts = mArrayPlayerList2.getJSONObject(a).getString("player_wkts");
                                                            player_4s = mArrayPlayerList2.getJSONObject(a).getString("player_4s");
                                                            player_6s = mArrayPlayerList2.getJSONObject(a).getString("player_6s");
                                                            player_batting_position = mArrayPlayerList2.getJSONObject(a).getString("player_batting_position");
                                                            if (isPlayed.equals("0")) {
                                                                mGlTempBean2.setPlayer_runs_1_2("-");
                                                                mGlTempBean2.setPlayer_wkts_1_2("-");
                                                                mGlTempBean2.setPlayer_4s_1_2("-");
                                                                mGlTempBean2.setPlayer_6s_1_2("-");
                                                                mGlTempBean2.setPlayer_batting_position_1_2("-");
                                                                mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                            } else {
                                                                mGlTempBean2.setPlayer_name_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_name"));
                                                                if (player_runs.equals("") || player_runs.equals(null) || player_runs.equals("null") || player_runs == null) {
                                                                    mGlTempBean2.setPlayer_runs_1_2("-");
                                                                } else {
                                                                    mGlTempBean2.setPlayer_runs_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_runs"));
                                                                }
                                                                if (player_wkts.equals("") || player_wkts.equals(null) || player_wkts.equals("null") || player_wkts == null) {
                                                                    mGlTempBean2.setPlayer_wkts_1_2("-");
                                                                } else {
                                                                    mGlTempBean2.setPlayer_wkts_1_2(mArrayPlayerList2.getJSONObject(a).getString("player_wkts"));
                                                                }
                                                                if (player_4s.equals("") || player_4s.equals(null) || player_4s.equals("null") || player_4s == null) {
                                                                    mGlTempBean2.setPlayer_4s_1_2("-");
                                                                } else {
                                                                    mGlTempBean2.setPlayer_4s_1_2(player_4s);
                                                                }
                                                                if (player_6s.equals("") || player_6s.equals(null) || player_6s.equals("null") || player_6s == null) {
                                                                    mGlTempBean2.setPlayer_6s_1_2("-");
                                                                } else {
                                                                    mGlTempBean2.setPlayer_6s_1_2(player_6s);
                                                                }
                                                                if (player_batting_position.equals("") || player_batting_position.equals(null) || player_batting_position.equals("null") || player_batting_position == null) {
                                                                    mGlTempBean2.setPlayer_batting_position_1_2("-");
                                                                } else {
                                                                    mGlTempBean2.setPlayer_batting_position_1_2(player_batting_position);
                                                                }
                                                            }

                                                            glTeamTableArrayList2.add(mGlTempBean2);
                                                        }

                                                    }

                                                } else {
                                                    // Empty players array in table 2 hides table 2.
                                                    llTbl2.setVisibility(View.GONE);
                                                }

                                                // Table 2 writes the shared caption last, so its
                                                // blocks decide whether the caption shows.
                                                if (mArrayPlayerList2.length() > 0) {
                                                    tvTbCaption.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvTbCaption.setVisibility(View.GONE);
                                                }

                                            } else {
                                                llTbl2.setVisibility(View.GONE);
                                            }
                                        }

                                        // Adapter for table 2 over its rebuilt list.
                                        mGlAdapter2 = new AdapterTableGlTeam2(glTeamTableArrayList2, mActivity);
                                        rvPlyerTableListTeam2.setAdapter(mGlAdapter2);

                                        mGlAdapter2.notifyDataSetChanged();
                                    } else {
                                        llTbl2.setVisibility(View.GONE);
                                    }

                                } else {
                                    llTbl1.setVisibility(View.GONE);
                                    llTbl2.setVisibility(View.GONE);
                                    tvTbCaption.setVisibility(View.GONE);
                                }
                            } else {
                                // A status other than success only closes the dialog; the views
                                // keep their previous content.
                                if (isLogin.equals("1")) {
                                    pDialogP.dismiss();
                                }
                            }
                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors close the dialog and leave every view unchanged.
                        if (isLogin.equals("1")) {
                            pDialogP.dismiss();
                        }
                        String err = error + "";

                        if (error instanceof TimeoutError) {
                        } else if (error instanceof NoConnectionError) {

                        } else if (error instanceof ServerError) {

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //POST parameters
                Map<String, String> params = new HashMap<>();
                // MATCH_ID is read when Volley builds the body, so the match current at send time
                // is used.
                params.put("match_id", ActivityMatchDetail.MATCH_ID);
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                params.put("device_id", Pref.getValue(mActivity, "device_id", ""));

                return params;
            }
        };
        // 15 s timeout with default retries, queued under the tag home_description.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(stringRequest, "home_description");
    }

    private void forgot_gl_login_pin() {
        // Posts the stored user id and the entered contact to the pin-recovery endpoint. The
        // reply's message field is shown in tvMsgDisplay whatever its status; errors only close
        // the progress dialog.
        AppSingletoneClass.getInstance(mActivity).getRequestQueue().start();
        final ProgressDialog pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, Const.FORGOT_GL_LOGIN_PIN,
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            pDialog.dismiss();
                            String resultResponse = new String(response.data);
                            JSONObject result = new JSONObject(resultResponse);
                            String message = result.getString("message");
                            // The message stays visible until the user switches forms or page 2 is
                            // selected again.
                            tvMsgDisplay.setVisibility(View.VISIBLE);
                            tvMsgDisplay.setText(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        String err = error + "";
                        if (error instanceof TimeoutError) {

                        } else if (error instanceof NoConnectionError) {

                        } else if (error instanceof ServerError) {

                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", Pref.getValue(mActivity, "pref_user_id", ""));
                params.put("user_contact_no", contactNumForgot);
                return params;
            }
        };
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppSingletoneClass.getInstance(mActivity).addToRequestQueue(volleyMultipartRequest, "register");
    }

    /**
     * Inner, non-static adapter that binds one image row per URL. Being inner, it uses the
     * fragment's mActivity for Picasso and keeps a reference to the fragment.
     */
    public class GalleryAdapterGridView extends RecyclerView.Adapter<GalleryAdapterGridView.ViewHolder> {

        private Context mContext;
        private final String[] imageIDsPics;

        private LayoutInflater inflater;


        public GalleryAdapterGridView(Context context, String[] imageIDsPics) {
            this.mContext = context;
            // Keeps the caller's array as given; getGlTeamsPhotos makes a new array per reply.
            this.imageIDsPics = imageIDsPics;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Rows inflate gl_tips_teams_img_grid_ with the parent for layout params, without
            // attaching to it; RecyclerView attaches them.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.gl_tips_teams_img_grid_, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {

            // Stores the position as the image's tag.
            viewHolder.imgGlTeam.setTag(i);
            // Loads the URL, showing dummy_image while loading and on failure. Picasso cancels an
            // earlier load into the same recycled ImageView, so a reused row does not get a stale
            // image.
            Picasso.with(mActivity).load(imageIDsPics[i]).placeholder(R.drawable.dummy_image).error(R.drawable.dummy_image).into(viewHolder.imgGlTeam);
        }

        @Override
        public long getItemId(int position) {
            // Item id equals the position.
            return position;
        }

        @Override
        public int getItemCount() {
            // Row count equals the number of URLs.
            return imageIDsPics.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgGlTeam;

            public ViewHolder(View itemView) {
                super(itemView);
                // Finds the row's single ImageView once, when the holder is created.
                imgGlTeam = (ImageView) itemView.findViewById(R.id.imgGlTeam);

            }
        }
    }


}
