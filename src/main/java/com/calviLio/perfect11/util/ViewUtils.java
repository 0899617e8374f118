/*
 * Shows a toast with the given text; the duration should be a Toast length constant.
 */
package com.calviLio.perfect11.util;

import android.content.Context;
import android.widget.Toast;

public class ViewUtils {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
