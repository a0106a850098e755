/*
 * Click handler that opens the about screen through the main activity's openActivity, passing only
 * the target class.
 */
package com.app.mobile.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    AboutClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZyAboutActivity.class);
    }
}
