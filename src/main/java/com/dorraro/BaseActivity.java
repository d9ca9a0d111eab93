package com.dorraro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: a title in the toolbar, and an up arrow that goes back.
 */
public class BaseActivity extends AppCompatActivity {

    public void setTitleBar(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * The up arrow only finishes this screen, so the one that started it shows again.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
