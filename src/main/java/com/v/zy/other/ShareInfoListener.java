/*
 * Handles the reply to the request that ShareInfoManager.loadShareInfo sends. On success it copies
 * the VZyShareInfo entries into the manager's numbered public fields and takes the extra text from
 * argument 1. It then sets the static ShareInfoManager.initialized flag; on failure it clears that
 * flag. getInstance reads the flag to decide whether to send the request again.
 */
package com.v.zy.other;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyShareInfoList;

import org.vwork.comm.request.VReqResultContext;

class ShareInfoListener extends SilentTaskListener {
	final ShareInfoManager manager;

	ShareInfoListener(ShareInfoManager paramShareInfoManager) {
		this.manager = paramShareInfoManager;
	}

	@Override
	protected void taskSucceed(VReqResultContext paramVReqResultContext) {
		LogUtils.e("---------------------shareinfo----------------------" + paramVReqResultContext.getReqStr());
		VZyShareInfoList localVZyShareInfoList = paramVReqResultContext.getModelArg(0, new VZyShareInfoList());
		if (localVZyShareInfoList != null) {
			this.manager.firstShareInfo = localVZyShareInfoList.get(0);
			this.manager.secondShareInfo = localVZyShareInfoList.get(1);
			// Entries at indexes 0 and 1 are read in every case, and indexes 2 through 9 only when
			// the count is above two. With just two entries, the later fields keep their old
			// values, which are null on a new manager.
			if (localVZyShareInfoList.getCount() > 2) {
				this.manager.thirdShareInfo = localVZyShareInfoList.get(2);
				this.manager.fourthShareInfo = localVZyShareInfoList.get(3);
				this.manager.fifthShareInfo = localVZyShareInfoList.get(4);
				this.manager.sixthShareInfo = localVZyShareInfoList.get(5);
				this.manager.seventhShareInfo = localVZyShareInfoList.get(6);
				this.manager.eighthShareInfo = localVZyShareInfoList.get(7);
				this.manager.ninthShareInfo = localVZyShareInfoList.get(8);
				this.manager.tenthShareInfo = localVZyShareInfoList.get(9);
			}
		}
		// A reply without argument 1 resets extraText to empty instead of keeping the previous
		// text.
		this.manager.extraText = (paramVReqResultContext.hasArg(1) ? paramVReqResultContext.getStringArg(1) : "");
		ShareInfoManager.initialized = true;
	}

	@Override
	protected void taskFailed(int paramInt, String paramString, VReqResultContext paramVReqResultContext) {
		LogUtils.e(paramString + "-----------------" + paramVReqResultContext.getReqStr());
		ShareInfoManager.initialized = false;
	}
}
