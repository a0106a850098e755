package org.vwork.mobile.ui.listener;

/**
 * A screen told that its data is ready and that a head portrait was chosen ("" for none).
 */
public interface UiEventListener {
	void onDataReady();

	/**
	 * An empty url means no portrait was chosen.
	 */
	void onHeadPortraitSelected(String url);
}
