package org.vwork.comm.request;

/**
 * Base of the request listeners: passes each stage to a protected hook that subclasses override.
 */
public abstract class AVReqTaskListener implements IVReqTaskListener {

	/**
	 * These three are final, so subclasses override only the protected hooks, which are empty by
	 * default.
	 */
	@Override
	public final void onTaskStarted() {
		taskStarted();
	}

	@Override
	public final void onTaskSucceed(VReqResultContext context) {
		taskSucceed(context);
	}

	@Override
	public final void onTaskFailed(int code, String info, VReqResultContext context) {
		taskFailed(code, info, context);
	}

	protected void taskStarted() {
	}

	protected void taskSucceed(VReqResultContext context) {
	}

	protected void taskFailed(int code, String info, VReqResultContext context) {
	}
}
