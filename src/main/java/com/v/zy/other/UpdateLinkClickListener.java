/*
 * On click, opens the manager's update dialog for the server URL plus the loaded version's path;
 * version must already be set.
 */
package com.v.zy.other;

import android.view.View;

import com.v.zy.mobile.AppSession;

class UpdateLinkClickListener implements View.OnClickListener {
	final VersionCheckListener presenter;
	
	UpdateLinkClickListener(VersionCheckListener presenter){
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		presenter.manager.showUpdateDialog(AppSession.serverUrl + presenter.manager.version.getUrl());
	}

}
