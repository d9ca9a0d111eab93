/*
 * List screen whose rows open this package's ShayariActivity as the detail screen.
 */
package com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms;

import android.content.Intent;

import com.dorraro.BaseShayariListActivity;

public class ShayariListActivity extends BaseShayariListActivity {
    @Override
    public Intent getShayariIntent() {
        return new Intent(this, ShayariActivity.class);
    }
}
