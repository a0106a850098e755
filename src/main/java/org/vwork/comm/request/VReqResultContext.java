package org.vwork.comm.request;

import org.json.JSONArray;
import org.vwork.model.IVModel;
import org.vwork.model.VModelJSON;

/**
 * The reply of a request: its arguments by index, and the request text for logging.
 */
public class VReqResultContext {
	private final String mReqStr;
	private final JSONArray mArgs;

	public VReqResultContext(String reqStr, JSONArray args) {
		mReqStr = reqStr;
		// Null becomes an empty array, so the getters below never meet null.
		mArgs = args == null ? new JSONArray() : args;
	}

	public String getReqStr() {
		return mReqStr;
	}

	public boolean hasArgs() {
		return mArgs.length() > 0;
	}

	public boolean hasArg(int index) {
		// An index out of range and a JSON null both count as absent.
		return !mArgs.isNull(index);
	}

	/**
	 * Fills target from the argument at index and returns it; an absent argument leaves it as it is.
	 */
	public <T extends IVModel> T getModelArg(int index, T target) {
		return VModelJSON.fromJSON(mArgs.opt(index), target);
	}

	public int getIntArg(int index) {
		// An absent or non-numeric argument gives 0.
		return mArgs.optInt(index);
	}

	public long getLongArg(int index) {
		return mArgs.optLong(index);
	}

	public String getStringArg(int index) {
		// Null when absent, unlike optString, which would give an empty string.
		return hasArg(index) ? mArgs.optString(index) : null;
	}

	public boolean getBooleanArg(int index) {
		// False when absent.
		return mArgs.optBoolean(index);
	}
}
