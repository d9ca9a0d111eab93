/*
 * Shows a list of shayari titles, either all entries or only favourites, chosen by the
 * SHAYARI_TYPE extra (2 means favourites, anything else the full list). The first load runs
 * through LoadShayariList, whose listener fills the list or reveals the empty view. Tapping a row
 * starts the subclass's detail intent with request code 200, and a RESULT_OK return reloads the
 * list straight from Utils. The icon on each row toggles the stored favourite flag through Utils
 * and updates that row in place.
 */
package com.dorraro;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorraro.model.Shayari;
import com.dorraro.util.ILoadListener;
import com.dorraro.util.LoadShayariList;
import com.dorraro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShayariListActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter on first load; onActivityResult later points this field
     * at a freshly loaded list, while the adapter keeps its own list and copies the new entries
     * in.
     */
    private List<Shayari> items;
    private ListView listCategories;
    private LoadShayariList _loadAsync;
    /**
     * Set once in onCreate for type 2; it decides both the row icon and whether an icon tap
     * removes the row or flips its flag.
     */
    private boolean isFavouriteScreen = false;
    private SayariAdapter adapter;

    @Override
    protected void onDestroy() {
        // Cancels a load that is still running so it does not keep working for a screen that is
        // being destroyed.
        if (_loadAsync != null && _loadAsync.getStatus() != AsyncTask.Status.FINISHED)
            _loadAsync.cancel(true);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        items = new ArrayList<>();
        listCategories = findViewById(R.id.listCategories);

        // Defaults to 1 (full list) when the extra is absent, so only an explicit 2 opens the
        // favourites view.
        int type = 1;
        if (getIntent().hasExtra(Utils.SHAYARI_TYPE))
            type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);

        if (type == 2) {

            setTitleBar("Favourites");
            isFavouriteScreen = true;
        } else {
            setTitleBar(getString(R.string.app_name));
        }

        _loadAsync = new LoadShayariList(this, new ILoadListener() {
            @Override
            public void onLoadCompleted(List<Shayari> result) {

                findViewById(R.id.progress).setVisibility(View.GONE);
                // A null or empty result leaves the list hidden and no adapter created, so
                // onActivityResult has to build one on a later refresh.
                if (result != null && result.size() > 0) {

                    listCategories.setVisibility(View.VISIBLE);
                    items.clear();
                    items.addAll(result);
                    adapter = new SayariAdapter(BaseShayariListActivity.this, R.layout.row_shayari_item,
                            items);
                    listCategories.setAdapter(adapter);

                } else {

                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                }
            }
        });
        _loadAsync.execute();
        listCategories.setFastScrollEnabled(false);
        listCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                // Same launch as the per-row listener in getView: the position and, when present,
                // the type are forwarded so the detail screen indexes the same list.
                Intent intent = getShayariIntent();
                intent.putExtra(Utils.KEY_POSITION, position);

                if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
                    int type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
                    intent.putExtra(Utils.SHAYARI_TYPE, type);
                }
                startActivityForResult(intent, 200);
            }
        });
    }

    public abstract Intent getShayariIntent();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 200 matches the launches from this screen; any other code or a cancelled
        // result leaves the list untouched.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            int type = 1;
            if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {

                type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
            }
            if (type == 2) {

                items = Utils.getFavouriteShayari(BaseShayariListActivity.this);
            } else {
                items = Utils.getAllShayari(BaseShayariListActivity.this);
            }
            if (adapter != null) {
                adapter.setContent(items);
            } else {

                adapter = new SayariAdapter(BaseShayariListActivity.this, R.layout.row_shayari_item, items);
                listCategories.setAdapter(adapter);
            }
            // The last favourite may have been removed on the detail screen.
            if (items.size() == 0) {

                updateScreen();
            }
        }
    }

    private void updateScreen() {

        findViewById(R.id.empty).setVisibility(View.VISIBLE);
        listCategories.setVisibility(View.INVISIBLE);
    }

    /**
     * Keeps its rows in filteredData, which starts out as the very list passed to the constructor.
     */
    private class SayariAdapter extends ArrayAdapter<Shayari> {

        private final LayoutInflater inflater = getLayoutInflater();
        private List<Shayari> filteredData;

        public SayariAdapter(Context context, int resource, List<Shayari> objects) {

            super(context, resource, objects);
            filteredData = objects;
        }

        /**
         * Refills the existing list in place, so the argument must be a different list object, or
         * clearing first would empty both.
         */
        public void setContent(List<Shayari> objects) {
            filteredData.clear();
            filteredData.addAll(objects);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredData.size();
        }

        /**
         * Reporting every row disabled keeps the ListView from treating rows as selectable items;
         * taps are handled by the click listener getView sets on each row view.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_shayari_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            final Shayari item = filteredData.get(position);
            holder.tvTitle.setText(item.title);

            // On the full list the icon follows the item's favourite flag; on the favourites
            // screen every row shows the crossed icon, since a tap there removes the entry.
            if (!isFavouriteScreen) {

                holder.imgFav.setImageResource(filteredData.get(position).isFavourite ?
                        R.drawable.like : R.drawable.liked);
            } else {

                holder.imgFav.setImageResource(R.drawable.crossed);
            }
            holder.imgFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // addToFavourite stores the opposite of item.isFavourite, so the in-memory
                    // change below must come after it and match it.
                    if (Utils.addToFavourite(item, BaseShayariListActivity.this)) {

                        if (isFavouriteScreen) {
                            // The entry is no longer a favourite, so its row goes; removing the
                            // last remaining favourite leaves the list empty and the empty view is
                            // shown instead.
                            filteredData.remove(position);
                            notifyDataSetChanged();

                            if (filteredData.size() == 0) {

                                updateScreen();
                            }
                        } else {
                            // Flips the cached flag to match what was just stored, so the next tap
                            // writes the opposite again: false is stored as true, then the flag
                            // becomes true.
                            filteredData.get(position).isFavourite = !filteredData.get(position).isFavourite;
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getShayariIntent();
                    intent.putExtra(Utils.KEY_POSITION, position);

                    if (getIntent().hasExtra(Utils.SHAYARI_TYPE)) {
                        int type = getIntent().getIntExtra(Utils.SHAYARI_TYPE, 1);
                        intent.putExtra(Utils.SHAYARI_TYPE, type);
                    }
                    startActivityForResult(intent, 200);
                }
            });
            return convertView;
        }

        private class ViewHolder {

            private final TextView tvTitle;
            private final ImageView imgFav;

            ViewHolder(View v) {

                tvTitle = v.findViewById(R.id.textSayari);
                imgFav = v.findViewById(R.id.imgFav);
            }
        }
    }
}
