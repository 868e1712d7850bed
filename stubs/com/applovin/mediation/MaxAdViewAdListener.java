/*
 * Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members that the
 * activities call. There is no ad network, so every load fails and no ad is ever ready.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
