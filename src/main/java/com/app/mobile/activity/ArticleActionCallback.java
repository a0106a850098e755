package com.app.mobile.activity;

import org.vwork.mobile.ui.IVTaskHost;

/**
 * First page of a composition's comments, in the same shape as a writing skill's.
 */
class ArticleActionCallback extends SkillCommentsCallback {
	/**
	 * Adds nothing; every reply is handled as SkillCommentsCallback handles it.
	 */
	ArticleActionCallback(VZyCompositionInfoActivity activity, IVTaskHost host) {
		super(activity, host);
	}
}
