/*
 * Click listener that dismisses the list popup given at construction; it is attached to that
 * popup's close area.
 */
package com.v.zy.mobile.popup;

import android.view.View;

class ListDismissListener implements View.OnClickListener {
	final ListPopup popup;

	ListDismissListener(ListPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
