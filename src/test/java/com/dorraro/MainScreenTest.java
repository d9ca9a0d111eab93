/*
 * Drives MainActivity under Robolectric by clicking its main-screen buttons, then reads the
 * intents it starts or the log lines its ad classes write. Each test gets a fresh activity from
 * start and destroys it in leave, so onDestroy runs after every test.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms.MainActivity;
import com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms.ShayariListActivity;
import com.dorraro.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void leave() {
        controller.destroy();
    }

    @Test
    public void startsTitledAndItsFirstButtonsOpenTheListAndTheFavourites() {
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        main.findViewById(R.id.btnList).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ShayariListActivity.class.getName(), list.getComponent().getClassName());
        // No extra means LoadShayariList.load falls back to its default 1 and loads all texts.
        assertFalse(list.hasExtra(Utils.SHAYARI_TYPE));
        main.findViewById(R.id.btnFavourites).performClick();
        Intent favourites = shadowOf(main).getNextStartedActivity();
        assertEquals(ShayariListActivity.class.getName(), favourites.getComponent().getClassName());
        // Reading with default 1 makes this check fail if the extra is missing, not only if it is
        // wrong.
        assertEquals(2, favourites.getIntExtra(Utils.SHAYARI_TYPE, 1));
    }

    @Test
    public void rateUsOpensTheStorePageOfThisApp() {
        main.findViewById(R.id.btnRateUs).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }

    /** The only test that moves the ad rotation, which is static and so starts at its first slot. */
    @Test
    public void moreAppsShowsTheNextReadyAdAndOfflineOnlyAsksAppBrain() {
        // Every network is set disconnected for the first click only, then set connected again, so
        // just that click runs offline.
        NetworkInfo[] networks = main.getSystemService(ConnectivityManager.class).getAllNetworkInfo();
        for (NetworkInfo network : networks)
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        main.findViewById(R.id.btnMoreApps).performClick();
        for (NetworkInfo network : networks)
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Five online clicks follow the offline one, so six shown lines are expected in all.
        for (int i = 0; i < 5; i++)
            main.findViewById(R.id.btnMoreApps).performClick();

        // AppBrain, Appnext and StartAppAd each write one line under AdStandIn when an ad is
        // shown, and the lines come back in call order. The online clicks give StartApp, AppBrain,
        // Appnext video, Appnext interstitial, then StartApp again.
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn"))
            shown.add(item.msg);
        // Offline: AppBrain alone, and the rotation still starts at StartApp. Slot 3 has no ad of
        // its own and falls back to the Appnext interstitial loaded for slot 1.
        assertEquals(Arrays.asList("AppBrain interstitial shown", "StartAppAd shown",
                "AppBrain interstitial shown", "Appnext FullScreenVideo shown",
                "Appnext Interstitial shown", "StartAppAd shown"), shown);
    }
}
