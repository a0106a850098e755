/*
 * Opens the single-image screen for a tapped campaign photo.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.v.zy.mobile.AppSession;

import org.vwork.utils.base.VParams;

class ShowImageClickListener implements AdapterView.OnItemClickListener {
	final VZyCampaignInfoActivity activity;
	
	ShowImageClickListener(VZyCampaignInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The full URL is imageBaseUrl followed directly by the adapter's path for that position,
		// with no separator added.
		String url = AppSession.imageBaseUrl + activity.photoAdapter.getImagePath(position);
		VParams params = activity.createParams(VZyShowSingleImageActivity.imageUrlKey, url);
		activity.startActivity(activity.createIntent(VZyShowSingleImageActivity.class, params));
	}

}
