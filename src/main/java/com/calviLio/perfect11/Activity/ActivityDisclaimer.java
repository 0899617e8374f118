/*
 * Shows disclaimer HTML from preferences in a read-only RichEditor under a "Disclaimer" header
 * with a back arrow. onCreate sets up the action bar. ui_Disclaimer then reads the intent extras
 * and binds the editor, and Data_Disclaimer loads the page and disables input. Tapped links open
 * in other apps through ACTION_VIEW, except android_asset URLs. Both exits set
 * AppConstants.BACK_FIXTURE_FROM to "moreDetails" before finishing.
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

import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;

import jp.wasabeef.richeditor.RichEditor;

public class ActivityDisclaimer extends BaseActivity {

    private Activity mActivity;
    private RichEditor tvDesclaimer;
    private String disclaimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimers);
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_out_from_right_to_left);

        mActivity = ActivityDisclaimer.this;
        // Must precede ui_Disclaimer, since Data_Disclaimer uses the inherited imgLeft and
        // txtHeader views.
        initActionBar();
        ui_Disclaimer();
    }


    private void ui_Disclaimer() {

        // Extras may be absent; the disclaimer field then stays null.
        Bundle b1 = getIntent().getExtras();

        if (b1 != null) {
            disclaimer = b1.getString("disclaimer");
        }
        tvDesclaimer = (RichEditor) findViewById(R.id.tvDesclaimer);
        Data_Disclaimer();
    }

    private void Data_Disclaimer() {

        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same value onBackPressed writes, so the arrow and the back key agree.
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });


        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("Disclaimer");

        try {
            // This local shadows the field filled from the intent, so the text shown always comes
            // from PREF_DISCLAIMER, or an empty string when the key is unset.
            String disclaimer = Pref.getValue(mActivity, "PREF_DISCLAIMER", "");

            String mimeType = "text/html";
            String encoding = "utf-8";

            String ourContent = "<html>"
                    + "<head><style>@font-face {font-family: 'arial';src: url('file:///android_asset/Fonts/noway_regular_webfont.ttf');}body {font-family: 'arial';}div,div *{line-height:20px;font-size:14px !important;}ul {list-style-position: inside;padding-left: 0;}</style></head>"
                    + "<body style=\"font-family: arial\"></body></html>";
            // The stored HTML comes before the wrapper's html tag, not inside its empty body.
            ourContent = disclaimer + ourContent;
            tvDesclaimer.loadDataWithBaseURL("", ourContent, mimeType, encoding, "");

        } catch (Exception e) {

        }

        // Long clicks are reported as handled, and input is switched off below, so the text can't
        // be edited.
        tvDesclaimer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        tvDesclaimer.setLongClickable(false);
        tvDesclaimer.setHapticFeedbackEnabled(false);
        tvDesclaimer.onCheckIsTextEditor();
        tvDesclaimer.setOnKeyListener(null);
        tvDesclaimer.setInputEnabled(false);

        //Open tapped links outside the editor.
        tvDesclaimer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The client is replaced on every touch, so link routing applies only after the
                // first touch on the view.
                tvDesclaimer.setWebViewClient(new WebViewClient() {

                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Asset URLs return false and load inside the WebView.
                        if(url.contains( "android_asset" )) {
                            return false;
                        } else if (url.equals(null) || url.equals("null") || url==null ) {
                            return true;

                        } else {
                            // Any other URL is offered to external apps. If none can handle it,
                            // the exception is ignored. Returning true keeps the editor on its
                            // page either way.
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

                // Only ACTION_MOVE is consumed, which blocks drags while letting taps through.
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
