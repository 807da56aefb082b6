/*
 * Activity based on the Unity player that places a banner ad strip at the bottom of the screen and
 * puts the native full-screen interstitial layout over it. setupAds works through
 * UnityPlayer.currentActivity on its UI thread. The static layout is created once and reused, and
 * each call adds another AdView to it.
 */
package com.renleria.puzzlegames;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.graphics.Color;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class ad_banner extends com.unity3d.player.UnityPlayerActivity {

    public static AdView mAdView;
    private static boolean childDirect = BuildConfig.ChildDirect;
    public static LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("AdMobTest", "onCreate");
        // onCreate runs on the UI thread, so runOnUiThread in setupAds runs at once. The banner
        // layout is therefore added before the interstitial view, which is drawn above it.
        super.onCreate(savedInstanceState);
        setupAds();
        // Over the banners: the view that nativeads.InterstitialHelper looks up in this activity.
        addContentView(getLayoutInflater().inflate(R.layout.native_fullscreen_interstitial, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public static void setupAds() {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The layout is static and kept after the first call. If setupAds runs again, a
                // second AdView is placed beside the first in the same horizontal row.
                if (layout == null) {
                    layout = new LinearLayout(UnityPlayer.currentActivity.getApplicationContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    // The layout fills the screen, and bottom gravity puts the banner at the
                    // bottom edge.
                    layout.setGravity(Gravity.BOTTOM);
                    UnityPlayer.currentActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                mAdView = new AdView(UnityPlayer.currentActivity);
                mAdView.setAdUnitId(BuildConfig.IDBANNER);
                // SMART_BANNER sizes the ad to the screen width.
                mAdView.setAdSize(AdSize.SMART_BANNER);

                if (!childDirect){
                    mAdView.loadAd((new AdRequest.Builder()).build());
                    Log.e("childDirect","childDirect_false");
                }
                else {
                    mAdView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                    Log.e("childDirect", "childDirect_true");
                }
                layout.addView(mAdView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAdView.setBackgroundColor(Color.BLACK);
            }//end run
        });//end runOnUiThread
    }



}
