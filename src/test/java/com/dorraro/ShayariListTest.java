/*
 * Checks the list screen for all texts and for favourites, and offers static helpers that
 * ShayariDetailTest imports. The helper open starts a list and waits for its background load, rows
 * and row build item views through the adapter, and icon and drawable compare heart images.
 * Favourite taps are stored, so a list opened later in the same test shows them.
 */
package com.dorraro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms.ShayariListActivity;
import com.dorraro.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShayariListTest {

    /** Starts the list as the main screen does (type 2: favourites) and waits for its load. */
    static ShayariListActivity open(int type) throws InterruptedException {
        Intent intent = new Intent();
        // Type 1 adds no extra, as the main screen's list button does, since 1 is the default
        // LoadShayariList.load reads.
        if (type == 2)
            intent.putExtra(Utils.SHAYARI_TYPE, 2);
        ShayariListActivity list = Robolectric.buildActivity(ShayariListActivity.class, intent).setup().get();
        // The load runs on an AsyncTask thread. Each pass sleeps 10 ms and then runs the main
        // looper so the posted result is delivered. It gives up after 200 passes, about 2 s.
        for (int i = 0; i < 200 && list.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails here when the load did not end within those passes.
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
        return list;
    }

    static ListView rows(ShayariListActivity list) {
        return list.findViewById(R.id.listCategories);
    }

    static View row(ShayariListActivity list, int position) {
        // Each call asks the adapter for a new view, so a row must be fetched again after a click
        // to see its new icon.
        return rows(list).getAdapter().getView(position, null, rows(list));
    }

    static Drawable.ConstantState icon(View row) {
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // same image.
        return ((ImageView) row.findViewById(R.id.imgFav)).getDrawable().getConstantState();
    }

    static Drawable.ConstantState drawable(int id) {
        return RuntimeEnvironment.getApplication().getDrawable(id).getConstantState();
    }

    @Test
    public void showsEveryTextWithItsHeart() throws Exception {
        ShayariListActivity list = open(1);
        String[] texts = list.getResources().getStringArray(R.array.sayari);
        assertEquals(View.VISIBLE, rows(list).getVisibility());
        assertEquals(texts.length, rows(list).getAdapter().getCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) row(list, i).findViewById(R.id.textSayari)).getText().toString());
            // liked marks a text that is not a favourite, so a fresh list shows it on every row.
            assertEquals(drawable(R.drawable.liked), icon(row(list, i)));
        }
    }

    @Test
    public void aTappedHeartIsStoredFlippedAndKeptOnReopening() throws Exception {
        ShayariListActivity list = open(1);
        row(list, 2).findViewById(R.id.imgFav).performClick();
        // Only the tapped row flips; row 1 keeps liked.
        assertEquals(drawable(R.drawable.like), icon(row(list, 2)));
        assertEquals(drawable(R.drawable.liked), icon(row(list, 1)));

        ShayariListActivity reopened = open(1);
        assertEquals(drawable(R.drawable.like), icon(row(reopened, 2)));
        row(reopened, 2).findViewById(R.id.imgFav).performClick();
        // The untap made in the second activity is seen by a third one, so the stored flag follows
        // every tap.
        assertEquals(drawable(R.drawable.liked), icon(row(open(1), 2)));
    }

    @Test
    public void favouritesShowOnlyFavouritesAndTheCrossRemovesThemToTheEmptyView() throws Exception {
        ShayariListActivity empty = open(2);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, rows(empty).getVisibility());

        ShayariListActivity all = open(1);
        row(all, 1).findViewById(R.id.imgFav).performClick();
        row(all, 4).findViewById(R.id.imgFav).performClick();
        ShayariListActivity favourites = open(2);
        assertEquals("Favourites", favourites.getSupportActionBar().getTitle());
        String[] texts = favourites.getResources().getStringArray(R.array.sayari);
        // Rows 1 and 4 were marked, and favourites keep array order, so position 1 holds text 4.
        // Favourites rows show crossed instead of a heart.
        assertEquals(2, rows(favourites).getAdapter().getCount());
        assertEquals(texts[4], ((TextView) row(favourites, 1).findViewById(R.id.textSayari)).getText().toString());
        assertEquals(drawable(R.drawable.crossed), icon(row(favourites, 0)));

        // Each cross removes its row at once. The empty view appears only after the last one goes,
        // and a fresh favourites list confirms the removal was stored.
        row(favourites, 0).findViewById(R.id.imgFav).performClick();
        assertEquals(1, rows(favourites).getAdapter().getCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.empty).getVisibility());
        row(favourites, 0).findViewById(R.id.imgFav).performClick();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, open(2).findViewById(R.id.empty).getVisibility());
    }
}
