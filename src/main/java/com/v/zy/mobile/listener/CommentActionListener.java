package com.v.zy.mobile.listener;

/**
 * Callback of two-button dialogs: the first button (choice, like) and the second (commit, reply).
 * Implementers override one link of each chain.
 */
public interface CommentActionListener {
	/**
	 * Overriding a later link also catches the earlier entry points; for example, onPraise runs
	 * for onChoice, onChoose and onLike.
	 */
	default void onChoice() {
		onChoose();
	}

	default void onChoose() {
		onLike();
	}

	default void onLike() {
		onPraise();
	}

	default void onPraise() {
		onDownloadFirstChosen();
	}

	default void onDownloadFirstChosen() {
	}

	default void onCommit() {
		onReply();
	}

	default void onReply() {
		onApplyOnlyChosen();
	}

	default void onApplyOnlyChosen() {
	}
}
