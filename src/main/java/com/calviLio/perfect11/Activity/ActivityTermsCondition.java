/*
 * Shows the terms and conditions as read-only HTML in a RichEditor. The text comes from the
 * PREF_TERMS_AND_CONDITION value that the settings screen cached. Long-press, key input and
 * editing are disabled; drags are swallowed, and link taps open outside the app. Leaving by either
 * the toolbar arrow or the back button sets AppConstants.BACK_FIXTURE_FROM to "moreDetails" before
 * finishing.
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

public class ActivityTermsCondition extends BaseActivity {

    private ActivityTermsCondition mActivity;

    /**
     * Filled from the intent extra when one is present; the content that is displayed comes from
     * Pref.
     */
    private String terms_and_condition;

    private RichEditor tvtc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc);
        mActivity = this;
        initActionBar();
        ui_termsCondition();
    }

    private void ui_termsCondition() {
        tvtc = (RichEditor) findViewById(R.id.tvtc);
        data_termsCondition();
    }

    private void data_termsCondition() {


        // Extras may be null when the screen is opened without any, as the settings screen does.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            terms_and_condition = extras.getString("terms_and_condition");
        }
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("Terms And Conditions");
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same flag as onBackPressed, so both ways out leave it at "moreDetails".
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });
        try {
            String text = Pref.getValue(mActivity, "PREF_TERMS_AND_CONDITION", "");
            // The stored markup is followed by an HTML document whose style block loads a font
            // from the app's assets and fixes div text at 14px with a 20px line height.
            text += new StringBuilder().append("<html>").append("<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>").append("<body style=\"font-family: arial\"></body></html>").toString();
            // An empty base URL is passed, so the view loads the string itself.
            tvtc.loadDataWithBaseURL("", text, "text/html", "utf-8", "");
        } catch (Exception e) {
        }
        tvtc.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Consuming the long click prevents the selection menu.
                return true;
            }
        });
        tvtc.setLongClickable(false);
        tvtc.setHapticFeedbackEnabled(false);
        tvtc.onCheckIsTextEditor();
        tvtc.setOnKeyListener(null);
        // Combined with the long-click and key settings above, this leaves the content view-only.
        tvtc.setInputEnabled(false);
        tvtc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new WebViewClient is installed on every touch event, before any link a tap
                // might trigger is handled.
                tvtc.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }
                    public void onPageFinished(WebView view, String url) {
                    }
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Asset URLs are left to load inside the view.
                        if (url.contains("android_asset")) {
                            return false;
                        }
                        if (!url.equals(null) && !url.equals("null") && url != null) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                        // Returning true keeps external URLs from loading inside the view, even
                        // when no app could open them.
                        return true;
                    }
                });
                // Drags are consumed, while down and up pass through so link taps still reach the
                // page.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Marks where the user came from for whichever screen resumes next.
        AppConstants.BACK_FIXTURE_FROM = "moreDetails";
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
