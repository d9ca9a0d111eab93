/*
 * Builds the main screen on the toolbar base and turns its button clicks into actions. The list
 * and favourites buttons start the intent a subclass supplies, the second with SHAYARI_TYPE 2.
 * Rate-us and more-apps go to the BaseAppManager taken in onCreate, which onDestroy releases
 * through its static destroy.
 */
package com.dorraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dorraro.util.BaseAppManager;
import com.dorraro.util.Utils;

/**
 * The main screen: all texts, favourites, rate us and more apps. The buttons are bound in
 * activity_main through android:onClick.
 */
public abstract class BaseMainActivity extends BaseActivity {

    private BaseAppManager appManager;

    /**
     * openFavourites puts its extra on the returned Intent, so a cached Intent returned here would
     * carry SHAYARI_TYPE 2 into later openList calls.
     */
    public abstract Intent getListIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must come before setTitleBar, which reads getSupportActionBar.
        setSupportActionBar(toolbar);
        setTitleBar(getString(R.string.app_name));
        appManager = BaseAppManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.destroy();
        super.onDestroy();
    }

    public void openList(View v) {
        startActivity(getListIntent());
    }

    public void openFavourites(View v) {
        // The value 2 selects the favourites in LoadShayariList.load; without the extra it loads
        // all texts.
        startActivity(getListIntent().putExtra(Utils.SHAYARI_TYPE, 2));
    }

    public void rateUs(View v) {
        appManager.rateUs();
    }

    public void showMoreApps(View v) {
        appManager.showMoreApps();
    }
}
