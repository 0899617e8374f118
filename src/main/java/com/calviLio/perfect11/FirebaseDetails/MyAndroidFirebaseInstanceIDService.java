/*
 * Reacts to a refreshed Firebase instance ID token. The new token is read, saved under
 * PREF_DEVICE_TOKEN through Pref, passed to sendRegistrationToServer, and then announced with a
 * broadcast whose action is "NOTIFICATION_GCM_TOKEN_FETCHED".
 */
package com.calviLio.perfect11.FirebaseDetails;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;

public class MyAndroidFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyAndroidFirebaseInstanceIDService.class.getSimpleName();
    private String refreshedToken;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
         refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Pref.setValue(this, AppPreference.PREF_DEVICE_TOKEN, refreshedToken);

        sendRegistrationToServer(refreshedToken);

        // The broadcast carries no extras, so the token itself is held only in the preference and
        // in the field.
        Intent intent = new Intent();
        intent.setAction("NOTIFICATION_GCM_TOKEN_FETCHED");
        sendBroadcast(intent);

    }

    private void sendRegistrationToServer(String token) {

    }
}
