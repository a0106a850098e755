package com.v.zy.mobile.util;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookComplaints;

/**
 * Sends the report of a book complaint with its reason type (0-3).
 */
public class VZyComplainsRequestUtil {
	public static void submitComplaint(AVUMActivity activity, VZyBookComplaints complaint, int type, ActivityStack listener) {
		// Sends only the complaint id and the reason type; the reply goes to the listener.
		AppSession.getRequestManager().fetchByIdAndInt("h", complaint.getId(), type, listener);
	}
}
