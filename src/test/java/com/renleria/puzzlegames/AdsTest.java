/*
 * Robolectric tests of the game's ad code: the bottom banner, the start-up and on-demand
 * interstitials, the saved values, and the native full-screen ad driven by InterstitialHelper. The
 * ad services answer by posting to the main looper, so each test idles that looper where an answer
 * is needed. Callbacks go to dynamic proxies that record method names in calls. Tests compare
 * calls with exact lists, so they check order and count.
 */
package com.renleria.puzzlegames;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.renleria.puzzlegames.nativeads.AdMobNativeFullScreenInterstitial;
import com.renleria.puzzlegames.nativeads.InterstitialHelper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Method names of the recorded callbacks, in the order they arrive; a fresh list for each test
     * instance.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private InterstitialHelper helper;
    private AdMobNativeFullScreenInterstitial view;

    @Before
    public void launch() {
        // ad_banner.layout is static and survives across tests, so it is reset before the activity
        // creates a new one.
        ad_banner.layout = null;
        activity = Robolectric.buildActivity(ad_banner.class).setup().get();
        ad_018_sep.appActivity = activity;
        view = activity.findViewById(R.id.native_fullscreen_interstitial);
        helper = new InterstitialHelper(activity);
        helper.setInterstitialHelperInterface(recorder(InterstitialHelper.InterstitialHelperInterface.class));
    }

    private static long logged(String tag, String message) {
        // Counts log entries under the tag whose message matches exactly, so a test can check how
        // many times an ad was shown.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    /**
     * Builds a proxy for any callback interface that records only each method's name and ignores
     * the arguments.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> calls.add(method.getName())));
    }

    @Test
    public void bannerFillsTheScreenFromTheBottomAndEachCallAddsOne() {
        LinearLayout layout = ad_banner.layout;
        assertSame(activity.findViewById(android.R.id.content), layout.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
        assertEquals(Gravity.BOTTOM, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(BuildConfig.IDBANNER, banner.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
        // The banner's request is answered only when the main looper runs its posted tasks.
        shadowOf(getMainLooper()).idle();
        assertTrue(banner.isLoaded());

        // A second setupAds adds one more banner and does not replace the first, so there are two.
        ad_banner.setupAds();
        assertEquals(2, layout.getChildCount());
    }

    @Test
    public void startUpAdIsShownOnceWhenTheFileHoldsZero() {
        ad_018_sep.Init_ADS(activity);
        // Writing "0" marks the start-up ad as due; after it shows, the stored value reads "1".
        ad_018_sep.write("0", "INT_ON_START");
        shadowOf(getMainLooper()).idle();
        assertEquals("1", ad_018_sep.read("INT_ON_START"));
        assertEquals(1, logged("admob", "AdMobInt_START -> Show"));
        // The close asked for the next ad, which loaded and was not shown.
        assertTrue(ad_018_sep.IDINTERSTITIAL_START_AD.isLoaded());
        assertEquals(4, ShadowLog.getLogsForTag("FlurryAgent").size());
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void startUpAdIsNotShownWhenTheFileWasNeverWritten() {
        ad_018_sep.Init_ADS(activity);
        shadowOf(getMainLooper()).idle();
        // Nothing written yet means the read does not return "0", so the start-up ad counts as
        // already shown.
        assertEquals(0, logged("admob", "AdMobInt_START -> Show"));
        assertEquals(1, logged("admob", "AdMobInt_START -> Shown before"));
    }

    @Test
    public void adMobInterstitialIsShownOnlyOnceLoaded() {
        ad_018_sep.Init_ADS(activity);
        // Before the looper idles the ad has not loaded, so this call logs no show.
        ad_018_sep.show_AdMob_Int(0);
        assertEquals(0, logged("admob", "ad_018_mar -> Show"));
        shadowOf(getMainLooper()).idle();
        ad_018_sep.show_AdMob_Int(0);
        assertEquals(1, logged("admob", "ad_018_mar -> Show"));
        // No idle follows the show, so the posted close has not run yet and the used ad stays
        // unloaded.
        assertFalse(ad_018_sep.IDINTERSTITIAL_START_AD.isLoaded());
    }

    @Test
    public void ironSourceInterstitialWhenNotReadyIsLoadedForTheNextCall() {
        ad_018_sep.Init_ADS(activity);
        shadowOf(getMainLooper()).idle();
        // The first call shows the ready ad. The second finds nothing ready, so the count stays at
        // 1 until the looper answers the new load.
        ad_018_sep.show_AdMob_Int_NoAdmob(0);
        ad_018_sep.show_AdMob_Int_NoAdmob(0);
        assertEquals(1, logged("IronSource", "ad_018_sep -> Show"));
        shadowOf(getMainLooper()).idle();
        ad_018_sep.show_AdMob_Int_NoAdmob(0);
        assertEquals(2, logged("IronSource", "ad_018_sep -> Show"));
    }

    @Test
    public void savedValueIsReplacedByTheNextWriteAndAnUnwrittenNameReadsEmpty() throws Exception {
        ad_018_sep.Init_ADS(activity);
        ad_018_sep.write("first", "level");
        ad_018_sep.write("2", "level");
        assertEquals("2", ad_018_sep.read("level"));
        assertEquals("", ad_018_sep.read("never_written"));
        // Stores an empty value, then reads it on a daemon thread with a five-second join, so a
        // blocking read fails the test with null rather than hanging the run.
        ad_018_sep.write("", "level");
        String[] read = {null};
        Thread reader = new Thread(() -> read[0] = ad_018_sep.read("level"));
        reader.setDaemon(true);
        reader.start();
        reader.join(5000);
        assertEquals("", read[0]);
    }

    private void showAd() {
        helper.LoadAllInterstititalsOnStart();
        shadowOf(getMainLooper()).idle();
        // CallInterstitial returns true only when a loaded ad was shown; the idle above lets the
        // load answer first.
        assertTrue(helper.CallInterstitial(activity, "start"));
    }

    @Test
    public void loadedNativeAdIsShownFullScreen() {
        assertFalse(view.isVisible());
        showAd();
        assertTrue(view.isVisible());
        assertTrue(helper.isShown());
        TextView headline = (TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        // The ad's headline contains its ad unit id, which proves the configured native unit was
        // the one shown.
        assertTrue(headline.getText().toString().contains(BuildConfig.ADM_NATIVE_FUll_Interstial));
    }

    @Test
    public void nativeLoadWithEmptyAdUnitFails() {
        view.setAdMobNativeFullScreenInterface(recorder(AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface.class));
        // An empty ad unit is answered with no fill, so only the failure callback arrives and no
        // ad is kept.
        view.LoadNativeAd(activity, "");
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onInterstitialFailedToLoad"), calls);
        assertFalse(view.isNativeAdLoaded());
    }

    @Test
    public void closeControlHidesTheAdAndTheNextCallLoadsAnother() {
        showAd();
        // Child 1 is the close button. Right after the close, CallInterstitial fails until the
        // looper answers the new load that the close requested.
        view.getChildAt(1).performClick();
        assertFalse(view.isVisible());
        assertFalse(helper.isShown());
        assertFalse(helper.CallInterstitial(activity, "again"));
        shadowOf(getMainLooper()).idle();
        assertTrue(helper.CallInterstitial(activity, "again"));
    }

    @Test
    public void backClosesTheAdOnlyWhileShownAndAlwaysReportsClosed() {
        assertFalse(helper.onBackPressed());
        showAd();
        // Back returns true only while the ad is shown, and closes it. Each of the three calls
        // still reports InterstitialClosed.
        assertTrue(helper.onBackPressed());
        assertFalse(view.isVisible());
        assertFalse(helper.onBackPressed());
        assertEquals(asList("InterstitialClosed", "InterstitialClosed", "InterstitialClosed"), calls);
    }

    @Test
    public void tapOnTheShownAdReportsItOpened() {
        showAd();
        // Child 0 is the ad view; tapping it reaches the helper's listener as OnNativeOpened.
        view.getChildAt(0).performClick();
        assertEquals(asList("OnNativeOpened"), calls);
    }
}
