// Stand-in for AdMob's banner AdView (an ad service, not rebuilt): a plain view holding its ad unit
// and size, loaded once its request is answered.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(adUnitId, new AdListener() { }, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }
}
