// Stand-in for the Appnext ad SDK's Interstitial (and, through FullScreenVideo, its video), which
// is not built here: it shows no ad and logs "Appnext <class> shown" under the tag AdStandIn where
// the SDK would show one.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {

    private boolean loaded;

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        // Ready at once; Appnext's SDK loads asynchronously.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Uses up the loaded ad. */
    public void showAd() {
        if (!loaded)
            return;
        loaded = false;
        Log.i("AdStandIn", "Appnext " + getClass().getSimpleName() + " shown");
    }
}
