/*
 * Turns a book-list reply on VZySearchGradeActivity into a VZyKeyWordSearchActivity launch, then
 * finishes the grade screen.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;

class GradeSearchCallback extends ActivityStack {
    final VZySearchGradeActivity activity;
    final VZyBook book;

    GradeSearchCallback(VZySearchGradeActivity owner, org.vwork.mobile.ui.IVTaskHost activity, VZyBook vZyBook) {
        super(activity);
        this.activity = owner;
        this.book = vZyBook;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
        Map<String, Object> data = new HashMap();
        // An empty result sends only a blank VZyBook, with no subject or grade. A non-empty one
        // also carries the activity's subjectIndex and gradeIndex along with the book captured in
        // the constructor.
        if (bookList.getCount() == 0) {
            data.put("BOOK", new VZyBook());
        } else {
            data.put("SUBJECT", this.activity.subjectIndex);
            data.put("GRADE", this.activity.gradeIndex);
            data.put("BOOK", this.book);
        }
        this.activity.startActivity(this.activity.createIntent(VZyKeyWordSearchActivity.class, this.activity.createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, data).set(VZyKeyWordSearchActivity.BOOK_LIST_PARAM, bookList)));
        // finish() follows startActivity, so pressing back from the results skips this screen.
        this.activity.finish();
    }
}
