package com.v.zy.other;

import com.v.zy.mobile.listener.SilentTaskListener;

/**
 * Reply to the share report; the report is fire-and-forget, so neither outcome is shown.
 */
class ShareSubmitListener extends SilentTaskListener {
	/**
	 * The manager whose share report this listener answers.
	 */
	final ShareInfoManager manager;

	ShareSubmitListener(ShareInfoManager manager) {
		this.manager = manager;
	}
}
