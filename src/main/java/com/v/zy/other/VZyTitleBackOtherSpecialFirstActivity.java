package com.v.zy.other;

import android.view.View;

/**
 * The back-title-button bar for a screen that may be the first one open (from a notification):
 * back goes to goBack and the right button to showClearDialog.
 */
public abstract class VZyTitleBackOtherSpecialFirstActivity extends VZyTitleBackOtherActivity {
	protected abstract void goBack();

	protected abstract void showClearDialog();

	@Override
	public void onClick(View view) {
		// The back button goes to goBack; every other view falls through to the base.
		if (view == backButton) {
			goBack();
		} else {
			super.onClick(view);
		}
	}

	@Override
	protected void onUploadClick() {
		// The right button opens the clear dialog.
		showClearDialog();
	}

	/**
	 * Another name of setTitleText.
	 */
	public void setTopTitle(String title) {
		setTitleText(title);
	}

	/**
	 * Another name of setUploadButtonState.
	 */
	public void setRightButton(boolean visible, String text) {
		setUploadButtonState(visible, text);
	}
}
