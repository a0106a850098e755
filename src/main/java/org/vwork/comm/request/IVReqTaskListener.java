package org.vwork.comm.request;

/**
 * Receives the stages of one request.
 */
public interface IVReqTaskListener {
	void onTaskStarted();

	void onTaskSucceed(VReqResultContext context);

	/**
	 * code is the server's nonzero code, or VHttpRequester's -5001 or -5004.
	 */
	void onTaskFailed(int code, String info, VReqResultContext context);
}
