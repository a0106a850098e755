/*
 * Click listener that closes the grid popup it was built with; it is attached to that popup's
 * close area.
 */
package com.v.zy.mobile.popup;

import android.view.View;

class GridDismissListener implements View.OnClickListener {
	final GridPopup popup;

	GridDismissListener(GridPopup popup) {
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
