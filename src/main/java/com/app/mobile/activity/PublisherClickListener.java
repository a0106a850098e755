package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A publication year picked on the add-book screen.
 */
class PublisherClickListener implements AdapterView.OnItemClickListener {
	final VZyAddBookScreenNewActivity activity;

	PublisherClickListener(VZyAddBookScreenNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedVersionIndex = position;
		// All rows are redrawn so the red mark moves from the old choice to the new one.
		activity.versionAdapter.notifyDataSetChanged();
	}
}
