package org.vwork.comm.request;

import org.vwork.comm.VFilesData;
import org.vwork.model.VArgsBuilder;
import org.vwork.utils.base.VParams;

/**
 * Sends one numbered request and reports its outcome to the listener on the UI thread.
 */
public interface IVRequester {
	/**
	 * @param config the manager's configuration (VCommConfig keys), read at each request
	 * @param args may be null; files may be null; listener may be null
	 */
	void request(VParams config, int code, VArgsBuilder args, VFilesData files, IVReqTaskListener listener);
}
