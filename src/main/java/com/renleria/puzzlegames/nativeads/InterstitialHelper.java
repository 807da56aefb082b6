package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.BuildConfig;
import com.renleria.puzzlegames.R;

/**
 * Loads the AdMobNativeFullScreenInterstitial view from the given activity, shows it once it has
 * loaded, and passes its open and close events to an InterstitialHelperInterface. The listener is
 * called without a null check, so it must be set before the ad opens or onBackPressed runs. When
 * the ad closes, the view reference is dropped, so the next load looks the view up again and
 * registers a new callback.
 */
public class InterstitialHelper {
    public Activity activityInstance = null;

    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;
    InterstitialHelperInterface interstitialHelperInterface;

    public InterstitialHelper (Activity activity)
    {
        activityInstance = activity;
    }

    public interface InterstitialHelperInterface
    {
        void OnNativeOpened();

        void InterstitialClosed();

        void ImageUseInterstitialFinished();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface pInterface)
    {
        interstitialHelperInterface = pInterface;
    }

    public void LoadAllInterstititalsOnStart()
    {
        loadNativeFullScreenInterstitial();
    }

    /**
     * The arguments play no part in the result. True means an ad was shown just now. False means a
     * load was started for a later call.
     */
    public boolean CallInterstitial(Activity activ, String name_call)
    {
        if (CustomNativeInterstitialReadyAnPlayed())
            return true;

        return false;
    }

    private void loadNativeFullScreenInterstitial()
    {
        if (activityInstance != null)
        {
            // The view must already be part of the activity's content, as ad_banner.onCreate
            // arranges with native_fullscreen_interstitial.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void OnNativeOpened() {
                        Log.e("!!!", "i OnNativeOpened");
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e("!!!", "i onInterstitialClosed");
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // With the reference cleared, the next load finds the view again and
                        // attaches a fresh listener.
                        adMobNativeFullScreenInterstitial = null;

                    }

                    @Override
                    public void onInterstitialLoaded() {
                    }
                });
            }
            // A load is requested on every call, including when the view was already found.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, BuildConfig.ADM_NATIVE_FUll_Interstial);
        }

    }

    private boolean CustomNativeInterstitialReadyAnPlayed()
    {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded())
        {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        else
        {
            loadNativeFullScreenInterstitial();
        }

        return false ;
    }

    /**
     * InterstitialClosed is reported on every back press, even when no ad is showing. True only
     * when a visible ad was closed, which lets the caller treat the back press as handled.
     */
    public boolean onBackPressed()
    {
        interstitialHelperInterface.InterstitialClosed();
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible())
        {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }

    public boolean isShown()
    {
        return (adMobNativeFullScreenInterstitial != null &&  adMobNativeFullScreenInterstitial.isVisible());
    }
}
