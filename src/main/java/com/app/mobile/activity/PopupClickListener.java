/*
 * Click handler that starts an UpdateManager for the session's current activity, passing it both
 * cast to the main activity and as a plain activity.
 */
package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.other.UpdateManager;

class PopupClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    PopupClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new UpdateManager((VZyMainActivity) AppSession.getCurrentActivity(), AppSession.getCurrentActivity());
    }
}
