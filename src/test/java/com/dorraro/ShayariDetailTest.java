/*
 * Checks the detail screen reached by tapping a list row. It must show the tapped text of either
 * list, and its heart toggle must report RESULT_OK so the favourites list reloads. Share must send
 * the shown text. It reuses ShayariListTest's helpers to open lists, build rows and compare heart
 * drawables.
 */
package com.dorraro;

import static com.dorraro.ShayariListTest.drawable;
import static com.dorraro.ShayariListTest.icon;
import static com.dorraro.ShayariListTest.open;
import static com.dorraro.ShayariListTest.row;
import static com.dorraro.ShayariListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms.ShayariActivity;
import com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms.ShayariListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShayariDetailTest {

    /**
     * Launches ShayariActivity with the very intent the list started, so the detail sees the
     * extras the list put on it, such as the list type that LoadShayariList.load reads.
     */
    private static ShayariActivity tap(ShayariListActivity list, int position) {
        row(list, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ShayariActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShayariActivity.class, intent).setup().get();
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textSayari)).getText().toString();
    }

    @Test
    public void aTappedRowOfEitherListOpensThatVeryText() throws Exception {
        ShayariListActivity list = open(1);
        String[] texts = list.getResources().getStringArray(R.array.sayari);
        assertEquals(texts[3], shown(tap(list, 3)));

        // Rows 2 and 6 become the only favourites, in array order. Favourites position 1 is
        // therefore text 6, and the detail must load that same favourites list to show it.
        row(list, 2).findViewById(R.id.imgFav).performClick();
        row(list, 6).findViewById(R.id.imgFav).performClick();
        assertEquals(texts[6], shown(tap(open(2), 1)));
    }

    @Test
    public void aFavouriteToggledThereIsReloadedInTheListOnComingBack() throws Exception {
        row(open(1), 5).findViewById(R.id.imgFav).performClick();
        ShayariListActivity favourites = open(2);
        ShayariActivity detail = tap(favourites, 0);
        // In the detail, like marks a favourite and liked a non-favourite, since showFavourite
        // picks like when isFavourite is true.
        assertEquals(drawable(R.drawable.like), icon(detail.getWindow().getDecorView()));

        detail.findViewById(R.id.imgFav).performClick();
        assertEquals(drawable(R.drawable.liked), icon(detail.getWindow().getDecorView()));
        // The home click reaches onSupportNavigateUp, which finishes the activity; the result code
        // set earlier by toggleFavourite remains.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Delivering the result makes the favourites list reload. Text 5 is no longer a favourite,
        // so no rows are left and the empty view shows.
        shadowOf(favourites).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        assertEquals(0, rows(favourites).getAdapter().getCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void shareHandsTheShownTextOn() throws Exception {
        ShayariActivity detail = tap(open(1), 0);
        detail.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shown(detail), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
