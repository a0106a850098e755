/*
 * Handles the result of a barcode book lookup. When the first model argument holds at least one
 * book, it opens the barcode search result screen and passes it that list and the scanned barcode.
 * An empty result opens nothing.
 */
package com.app.mobile.activity;

import com.v.zy.model.VZyBookList;

import com.v.zy.mobile.listener.ActivityStack;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;
import org.vwork.utils.base.VParams;

/**
 * 条形码请求监听器
 *
 */
class BarcodeAddBookListener extends ActivityStack {
     final VZyAddBookBarcodeActivity activity;
    final String barcode;

    BarcodeAddBookListener(VZyAddBookBarcodeActivity activity, UiHost builder, String barcode) {

        super(builder);

        this.activity = activity;
        this.barcode = barcode;

    }

    @Override
    protected void taskSucceed(VReqResultContext resultCtx) {

        VZyBookList bookList = resultCtx.getModelArg(0, new VZyBookList());
        if (bookList.getCount() > 0) {
            // The book list and the barcode travel together in one VParams, built by chaining set
            // onto createParams.
            VParams params = activity.createParams(VZyAddBookSearchBarCodeActivity.bookListParam, bookList).set(VZyAddBookSearchBarCodeActivity.barcodeParam, barcode);
            activity.startActivity(activity.createIntent(VZyAddBookSearchBarCodeActivity.class, params));
        }

    }

}
