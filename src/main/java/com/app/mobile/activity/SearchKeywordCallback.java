/*
 * Launches VZyKeyWordSearchActivity from VZySearchListActivity with the returned book list and an
 * extra map built from the book and keyword given to the constructor. RODe is fixed to normal and
 * LOAD to true, the same payload KeywordSearchCallback sends. The list screen is not finished, so
 * back returns to it.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;

class SearchKeywordCallback extends ActivityStack {
    final VZySearchListActivity activity;
    final VZyBook book;
    final String keyword;

    SearchKeywordCallback(VZySearchListActivity owner, org.vwork.mobile.ui.IVTaskHost activity, VZyBook vZyBook, String str) {
        super(activity);
        this.activity = owner;
        this.book = vZyBook;
        this.keyword = str;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
        Map<String, Object> data = new HashMap();
        data.put("BOOK", this.book);
        data.put("KEYWORD", this.keyword);
        data.put("RODe", "normal");
        data.put("LOAD", true);
        this.activity.startActivity(this.activity.createIntent(VZyKeyWordSearchActivity.class, this.activity.createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, data).set(VZyKeyWordSearchActivity.BOOK_LIST_PARAM, bookList)));
    }
}
