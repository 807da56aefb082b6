// Stand-in for AdMob's AdRequest (an ad service, not rebuilt). A request is answered on the main
// looper: an ad unit that is not empty gets an ad, an empty one fails with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    static void answer(String adUnitId, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                loaded.run();
            }
        });
    }

    public static final class Builder {
        /**
         * The tag is ignored here. AdMob adds it to the request.
         */
        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
