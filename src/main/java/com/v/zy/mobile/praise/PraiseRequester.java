package com.v.zy.mobile.praise;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxPraise;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Sends the relax screens' praises, comments and replies and tells the listener when the server
 * took them; new comments and replies come back filled in by the server (their ids). A failure
 * shows its message on the host.
 */
public class PraiseRequester {
	private final PraiseListener listener;

	public PraiseRequester(PraiseListener listener) {
		this.listener = listener;
	}

	/**
	 * praise and comment are final, so the success callback hands back the same objects that were
	 * sent.
	 */
	public void sendPraise(IVTaskHost host, String sid, final RelaxPraise praise, final RelaxComment comment) {
		// ActivityStack wraps the host, which shows the message on failure; only success reaches
		// the listener.
		AppSession.getRequestManager().praiseRelax(sid, praise, new ActivityStack(host) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				listener.onPraiseSuccess(praise, comment);
			}
		});
	}

	public void requestPraise(IVTaskHost host, String sid, RelaxPraise praise, RelaxComment comment) {
		sendPraise(host, sid, praise, comment);
	}

	public void addComment(IVTaskHost host, String sid, final RelaxComment comment) {
		AppSession.getRequestManager().submitRelaxComment(sid, comment, new ActivityStack(host) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				// Hands the listener the comment as the server returned it, read as argument 0 of
				// the result.
				listener.onCommentAdded(context.getModelArg(0, comment));
			}
		});
	}

	public void sendRequest(IVTaskHost host, String sid, RelaxComment comment) {
		addComment(host, sid, comment);
	}

	/**
	 * articleId goes with the request; comment is only passed back to the listener.
	 */
	public void addReply(IVTaskHost host, String sid, final RelaxCommentReply reply, long articleId, final RelaxComment comment) {
		AppSession.getRequestManager().submitRelaxReply(sid, reply, articleId, new ActivityStack(host) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				listener.onReplyAdded(context.getModelArg(0, reply), comment);
			}
		});
	}

	public void sendReply(IVTaskHost host, String sid, RelaxCommentReply reply, long articleId, RelaxComment comment) {
		addReply(host, sid, reply, articleId, comment);
	}
}
