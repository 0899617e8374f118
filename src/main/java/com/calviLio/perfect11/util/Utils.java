package com.calviLio.perfect11.util;

import android.app.Activity;
import android.content.Intent;

public class Utils {

    /**
     * Starts the intent as the only screen of a fresh task and closes the current one.
     */
    public static void createBackStack(Intent intent, Activity activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
