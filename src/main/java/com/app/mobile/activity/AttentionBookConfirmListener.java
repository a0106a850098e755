/*
 * Dialog confirmation handler that builds one concern record for each selected book position, tied
 * to the current user's id, and submits them all in one request; BookRemoveCallback gets the
 * matching book list to act on when the request returns.
 */
package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;

import org.vwork.model.IVModel;

class AttentionBookConfirmListener implements DialogInterface.OnClickListener {
    final VZyMyAttendionBookActivity activity;

    AttentionBookConfirmListener(VZyMyAttendionBookActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        VZyConcernList concerns = new VZyConcernList();
        VZyBookList books = new VZyBookList();
        // Each selected position indexes the activity's book list, so the concern list and the
        // book list stay in the same order.
        for (Integer i : this.activity.selectedPositions) {
            VZyConcern concern = new VZyConcern();
            concern.setUid(AppSession.getUser().getId());
            concern.setBookId(this.activity.books.get(i).getId());
            concerns.add(concern);
            books.add((IVModel) this.activity.books.get(i));
        }
        AppSession.getRequestManager().submitConcernList("h", concerns, new BookRemoveCallback(this, this.activity, books));
    }
}
