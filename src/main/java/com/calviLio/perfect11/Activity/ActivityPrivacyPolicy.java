/*
 * Shows the privacy policy text stored in preferences inside a RichEditor, locked so it reads like
 * a page rather than an editor. onCreate plays a slide transition and sets up the action bar.
 * ui_PrivacyPolicy finds the editor, then data_privacyPolicy loads the HTML and disables editing,
 * long-press and dragging. Leaving by the header icon or the back key sets the shared static
 * AppConstants.BACK_FIXTURE_FROM to "moreDetails" before finishing.
 */
package com.calviLio.perfect11.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;

import jp.wasabeef.richeditor.RichEditor;

public class ActivityPrivacyPolicy extends BaseActivity {

    private ActivityPrivacyPolicy mActivity;
    private RichEditor tvPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Replaces the default animation for the transition into this screen.
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_out_from_right_to_left);
        mActivity = this;
        initActionBar();
        ui_PrivacyPolicy();
    }

    /******************************* initialize the design ****************************************/
    private void ui_PrivacyPolicy() {
        tvPrivacyPolicy = (RichEditor) findViewById(R.id.tvPrivacyPolicy);
        data_privacyPolicy();
    }

    /******************************* work on design ****************************************/
    private void data_privacyPolicy() {
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("Privacy Policy");
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });

        try {
            // The policy HTML comes from preferences under PREF_PRIVACY_POLICY; with nothing
            // stored, only the appended style block below is loaded.
            String PRIVACY_POLICY = Pref.getValue(mActivity, "PREF_PRIVACY_POLICY", "");
            // Maps the family name used by body to a bundled asset font and fixes line height and
            // font size for div content; this block is appended after the stored policy text.
            String text = "<html>"
                    + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                    + "<body style=\"font-family: arial\"></body></html>";
            String text1 = PRIVACY_POLICY + text;
            // Any exception while building or loading the page is ignored, leaving the editor
            // without this content while the rest of the setup still runs.
            tvPrivacyPolicy.loadDataWithBaseURL("", text1, "text/html", "utf-8", "");

        } catch (Exception e) {
        }

        // Consuming long clicks and turning off haptic feedback keeps the text-selection popup and
        // its vibration from appearing.
        tvPrivacyPolicy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        tvPrivacyPolicy.setLongClickable(false);
        tvPrivacyPolicy.setHapticFeedbackEnabled(false);
        tvPrivacyPolicy.onCheckIsTextEditor();
        tvPrivacyPolicy.setOnKeyListener(null);

        // Turns off typed input so the policy is read-only.
        tvPrivacyPolicy.setInputEnabled(false);
        // A fresh WebViewClient is created and set on every touch event, so this link handling is
        // installed once the user first touches the view.
        tvPrivacyPolicy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tvPrivacyPolicy.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Asset URLs load in place; any other URL is handed to an ACTION_VIEW
                        // intent, failures such as no app to handle it are ignored, and returning
                        // true keeps the WebView from navigating.
                        if (url.contains("android_asset")) return false;
                        else if (!url.equals(null) && !url.equals("null") && url != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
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
                // Consuming ACTION_MOVE stops finger drags from scrolling the view; taps and other
                // actions return false and reach the view normally.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Skips super so that finish runs only after the flag is set.
        AppConstants.BACK_FIXTURE_FROM = "moreDetails";
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
