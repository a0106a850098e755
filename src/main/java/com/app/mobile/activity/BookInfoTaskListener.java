/*
 * Request callback that turns a fetched book into a start of the practice page activity, passing
 * the book under BOOK_KEY and the string message under EXTRA_KEY.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyMessage;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.utils.base.VParams;

class BookInfoTaskListener extends ActivityStack {
    final VZyMessageActivity activity;
    final VZyMessage message;

    BookInfoTaskListener(VZyMessageActivity activity, IVTaskHost host, VZyMessage message) {
        super(host);
        this.activity = activity;
        this.message = message;
    }

    protected void taskSucceed(VReqResultContext context) {
        VZyBook book = context.getModelArg(0, new VZyBook());
        this.message.getBookId();
        // createParams returns params that set chains onto, so both entries travel together in the
        // one intent built by createIntent.
        VParams args = this.activity.createParams(VZyPracticePageActivity.BOOK_KEY, book).set(VZyPracticePageActivity.EXTRA_KEY, "message");
        this.activity.startActivity(this.activity.createIntent(VZyPracticePageActivity.class, args));
    }
}
