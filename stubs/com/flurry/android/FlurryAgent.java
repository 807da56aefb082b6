// Stand-in for Flurry's FlurryAgent (analytics whose server can't be reached): each event goes to
// the Android log.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
    public static void logEvent(String eventId) {
        Log.i("FlurryAgent", eventId);
    }
}
