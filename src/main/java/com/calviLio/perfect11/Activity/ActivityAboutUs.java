/*
 * Shows the "About Us" HTML stored in preferences under PREF_ABOUT_US in a read-only RichEditor,
 * under a header with a back arrow. onCreate inflates the layout and sets up the action bar.
 * ui_aboutUs then binds the editor, and data_aboutUs loads the content and locks input. Tapped
 * links go to other apps through an ACTION_VIEW intent, except android_asset URLs, which load in
 * place. Both ways out write "moreDetails" to the shared AppConstants.BACK_FIXTURE_FROM before
 * finishing.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;

import jp.wasabeef.richeditor.RichEditor;

public class ActivityAboutUs extends BaseActivity {
    private Activity mActivity;
    private RichEditor tvDecriptionDetail;
    private String about_us;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    private String pref_user_advertisement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_out_from_right_to_left);
        mActivity = ActivityAboutUs.this;
        // Runs before ui_aboutUs, whose data_aboutUs step goes on to use the inherited txtHeader
        // and imgLeft views.
        initActionBar();
        ui_aboutUs();
    }


    private void ui_aboutUs() {
        tvDecriptionDetail = (RichEditor) findViewById(R.id.tvDecriptionDetail);
        data_aboutUs();
    }

    private void data_aboutUs() {
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("About Us");

        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same value onBackPressed writes, so the arrow and the system back key leave
                // identical shared state.
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });


        try {
            // A missing preference yields an empty string, so the page then holds only the style
            // wrapper.
            String about_us = Pref.getValue(mActivity, "PREF_ABOUT_US", "");

            String mimeType = "text/html";
            String encoding = "utf-8";

            String ourContent = "<html>"
                    + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                    + "<body style=\"font-arial: nowayregular\"></body></html>";
            // The stored HTML is placed in front of the wrapper's opening html tag, not inside its
            // empty body; the wrapper supplies the font-face and list and line-height rules.
            ourContent = about_us + ourContent;
            tvDecriptionDetail.loadDataWithBaseURL("", ourContent, mimeType, encoding, "");

        } catch (Exception e) {

        }


        // Returning true marks every long click as handled; with setInputEnabled(false) below, the
        // editor acts as a viewer rather than an input field.
        tvDecriptionDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        tvDecriptionDetail.setLongClickable(false);
        tvDecriptionDetail.setHapticFeedbackEnabled(false);
        tvDecriptionDetail.onCheckIsTextEditor();
        tvDecriptionDetail.setOnKeyListener(null);
        tvDecriptionDetail.setInputEnabled(false);

        //Open tapped links outside the editor.
        tvDecriptionDetail.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // A fresh client is installed on each touch event, so this link handling only
                // takes effect once the user has touched the view.
                tvDecriptionDetail.setWebViewClient(new WebViewClient() {

                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Asset URLs, such as the bundled font, return false so the WebView loads
                        // them itself.
                        if(url.contains( "android_asset" )) {
                            return false;
                        } else if (url.equals(null) || url.equals("null") || url==null ) {
                            return true;

                        } else {
                            // Other URLs go to whichever app handles ACTION_VIEW. If none can, the
                            // exception is swallowed. Returning true keeps the editor on its page
                            // in both cases.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {

                            }
                            return true;
                        }
                    }

                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    public void onPageFinished(WebView view, String url) {
                    }

                });

                // Consumes only ACTION_MOVE, so drags never reach the editor, while taps and other
                // actions still do.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //finish current activity
        AppConstants.BACK_FIXTURE_FROM = "moreDetails";
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
