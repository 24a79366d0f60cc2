// Stand-in for the ad service's SDK, which is not served here: the ad callbacks.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
