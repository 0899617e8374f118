/*
 * Lazily creates one process-wide instance and, on first use, one started Volley queue whose disk
 * cache lives under the app's cache directory.
 */
package com.calviLio.perfect11.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue.
 */
public class AppSingletoneClass {

    private static AppSingletoneClass instance;
    private final Context context;
    private RequestQueue requestQueue;

    private AppSingletoneClass(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; the context passed on later calls is ignored.
     */
    public static synchronized AppSingletoneClass getInstance(Context context) {
        if (instance == null) {
            instance = new AppSingletoneClass(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            // A queue built by hand does nothing until it is started.
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag lets callers cancel matching requests with cancelAll.
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
