// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MainActivity calls.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/**
 * A load request: it answers on the main thread after a round trip's delay, with onError
 * ("Network Error") when there is no active network and onAdLoaded otherwise. Nothing is fetched.
 */
public class AdLoadConfig<L extends AdListener> {
    private static final long ROUND_TRIP_MILLIS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }

    void load(Context context, Ad ad) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        handler.postDelayed(() -> {
            if (manager.getActiveNetworkInfo() == null) {
                listener.onError(ad, new AdError("Network Error"));
            } else {
                listener.onAdLoaded(ad);
            }
        }, ROUND_TRIP_MILLIS);
    }

    void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
