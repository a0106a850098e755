/*
 * Click handler that opens the system settings activity through the main activity's openActivity,
 * ignoring the clicked view.
 */
package com.app.mobile.activity;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    SettingsClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZySystemSettingsActivity.class);
    }
}
