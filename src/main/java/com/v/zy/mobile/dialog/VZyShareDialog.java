package com.v.zy.mobile.dialog;

import android.view.View;

import com.v.zy.R;
import com.v.zy.mobile.listener.ShareCallback;

import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.VViewsTag;

/**
 * Bottom sheet of the share channels; the pick (0 Qzone, 1 QQ, 2 WeChat moments, 3 WeChat,
 * 4 Weibo) goes to the callback after the sheet closes.
 */
@VLayoutTag(R.layout.share_dialog)
public class VZyShareDialog extends VZySheetDialog implements ClickDelegate {
	@VViewsTag({ R.id.re_qq_1, R.id.re_qq_2, R.id.re_wx_1, R.id.re_wx_2, R.id.re_wb })
	private View[] channelViews;
	@VViewTag(R.id.tv_cancel)
	private View cancelView;

	private ShareCallback callback;

	/**
	 * title is always null at the call sites; the sheet has a fixed heading.
	 */
	public VZyShareDialog(String title, ShareCallback callback) {
		// title is not used.
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Closes on any click, cancel included; the callback hears only about the five channels.
		close();
		for (int i = 0; i < channelViews.length; i++) {
			// The index follows the order of the ids in channelViews, so reordering those ids
			// renumbers the channels.
			if (v == channelViews[i]) {
				callback.onShareSelected(i);
			}
		}
	}
}
