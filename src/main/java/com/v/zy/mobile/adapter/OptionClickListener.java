/*
 * Click handler for one option button: it passes the option's index and text to the adapter's
 * callback, then dismisses the adapter's popup.
 */
package com.v.zy.mobile.adapter;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

	final OptionAdapter2 optionAdapter;
	final int i;

	OptionClickListener(OptionAdapter2 optionAdapter, int i) {
		this.optionAdapter = optionAdapter;
		this.i = i;
	}

	@Override
	public void onClick(View v) {
		optionAdapter.selectionListener.onSelect(i,
				optionAdapter.options.get(i));
		optionAdapter.popupWindow.dismiss();
	}
}
