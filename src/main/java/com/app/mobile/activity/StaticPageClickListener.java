package com.app.mobile.activity;

import android.view.View;

/**
 * Opens the static page telling that answers can also be found through WeChat.
 */
class StaticPageClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    StaticPageClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The static page is picked by the type value 3 passed as its only parameter.
        this.activity.startActivity(this.activity.createIntent(VZyStaticPageActivity.class,
                this.activity.createParams(VZyStaticPageActivity.pageTypeParam, 3)));
    }
}
