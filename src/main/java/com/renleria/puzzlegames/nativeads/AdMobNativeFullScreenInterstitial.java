/*
 * Shows a loaded AdMob native ad as a full-screen overlay with a close button, reporting each step
 * to one listener. LoadNativeAd asks for an ad, keeps the one that arrives, and reports load,
 * failure and taps. ShowInterstitial builds the ad view and button, then makes itself visible.
 * CloseInterstititial hides it and frees the ad, so another load must succeed before the next
 * show. The listener must be set before a load answers, because every callback uses it without a
 * check.
 */
package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renleria.puzzlegames.BuildConfig;

/**
 * The native full-screen view of res/layout/native_fullscreen_interstitial.xml. It stays hidden
 * until ShowInterstitial puts the loaded ad over the whole screen with a close control.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout
{
    /**
     * Receives every callback; set through setAdMobNativeFullScreenInterface.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * The ad from the last successful load. It is null before that load and after
     * CloseInterstititial, and isNativeAdLoaded tests exactly this.
     */
    UnifiedNativeAd nativeAd;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface AdMobNativeFullScreenInterface
    {
        void onInterstitalShown();

        void OnNativeOpened();

        void onInterstitialFailedToLoad();

        void onInterstitialClosed();

        void onInterstitialLoaded();
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface pInterface)
    {
        adMobNativeFullScreenInterface = pInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId)
    {
        AdRequest.Builder request = new AdRequest.Builder();
        // Marks the request as child-directed only in builds whose ChildDirect flag is on.
        if (BuildConfig.ChildDirect)
            request.tagForChildDirectedTreatment(true);

        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
            {
                // The ad is kept, not shown; showing waits for an explicit ShowInterstitial call.
                nativeAd = ad;
                adMobNativeFullScreenInterface.onInterstitialLoaded();
            }
        }).withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
            }

            @Override
            public void onAdOpened()
            {
                // A tap on the shown ad arrives here through the same AdListener given to the
                // loader.
                adMobNativeFullScreenInterface.OnNativeOpened();
            }
        }).build().loadAd(request.build());
    }

    public boolean isNativeAdLoaded()
    {
        return nativeAd != null;
    }

    /**
     * Requires a loaded ad (isNativeAdLoaded true), since the headline is read from nativeAd
     * directly.
     */
    public void ShowInterstitial()
    {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(Color.BLACK);
        headline.setGravity(Gravity.CENTER);
        adView.addView(headline);
        adView.setHeadlineView(headline);
        // The headline view must be registered before setNativeAd, which attaches the tap handling
        // to the headline as well as the ad view.
        adView.setNativeAd(nativeAd);

        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button only reports the close; hiding the overlay and freeing the ad are
                // left to the listener calling CloseInterstititial.
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });

        // Clears the views of any earlier show so they do not stack. This keeps the ad view at
        // child 0 and the close button at child 1.
        removeAllViews();
        addView(adView);
        // Pins the close button to the top end corner, over the ad view.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial()
    {
        setVisibility(GONE);
        removeAllViews();
        // The null check makes a second close, or a close with nothing loaded, do nothing more
        // than hide.
        if (nativeAd != null)
        {
            // Destroying the ad stops it from reporting further taps. Clearing the field makes
            // isNativeAdLoaded false until the next load succeeds.
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public boolean isVisible()
    {
        return getVisibility() == VISIBLE;
    }
}
