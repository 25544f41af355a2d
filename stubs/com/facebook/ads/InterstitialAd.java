// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private AdLoadConfig<InterstitialAdListener> config;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public AdLoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        this.config = config;
        config.load(context, this);
    }

    /** Shows nothing: it only tells the listener that the ad is displayed. */
    public void show() {
        if (config != null) {
            config.listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        if (config != null) {
            config.cancel();
            config = null;
        }
    }
}
