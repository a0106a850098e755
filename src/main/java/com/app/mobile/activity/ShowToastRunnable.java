/*
 * Runnable that shows its stored message through the photo album activity's showMessage when run.
 */
package com.app.mobile.activity;

class ShowToastRunnable implements Runnable {
	final VZyPhotoAlbumDetailActivity activity;
	final String message;
	
	ShowToastRunnable(VZyPhotoAlbumDetailActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		activity.showMessage(message);
	}
}
