// Stand-in for AdMob's UnifiedNativeAdView (an ad service, not rebuilt): a tap on the view or its
// headline opens the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    /**
     * This stub needs setHeadlineView first, and AdMob's view does not.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        OnClickListener open = v -> ad.open();
        setOnClickListener(open);
        headlineView.setOnClickListener(open);
    }
}
