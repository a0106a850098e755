/*
 * Stores the book list from a book code search on the activity, then acts according to sourceType.
 * A value of 1 redraws the result list in place. A value of 2 opens the keyword search screen with
 * the list and a map holding an empty book, the keyword and type 1. Any other value only stores
 * the list.
 */
package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;
import org.vwork.utils.base.VParams;

/**
 * 书码查询请求监听器
 *
 */
class SearchBarCodeListener extends ActivityStack {
     final VZySearchBarCodeActivity activity;
    final String keyword;
    SearchBarCodeListener(VZySearchBarCodeActivity activity, UiHost builder, String keyword) {
        super(builder);

        this.activity = activity;
        this.keyword = keyword;

    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        // The list is stored before the branch, so both display paths read the new result.
        activity.bookList = resultCtx.getModelArg(0, new VZyBookList());

        if (activity.sourceType == 1) {
            //更新视图
            ((BaseAdapter)activity.resultList.getAdapter()).notifyDataSetChanged();
            activity.refreshViews();
        } else if(activity.sourceType == 2) {

        	HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("BOOK", new VZyBook());
            params.put("KEYWORD", keyword);
            params.put("TYPE", 1);

            // The map goes under paramsKey and the book list under bookListKey in one VParams.
            VParams v = activity.createParams(VZyCodeKeyWordSearchActivity.paramsKey, params).set(VZyCodeKeyWordSearchActivity.bookListKey, activity.bookList);
            activity.startActivity(activity.createIntent(VZyCodeKeyWordSearchActivity.class, v));

        }

    }

}
