package com.v.zy.mobile.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copying.
 */
public class FileUtil {
	/**
	 * Copies a file; false when it could not be read or written.
	 */
	public static boolean copyFile(String from, String to) {
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			// A read returns -1 at the end of the stream; the buffer is never empty, so each other
			// read yields at least one byte.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
