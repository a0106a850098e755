package org.vwork.mobile.ui.listener;

import org.vwork.comm.request.AVReqTaskListener;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * A request listener working for a screen: unless overridden, a failure shows its message there.
 */
public abstract class HostTaskListener extends AVReqTaskListener {
	private final IVTaskHost mHost;

	public HostTaskListener(IVTaskHost host) {
		mHost = host;
	}

	@Override
	protected void taskFailed(int code, String info, VReqResultContext context) {
		// info goes to the host as is; override to use code or show other text.
		mHost.showMessage(info);
	}
}
