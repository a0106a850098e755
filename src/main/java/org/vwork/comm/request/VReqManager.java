package org.vwork.comm.request;

import java.util.HashMap;

import org.vwork.comm.VFilesData;
import org.vwork.model.VArgsBuilder;
import org.vwork.utils.base.VParams;

/**
 * Holds requesters by key and sends each request through the one registered under its key.
 */
public class VReqManager {
	private final HashMap<String, IVRequester> mRequesters = new HashMap<String, IVRequester>();
	private final VParams mConfig;

	public VReqManager() {
		this(new VParams());
	}

	public VReqManager(VParams config) {
		mConfig = config;
	}

	public void add(String key, IVRequester requester) {
		mRequesters.put(key, requester);
	}

	/**
	 * onTaskStarted runs on the caller's thread before the hand-off. A key with no requester
	 * throws NullPointerException.
	 */
	protected void request(String key, int code, VArgsBuilder args, VFilesData files, IVReqTaskListener listener) {
		if (listener != null) {
			listener.onTaskStarted();
		}
		mRequesters.get(key).request(mConfig, code, args, files, listener);
	}
}
