/*
 * Runs the same call sequence the game's Unity scripts use and prints each result, to show the ad
 * flow rather than assert it. It sets up the banner, shows the start-up ad, calls both on-demand
 * interstitials twice, then takes a native ad through InterstitialHelper from load to back
 * presses. The main looper is idled after each request because the ad services answer there.
 */
package com.renleria.puzzlegames;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renleria.puzzlegames.nativeads.AdMobNativeFullScreenInterstitial;
import com.renleria.puzzlegames.nativeads.InterstitialHelper;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's Unity scripts: mvn -B test -Dtest=UnityScriptsExample */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
    @Test
    public void run() {
        Robolectric.buildActivity(ad_banner.class).setup();
        ad_banner.setupAds();
        System.out.println("1. banners: " + ad_banner.layout.getChildCount());

        // Building the activity has set UnityPlayer.currentActivity, the same activity Unity hands
        // to the Java side.
        Activity activity = UnityPlayer.currentActivity;
        ad_018_sep.appActivity = activity;
        ad_018_sep.Init_ADS(activity);
        ad_018_sep.write("0", "INT_ON_START");
        shadowOf(getMainLooper()).idle();
        System.out.println("2. INT_ON_START after the start-up ad: " + ad_018_sep.read("INT_ON_START"));

        System.out.println("3. show_AdMob_Int and show_AdMob_Int_NoAdmob, twice:");
        // Echoes the ad log lines to the console while the two rounds run; reset to null
        // afterwards.
        ShadowLog.stream = System.out;
        for (int i = 0; i < 2; i++) {
            ad_018_sep.show_AdMob_Int(0);
            ad_018_sep.show_AdMob_Int_NoAdmob(0);
            shadowOf(getMainLooper()).idle();
        }
        ShadowLog.stream = null;
        System.out.println("3. IronSource ready again after the second call's load: " + IronSource.isInterstitialReady());

        InterstitialHelper helper = new InterstitialHelper(activity);
        // As Unity's AndroidJavaProxy does: a proxy for the interface, here printing each callback.
        helper.setInterstitialHelperInterface((InterstitialHelper.InterstitialHelperInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {InterstitialHelper.InterstitialHelperInterface.class},
                (proxy, method, args) -> { System.out.println("4. " + method.getName()); return null; }));
        helper.LoadAllInterstititalsOnStart();
        // Prints false, since the load posted by LoadAllInterstititalsOnStart has not been
        // answered yet.
        System.out.println("4. CallInterstitial before the load answers: " + helper.CallInterstitial(activity, "start"));
        shadowOf(getMainLooper()).idle();
        System.out.println("4. CallInterstitial after: " + helper.CallInterstitial(activity, "start"));
        System.out.println("4. isShown: " + helper.isShown());
        ((AdMobNativeFullScreenInterstitial) activity.findViewById(R.id.native_fullscreen_interstitial)).getChildAt(0).performClick();
        // The first back press closes the shown ad and prints true. The second finds nothing shown
        // and prints false.
        System.out.println("4. onBackPressed: " + helper.onBackPressed());
        System.out.println("4. onBackPressed: " + helper.onBackPressed());
    }
}
