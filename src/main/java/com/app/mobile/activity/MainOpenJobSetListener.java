/*
 * Click handler that opens the job set activity through the main activity's openActivity, ignoring
 * the clicked view.
 */
package com.app.mobile.activity;

import android.view.View;

class MainOpenJobSetListener implements View.OnClickListener {
    final VZyMainActivity activity;

    MainOpenJobSetListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZyJobSetActivity.class);
    }
}
