// Stand-in for the AppBrain ad SDK, which is not built here: it shows no ad and logs
// "AppBrain interstitial shown" under the tag AdStandIn where the SDK would show one.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {

    private static final AppBrain ads = new AppBrain();
    private static boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    public static AppBrain getAds() {
        return ads;
    }

    /** Needs no preload: shows whenever init was called. */
    public boolean showInterstitial(Context context) {
        if (!initialised)
            return false;
        Log.i("AdStandIn", "AppBrain interstitial shown");
        return true;
    }
}
