/*
 * Shows the admin email, address and office phone number, read from preferences, in text views
 * under a "Contact Us" header with a back arrow. onCreate sets up the action bar, ui_contactUs
 * binds the views, and data_contactUS fills them. Leaving through the arrow or the back key stores
 * "moreDetails" in AppConstants.BACK_FIXTURE_FROM.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.widget.CustomTextView;

public class ActivityContactUs extends BaseActivity {

    private Activity mActivity;
    private CustomTextView tvFullEmail;
    private CustomTextView tvOfcPhoneNumber;
    private CustomTextView tvResiPhoneNumber;
    private CustomTextView tvFullResiAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_out_from_right_to_left);

        mActivity = ActivityContactUs.this;
        // Called first because data_contactUS then configures the inherited txtHeader and imgLeft
        // views.
        initActionBar();
        ui_contactUs();
    }


    private void ui_contactUs() {
        tvFullEmail = (CustomTextView) findViewById(R.id.tvFullEmail);
        tvOfcPhoneNumber = (CustomTextView) findViewById(R.id.tvOfcPhoneNumber);
        tvResiPhoneNumber = (CustomTextView) findViewById(R.id.tvResiPhoneNumber);
        tvFullResiAddress = (CustomTextView) findViewById(R.id.tvFullResiAddress);
        data_contactUS();
    }

    private void data_contactUS() {
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("Contact Us");

        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the value onBackPressed writes, so both exits leave the same shared
                // state.
                AppConstants.BACK_FIXTURE_FROM = "moreDetails";
                finish();
            }
        });
        // Each absent key falls back to an empty string and leaves that field blank. An exception
        // here silently skips the remaining setText calls.
        try {

            tvFullEmail.setText(Pref.getValue(mActivity, "PREF_ADMIN_EMAIL", ""));

            tvFullResiAddress.setText(Pref.getValue(mActivity, "PREF_ADMIN_ADDRESS", ""));

            // PREF_ADMIN_CONTACT_NO feeds the office phone field.
            tvOfcPhoneNumber.setText(Pref.getValue(mActivity, "PREF_ADMIN_CONTACT_NO", ""));

        } catch (Exception e) {

        }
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
