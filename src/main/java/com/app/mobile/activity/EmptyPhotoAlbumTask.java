/*
 * A SilentTaskListener for the photo album screen whose success handler takes no action.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

class EmptyPhotoAlbumTask extends SilentTaskListener {
	final VZyPhotoAlbumDetailActivity activity;
	
	EmptyPhotoAlbumTask(VZyPhotoAlbumDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		
		// 不做处理
	}
}
