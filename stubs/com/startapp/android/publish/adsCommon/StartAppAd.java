/*
 * showAd does nothing here; the StartApp SDK's version shows an interstitial ad.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's interstitial, which is not served here. No ad service is
 * rebuilt: showing an ad does nothing.
 */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
    }
}
