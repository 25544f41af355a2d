// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view, since the stand-in has no ad to show. */
public class AdView extends View implements Ad {
    private AdLoadConfig<AdListener> config;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<AdListener> config) {
        this.config = config;
        config.load(getContext(), this);
    }

    public void destroy() {
        if (config != null) {
            config.cancel();
        }
    }
}
