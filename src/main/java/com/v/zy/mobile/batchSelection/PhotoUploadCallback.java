package com.v.zy.mobile.batchSelection;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCatalog;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Photos stored by the server: the catalog it returns goes to the upload screen and the picker
 * closes.
 */
class PhotoUploadCallback extends ActivityStack {
	final ImageActivity activity;

	PhotoUploadCallback(ImageActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The listener is told first; finish then also releases the temp photos.
		activity.getParam(ImageActivity.LISTENER).onCatalogUpdated(ctx.getModelArg(0, new VZyCatalog()));
		activity.finish();
	}
}
