/*
 * Forwards each selected gallery position to the photo adapter as its wide index; clearing the
 * selection changes nothing.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class CampaignItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final VZyCampaignInfoActivity activity;
	
	CampaignItemSelectedListener(VZyCampaignInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.photoAdapter.setWideIndex(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
