/*
 * Opens VZyKeyWordSearchActivity with the books returned for a keyword search on
 * VZySearchKeywordActivity, together with the book and keyword captured when the request was made.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;

class KeywordSearchCallback extends ActivityStack {
    final VZySearchKeywordActivity activity;
    final VZyBook book;
    final String keyword;

    KeywordSearchCallback(VZySearchKeywordActivity owner, org.vwork.mobile.ui.IVTaskHost activity, VZyBook vZyBook, String str) {
        super(activity);
        this.activity = owner;
        this.book = vZyBook;
        this.keyword = str;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        LogUtils.e(ctx.getReqStr());
        VZyBookList bookList = ctx.getModelArg(0, new VZyBookList());
        // The extra map carries BOOK and KEYWORD from the request plus fixed RODe and LOAD values,
        // and the book list travels as its own parameter. This screen stays open, unlike the grade
        // search, which finishes itself.
        Map<String, Object> data = new HashMap();
        data.put("BOOK", this.book);
        data.put("KEYWORD", this.keyword);
        data.put("RODe", "normal");
        data.put("LOAD", true);
        this.activity.startActivity(this.activity.createIntent(VZyKeyWordSearchActivity.class, this.activity.createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, data).set(VZyKeyWordSearchActivity.BOOK_LIST_PARAM, bookList)));
    }
}
