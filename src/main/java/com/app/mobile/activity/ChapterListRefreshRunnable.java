/*
 * Runs updateChapterView on the activity of its owning ChapterListLoadListener when posted to the
 * page handler.
 */
package com.app.mobile.activity;

class ChapterListRefreshRunnable implements Runnable {
	final ChapterListLoadListener owner;
	
	ChapterListRefreshRunnable(ChapterListLoadListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.updateChapterView();
	}
}
