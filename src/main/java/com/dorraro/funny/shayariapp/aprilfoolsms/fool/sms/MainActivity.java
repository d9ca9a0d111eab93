/*
 * Supplies BaseMainActivity with the intent that opens this package's ShayariListActivity.
 */
package com.dorraro.funny.shayariapp.aprilfoolsms.fool.sms;

import android.content.Intent;

import com.dorraro.BaseMainActivity;

public class MainActivity extends BaseMainActivity {

    @Override
    public Intent getListIntent() {
        return new Intent(this, ShayariListActivity.class);
    }
}
