/*
 * Opens VZyKeyWordSearchActivity from VZySearchBookSeriesRecommendActivity with the returned
 * books, the captured book, and the chosen VZySort's name as TITLE.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZySort;

import java.util.HashMap;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;

class SeriesRecommendSearchCallback extends ActivityStack {
    final VZySearchBookSeriesRecommendActivity activity;
    final VZyBook book;
    final VZySort sort;

    SeriesRecommendSearchCallback(VZySearchBookSeriesRecommendActivity owner, org.vwork.mobile.ui.IVTaskHost activity, VZyBook vZyBook, VZySort vZySort) {
        super(activity);
        this.activity = owner;
        this.book = vZyBook;
        this.sort = vZySort;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
        Map<String, Object> data = new HashMap();
        data.put("BOOK", this.book);
        data.put("TITLE", this.sort.getName());
        // The sort id is cast to int and passed as DEFAULT_INDEX_PARAM together with the book
        // list. The recommendation screen stays open, so back returns to it.
        this.activity.startActivity(this.activity.createIntent(VZyKeyWordSearchActivity.class, this.activity.createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, data).set(VZyKeyWordSearchActivity.BOOK_LIST_PARAM, bookList).set(VZyKeyWordSearchActivity.DEFAULT_INDEX_PARAM, (int) this.sort.getId())));
    }
}
