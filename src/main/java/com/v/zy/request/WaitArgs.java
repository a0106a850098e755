package com.v.zy.request;

import org.vwork.comm.VFilesData;
import org.vwork.comm.request.IVReqTaskListener;
import org.vwork.model.VArgsBuilder;

/**
 * A request held back to be sent later through the WaitRequester.
 */
public class WaitArgs {
	final int code;
	final VArgsBuilder args;
	final VFilesData files;
	final IVReqTaskListener listener;

	/**
	 * Holds the parts as given; files and listener may be null, as IVRequester allows.
	 */
	public WaitArgs(int code, VArgsBuilder args, VFilesData files, IVReqTaskListener listener) {
		this.code = code;
		this.args = args;
		this.files = files;
		this.listener = listener;
	}
}
