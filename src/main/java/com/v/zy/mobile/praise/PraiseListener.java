package com.v.zy.mobile.praise;

import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxPraise;

/**
 * Told what PraiseRequester's requests achieved: a praise (of the article when comment is null),
 * a new comment, a new reply to a comment. Implementers override one name of each.
 */
public interface PraiseListener {
	/**
	 * Forwards to onPraised. comment is null for a praise of the article itself.
	 */
	default void onPraiseSuccess(RelaxPraise praise, RelaxComment comment) {
		onPraised(praise, comment);
	}

	default void onPraised(RelaxPraise praise, RelaxComment comment) {
	}

	/**
	 * Forwards through onCommentPosted and onCommentSuccess to onCommentSelected; override exactly
	 * one of these names.
	 */
	default void onCommentAdded(RelaxComment comment) {
		onCommentPosted(comment);
	}

	default void onCommentPosted(RelaxComment comment) {
		onCommentSuccess(comment);
	}

	default void onCommentSuccess(RelaxComment comment) {
		onCommentSelected(comment);
	}

	default void onCommentSelected(RelaxComment comment) {
	}

	/**
	 * Ends at onReplySuccess; comment is the one replied to.
	 */
	default void onReplyAdded(RelaxCommentReply reply, RelaxComment comment) {
		onReplyPosted(reply, comment);
	}

	default void onReplyPosted(RelaxCommentReply reply, RelaxComment comment) {
		onReplySuccess(reply, comment);
	}

	default void onReplySuccess(RelaxCommentReply reply, RelaxComment comment) {
	}
}
