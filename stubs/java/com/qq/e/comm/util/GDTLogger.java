// Stands in for the GDT ad SDK's GDTLogger.
package com.qq.e.comm.util;

import android.util.Log;

/** Ad SDK log. */
public class GDTLogger {
	public static void e(String msg, Throwable t) {
		Log.e("GDT", msg, t);
	}
}
