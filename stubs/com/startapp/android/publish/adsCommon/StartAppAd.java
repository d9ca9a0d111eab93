// Stand-in for the StartApp ad SDK, which is not built here: it shows no ad and logs
// "StartAppAd shown" under the tag AdStandIn where the SDK would show one.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        // Ready at once; StartApp's SDK loads asynchronously.
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Uses up the loaded ad; false when none was loaded. */
    public boolean showAd() {
        if (!ready)
            return false;
        ready = false;
        Log.i("AdStandIn", "StartAppAd shown");
        return true;
    }
}
