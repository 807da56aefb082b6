// Stand-in for IronSource's mediation SDK (an ad service, not rebuilt): a load answers on the main
// looper and is ready when the app key is not empty; a shown interstitial closes at once.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class IronSource {
    private static String appKey;
    private static boolean ready;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> ready = !appKey.isEmpty());
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (ready) {
            ready = false;
            Log.i("IronSource", "interstitial shown and closed");
        }
    }
}
