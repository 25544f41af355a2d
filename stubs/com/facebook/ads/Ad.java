// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

/** What the listener callbacks receive: the ad that answered. */
public interface Ad {
}
