/*
 * Stores and reads favourite flags for shayari in the default SharedPreferences, one boolean per
 * entry keyed by "sayariFav" plus that entry's index in R.array.sayari.
 */
package com.dorraro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorraro.R;
import com.dorraro.model.Shayari;

import java.util.ArrayList;
import java.util.List;

public class Utils
{
    public static String KEY_POSITION = "keyisinvalid";
    public static String SHAYARI_TYPE = "sayari";

    /**
     * Writes the opposite of item.isFavourite, commits synchronously and always returns true; the
     * item itself is left unchanged, so callers flip their copy. Example: id 3, not a favourite,
     * stores sayariFav3 = true.
     */
    public static boolean addToFavourite(Shayari item, Context appcontext) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appcontext);
        prefs.edit().putBoolean("sayariFav" + item.id, !item.isFavourite).commit();
        return true;

    }

    public static List<Shayari> getAllShayari(Context appcontext) {

        List<Shayari> items = new ArrayList<>();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appcontext);
        String []  arrSayari = appcontext.getResources().getStringArray(R.array.sayari);
        int i = 0;
        for (String s : arrSayari) {

            // Ids are array positions, so reordering the array moves saved favourites to other
            // entries.
            items.add(new Shayari(i, s, prefs.getBoolean("sayariFav" + i, false)));
            i++;
        }
        return items;
    }

    public static List<Shayari> getFavouriteShayari(Context appcontext) {

        List<Shayari> items = new ArrayList<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appcontext);

        String []  arrSayari = appcontext.getResources().getStringArray(R.array.sayari);
        int i = 0;
        for (String s : arrSayari) {

            if(prefs.getBoolean("sayariFav" + i, false)) {

                // Keeps the original index as id so addToFavourite still writes the right key.
                items.add(new Shayari(i, s, true));
            }
            i++;
        }
        return items;
    }

}
