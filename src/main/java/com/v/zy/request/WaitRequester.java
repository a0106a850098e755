package com.v.zy.request;

import org.vwork.comm.request.VHttpRequester;
import org.vwork.utils.base.VParams;

/**
 * The HTTP requester registered under "waitRequester"; it also sends the held-back requests that
 * ZyRequestManager.sendWaitArgs hands it.
 */
public class WaitRequester extends VHttpRequester {
	private final VParams config;

	public WaitRequester(String url, VParams config) {
		super(url);
		this.config = config;
	}

	/**
	 * Sends with the config given at construction, not with any manager's config.
	 */
	public void handleWaitArgs(WaitArgs args) {
		request(config, args.code, args.args, args.files, args.listener);
	}
}
