// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in contacts no server. */
    public static void initialize(Context context) {
    }
}
