/*
 * Rotates full-screen ads among StartApp, AppBrain and Appnext, and opens the store page for
 * rating. A static counter, _adIndex, picks the slot for each showAds call; only a shown ad
 * advances it, after which loadNextAd preloads what the next slot needs. Instances are usually
 * shared through getInstance, which keeps the first Activity it gets until destroy clears it.
 */
package com.dorraro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.appbrain.AppBrain;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.dorraro.R;

import java.util.Random;

public class BaseAppManager
{
    private StartAppAd startAppAd;
    private Interstitial interstitial;
    private FullScreenVideo fullScreenVideo;

    private static int _adIndex = 0;
    private static int max_adIndex = 2;

    private static BaseAppManager _instance;
    private Activity _activity;

    static {

        // Slot count is 2 (StartApp, AppBrain) below API 17 and 4 from API 17 on, where Appnext
        // covers slots 2 and 3.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            max_adIndex = 4;
        }
    }

    private BaseAppManager(Activity activity) {

        _activity = activity;
        AppBrain.init(_activity);
        loadNextAd(_activity);
    }

    /**
     * True as soon as any network reports CONNECTED or CONNECTING; a missing ConnectivityManager
     * counts as offline.
     */
    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED || info[i].getState() == NetworkInfo.State.CONNECTING)
                    return true;
            }
        }
        return false;
    }

    /**
     * Later calls with a different Activity still get the instance bound to the first one.
     */
    public static BaseAppManager getInstance(Activity activity) {
        if (_instance == null)
            _instance = new BaseAppManager(activity);
        return _instance;
    }

    public static BaseAppManager getNewInstance(Activity activity) {
        return new BaseAppManager(activity);
    }

    public static void destroy() {

        try {
            _instance._activity = null;
            _instance.startAppAd = null;
            _instance = null;
        } catch (Exception ex) {
        }
    }

    public void showMoreApps() {

        if (_activity == null)
            return;

        // Offline, only AppBrain is tried and the rotation counter is not touched.
        if (!isNetworkAvailable(_activity)) {

            AppBrain.getAds().showInterstitial(_activity);
            return;
        }
        showAds(_activity);
    }

    public void showAds(Activity activity) {

        boolean shown = false;

        // With 4 slots, _adIndex 6 gives 6 % 4 = 2, so neither branch here runs and the video is
        // tried below.
        if (_adIndex % max_adIndex == 0)
            shown = startapp();
        else if (_adIndex % max_adIndex == 1)
           shown = AppBrain.getAds().showInterstitial(activity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            if (_adIndex % max_adIndex == 2 && !shown)
                shown = fullscreenvideo();
            // From API 17 on, any slot whose ad was not shown, slot 3 included, falls back to the
            // Appnext interstitial.
            if (!shown)
                shown = interstitial();
        }

        // A failed attempt leaves _adIndex unchanged, so the next call retries the same slot.
        if(shown) {

            _adIndex++;
            loadNextAd(activity);
        }
    }

    private void loadNextAd(Activity activity) {

        // Below API 17 StartApp is preloaded on every call, since it holds slot 0 of only two and
        // nothing else is preloaded there.
        if(_adIndex % max_adIndex == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

            startAppAd = new StartAppAd(activity);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && new Random().nextInt(3) == 1)
                startAppAd.loadAd();
            else
                startAppAd.loadAd();
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            return;

        // Slot 3 preloads nothing, so it relies on an interstitial loaded for an earlier slot 1.
        if (_adIndex % max_adIndex == 1) {

            interstitial = new Interstitial(activity, activity.getString(R.string.appnext_placementid));
            interstitial.loadAd();
        } else if (_adIndex % max_adIndex == 2) {
            fullScreenVideo = new FullScreenVideo(activity, activity.getString(R.string.appnext_placementid));
            fullScreenVideo.loadAd();
        }
    }

    private boolean fullscreenvideo() {

        if (fullScreenVideo != null && fullScreenVideo.isAdLoaded()) {

            fullScreenVideo.showAd();
            fullScreenVideo.loadAd();
            return true;
        }
        return false;
    }

    private boolean interstitial() {

        if (interstitial != null && interstitial.isAdLoaded()) {

            interstitial.showAd();
            return true;
        }
        return false;
    }

    private boolean startapp() {

        if (startAppAd != null && startAppAd.isReady()) {

            return startAppAd.showAd();
        }
        return false;
    }

    public void rateUs() {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + _activity.getPackageName()));
            _activity.startActivity(intent);
        } catch (Exception e) {

            // Reached when launching the store app throws, for example when nothing handles the
            // market scheme; the web store page is opened instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google" +
                    ".com/store/apps/details?id=" + _activity.getPackageName()));
            _activity.startActivity(intent);
        }
    }
}
