/*
 * Click handler that opens the sweep activity through the main activity's openActivity, ignoring
 * the clicked view.
 */
package com.app.mobile.activity;

import android.view.View;

class SweepClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    SweepClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZySweepActivity.class);
    }
}
