/*
 * A click on any gallery item opens the photo choice dialog, but only while fewer than three
 * preview bitmaps exist. Clicks are ignored once three previews are held.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.v.zy.mobile.dialog.VZyFunctionPhotoChoiceDialog;

class PhotoDetailsItemClickListener implements AdapterView.OnItemClickListener {
	final VZyPhotoDetailsActivity activity;
	
	PhotoDetailsItemClickListener(VZyPhotoDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.previewBitmaps.size() < 3) {
			VZyFunctionPhotoChoiceDialog dialog = new VZyFunctionPhotoChoiceDialog(activity);
			activity.openDialog(dialog);
		}
	}
}
