package org.vwork.mobile.ui.listener;

/**
 * A screen told that the user confirmed the action a dialog asked about.
 */
public interface DialogListener {
	/**
	 * No argument, so the listener must know which action it asked about.
	 */
	void onActionRequired();
}
