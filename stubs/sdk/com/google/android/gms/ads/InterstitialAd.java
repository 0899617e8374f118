// Stand-in for the Google Mobile Ads SDK (ad service): the type only.
package com.google.android.gms.ads;

public class InterstitialAd {
}
