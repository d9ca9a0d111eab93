// Stand-in for the Appnext ad SDK's FullScreenVideo, which is not built here: it loads and shows
// as the Interstitial stand-in does, and so shows no video.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;

public class FullScreenVideo extends Interstitial {

    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }
}
