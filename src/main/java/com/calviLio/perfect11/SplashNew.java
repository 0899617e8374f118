/*
 * Stores the current Firebase Instance ID token under PREF_DEVICE_TOKEN, reads it back, and then
 * opens MainActivity with AppConstants.BACK_FIXTURE_FROM_MATCH set to "Splash".
 */
package com.calviLio.perfect11;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;

public class SplashNew extends AppCompatActivity {
    private SplashNew mActivity;
    private String token, token1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = SplashNew.this;

        // getToken returns null when no token has been generated yet, so that null is what gets
        // stored.
        token = FirebaseInstanceId.getInstance().getToken();
        Pref.setValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, token);
        token1 = Pref.getValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, "");

        AppConstants.BACK_FIXTURE_FROM_MATCH = "Splash";
        startActivity(new Intent(SplashNew.this, MainActivity.class));

    }
}
