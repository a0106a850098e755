/*
 * Handles the result of the direct book search started by KeywordRowAdapter.searchBook. On success
 * it takes the returned book list and opens the keyword search result screen, passing the request
 * book, the keyword and fixed mode values.
 */
package com.v.zy.mobile.adapter;

import com.app.mobile.activity.VZyKeyWordSearchActivity;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.utils.base.VParams;

class SearchBookCallback extends ActivityStack {
	final KeywordRowAdapter owner;
	final VZyBook book;
	final String keyword;

	SearchBookCallback(KeywordRowAdapter owner,
			org.vwork.mobile.ui.ActivityHost host, VZyBook book,
			String item) {
		super(host);
		this.owner = owner;
		this.book = book;
		this.keyword = item;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		// Falls back to a new empty VZyBookList as the default for argument 0.
		VZyBookList list = context.getModelArg(0,
				new VZyBookList());
		HashMap params = new HashMap();
		params.put("BOOK", book);
		params.put("KEYWORD", keyword);
		params.put("RODe", "normal");
		params.put("LOAD", true);
		// The map goes under EXTRA_PARAMS_PARAM and the list under BOOK_LIST_PARAM, in one params
		// object.
		VParams vp = owner.activity
				.createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, params)
				.set(VZyKeyWordSearchActivity.BOOK_LIST_PARAM,
						list);
		owner.activity.startActivity(owner.activity.createIntent(
				VZyKeyWordSearchActivity.class, vp));
	}
}
