/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members that the
 * activities call. There is no ad network, so every load fails and no ad is ever ready.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails synchronously here; the real SDK loads over the network.
     */
    public void loadAd() {
        listener.onAdLoadFailed(adUnitId, new MaxError() { });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    /** Drops the listener, so the ad no longer holds the activity that set it. */
    public void destroy() {
        listener = null;
    }
}
