// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
