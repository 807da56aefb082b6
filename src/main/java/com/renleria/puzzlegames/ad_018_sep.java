/*
 * Shows interstitial ads from two networks, AdMob and IronSource, and keeps small text flags in
 * the app's private files. Init_ADS must run first: it sets appCon, which write and read open
 * files through, and it creates the AdMob ad that show_AdMob_Int uses. IronSource.init is handed
 * appActivity, which Init_ADS does not set itself. The AdMob listener shows the first loaded ad
 * once, depending on the INT_ON_START flag file, and requests a new ad each time one is closed.
 */
package com.renleria.puzzlegames;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ad_018_sep  {

    public static Context appCon = null;
    public static Activity appActivity = null;
    private static boolean childDirect = BuildConfig.ChildDirect;
    public static InterstitialAd IDINTERSTITIAL_START_AD;

    /**
     * Shows the AdMob ad only if it has finished loading; otherwise it does nothing and requests
     * no load, since new loads come from the first request in Init_ADS and from onAdClosed.
     */
    public static void show_AdMob_Int(final int ii) {

        if (IDINTERSTITIAL_START_AD.isLoaded()) {
            Log.e("admob", "ad_018_mar -> Show");
            IDINTERSTITIAL_START_AD.show();
        }
    }


    /**
     * When no IronSource ad is ready, this call only starts a load, so a later call may show one.
     */
    public static void show_AdMob_Int_NoAdmob(final int ii) {

                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    Log.e("IronSource", "ad_018_sep -> Show");
                } else {
                    IronSource.loadInterstitial();
                }
        
    }

    public static void Init_ADS(final Context context) {

        // Kept as the application context so that write and read have a context for openFileOutput
        // and openFileInput.
        appCon = context.getApplicationContext();


        //Init IronSource
        IronSource.init(appActivity, BuildConfig.ironSource_appKEY);
        IronSource.loadInterstitial();

        IDINTERSTITIAL_START_AD = new InterstitialAd(appCon);
        IDINTERSTITIAL_START_AD.setAdUnitId(BuildConfig.IDINTERSTITIAL_START);
        IDINTERSTITIAL_START_AD.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");
                // If the flag file has never been written, read returns "", which is not "0", so
                // the ad is not shown. Only a stored "0" shows it, and writing "1" first stops
                // later loads from showing it again until "0" is stored again.
                if (read("INT_ON_START").equals("0")) {
                    write("1","INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    IDINTERSTITIAL_START_AD.show();
                } else {
                    Log.e("admob", "AdMobInt_START -> Shown before");
                }
            }


            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");
            }

            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
                // Requesting a new ad right after a close keeps one ready for show_AdMob_Int. The
                // child-directed tag comes from the BuildConfig flag, which is false here, so a
                // plain request is built.
                if (!childDirect){
                    IDINTERSTITIAL_START_AD.loadAd((new AdRequest.Builder()).build());
                    Log.e("childDirect","childDirect_false");
                }
                else {
                    IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                    Log.e("childDirect", "childDirect_true");
                }
            }

            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }
        });

        if (IDINTERSTITIAL_START_AD != null) {
            try {
                if (!childDirect) {
                    IDINTERSTITIAL_START_AD.loadAd((new AdRequest.Builder()).build());
                    Log.e("childDirect","childDirect_false");
                }
                else {
                    IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                    Log.e("childDirect","childDirect_true");}
            }
            catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Replaces the whole file with the string's bytes in the platform default charset. Errors are
     * only printed, so the caller cannot tell whether the write took place.
     */
    public static void write(String res, String fileName){
        try {
            FileOutputStream out = appCon.openFileOutput(fileName, Context.MODE_PRIVATE);
            out.write(res.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the file does not exist or reading fails. The buffer is sized from
     * available(), which for a small local file is taken here as its whole length.
     */
    public static String read(String fileName){
        String result = "";
        try {
            FileInputStream in = appCon.openFileInput(fileName);
            int length = in.available();
            byte[] content = new byte[length];
            while(in.read(content)>0); // > 0: stops at the end, and at once on an empty file
            in.close();
            result += new String(content);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
