package com.dorraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorraro.model.Shayari;
import com.dorraro.util.LoadShayariList;
import com.dorraro.util.Utils;

/**
 * One text of the list the caller shows (SHAYARI_TYPE 2: the favourites), at KEY_POSITION, with
 * a favourite toggle and a share button bound in activity_shayari through android:onClick.
 */
public class BaseShayariActivity extends BaseActivity {

    private Shayari item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayari);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow that BaseActivity turns into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitleBar(getString(R.string.app_name));

        // KEY_POSITION indexes the list rebuilt from this same intent's SHAYARI_TYPE, so it must
        // be the list the caller showed; a missing position gives the first text.
        item = LoadShayariList.load(this).get(getIntent().getIntExtra(Utils.KEY_POSITION, 0));

        ((TextView) findViewById(R.id.textSayari)).setText(item.title);
        showFavourite();
    }

    /**
     * like marks a favourite and liked one that is not, as the tests expect.
     */
    private void showFavourite() {
        ((ImageView) findViewById(R.id.imgFav)).setImageResource(item.isFavourite ?
                R.drawable.like : R.drawable.liked);
    }

    public void toggleFavourite(View v) {
        // addToFavourite gets the item before its flag flips.
        Utils.addToFavourite(item, this);
        item.isFavourite = !item.isFavourite;
        showFavourite();
        // Tells the list to reload, since its favourites changed.
        setResult(RESULT_OK);
    }

    public void share(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, item.title);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}
