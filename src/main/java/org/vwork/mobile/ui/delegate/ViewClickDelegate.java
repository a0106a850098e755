package org.vwork.mobile.ui.delegate;

import android.view.View;

/**
 * Marks an owner whose injected views report clicks to its onClick.
 */
public interface ViewClickDelegate {
	/**
	 * One method for all injected views; v is the one clicked.
	 */
	void onClick(View v);
}
