// Stand-in for the Audience Network ads SDK (ad service): an ad.
package com.facebook.ads;

public interface Ad {
}
