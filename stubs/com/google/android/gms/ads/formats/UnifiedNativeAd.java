// Stand-in for AdMob's UnifiedNativeAd (an ad service, not rebuilt): a headline naming its ad unit;
// once destroyed it reports no more taps.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {
    private final String headline;
    private AdListener listener;

    public UnifiedNativeAd(String adUnitId, AdListener listener) {
        this.headline = "Ad: " + adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        listener = null;
    }

    void open() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
