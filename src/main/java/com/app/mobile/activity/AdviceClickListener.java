/*
 * Click handler that opens the advice fragment activity through the main activity's openActivity;
 * the clicked view is ignored.
 */
package com.app.mobile.activity;

import android.view.View;

class AdviceClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    AdviceClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openActivity(VZyAdviceFragmentActivity.class);
    }
}
