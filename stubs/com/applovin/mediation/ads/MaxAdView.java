/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members that the
 * activities call. There is no ad network, so every load fails and no ad is ever ready.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** The banner: an empty view that fills the container it is added to. */
public class MaxAdView extends View {

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once and on the calling thread; the real SDK requests an ad.
     */
    public void loadAd() {
        listener.onAdLoadFailed(adUnitId, new MaxError() { });
    }

    /** Drops the listener, so the ad no longer holds the activity that set it. */
    public void destroy() {
        listener = null;
    }
}
