/*
 * Handles a tap on a list popup row. It logs the chosen string, passes the row's index and text to
 * the callback, and then dismisses the popup. The index is read against the popup's items list, so
 * it must lie within that list.
 */
package com.v.zy.mobile.popup;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.LogUtils;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ListPopup popup;
	final ListPopup.ListItemCallback callback;

	ListItemClickListener(ListPopup popup, ListPopup.ListItemCallback callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long arg3) {
		LogUtils.e(popup.items.get(index)+"*********************************************************");
		callback.onSelect(index, popup.items.get(index));
		popup.dismiss();
	}

}
