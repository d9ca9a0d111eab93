package com.dorraro.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.dorraro.model.Shayari;

import java.util.List;

/**
 * Loads the favourites when the activity was started with SHAYARI_TYPE 2, else all texts, and
 * hands them to the listener on the main thread. A cancelled load calls no listener.
 */
public class LoadShayariList extends AsyncTask<Void, Void, List<Shayari>> {

    private final Activity activity;
    private final ILoadListener listener;

    public LoadShayariList(Activity activity, ILoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The list that the activity's intent names: the favourites for SHAYARI_TYPE 2, else all. */
    public static List<Shayari> load(Activity activity) {
        // Any type but 2, or none at all, loads every text.
        if (activity.getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1) == 2)
            return Utils.getFavouriteShayari(activity);
        return Utils.getAllShayari(activity);
    }

    @Override
    protected List<Shayari> doInBackground(Void... params) {
        // Runs off the main thread, reading the activity's intent and data from there.
        return load(activity);
    }

    @Override
    protected void onPostExecute(List<Shayari> result) {
        listener.onLoadCompleted(result);
    }
}
