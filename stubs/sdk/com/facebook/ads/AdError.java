// Stand-in for the Audience Network ads SDK (ad service): why an ad failed.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
