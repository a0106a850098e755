/*
 * Click handler that opens the personal info activity through the main activity's openActivity,
 * ignoring the clicked view.
 */
package com.app.mobile.activity;

import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    PersonalInfoClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZyPersonalInfoActivity.class);
    }
}
