package com.app.mobile.activity;

import org.vwork.mobile.ui.IVTaskHost;

/**
 * A page of the writing materials of a category, taken like a page of writing skills.
 */
class ArticleCallback extends MatterCallback {
	/**
	 * requestMode is passed on unchanged; all handling is MatterCallback's.
	 */
	ArticleCallback(VZyWrittingListActivity activity, IVTaskHost host, int requestMode) {
		super(activity, host, requestMode);
	}
}
