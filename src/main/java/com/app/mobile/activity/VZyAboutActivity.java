package com.app.mobile.activity;

import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * About the app: its name and the version it runs.
 */
@VLayoutTag(R.layout.about_us)
public class VZyAboutActivity extends VZyTitle2Activity {
	@VViewTag(R.id.about_version_code)
	private TextView versionText;

	@Override
	protected void initViews() {
		super.initViews();
		// The version name comes from the session config, so this shows the build that runs, after
		// "版本 ".
		versionText.setText("版本 " + AppSession.config.getVersionName());
	}
}
