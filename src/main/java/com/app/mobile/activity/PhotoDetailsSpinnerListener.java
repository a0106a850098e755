/*
 * Passes each spinner selection's position to galleryAdapter as its wide index. Clearing the
 * selection changes nothing.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoDetailsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final VZyPhotoDetailsActivity activity;
	
	PhotoDetailsSpinnerListener(VZyPhotoDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.galleryAdapter.setWideIndex(position);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
