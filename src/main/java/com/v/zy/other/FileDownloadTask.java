/*
 * Downloads a URL into a local file on whatever thread runs it, then reports the result through
 * the listener's onComplete. It reads the response in 1024-byte chunks until read returns -1. On
 * success the listener gets the file path; if opening, copying, flushing or closing throws, it
 * gets an empty string.
 */
package com.v.zy.other;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.v.zy.mobile.listener.LoginListener;

final class FileDownloadTask implements Runnable {
	final LoginListener listener;
	final String path;
	final String url;

	FileDownloadTask(String paramString1, String paramString2, LoginListener paramLoginListener) {
		this.url = paramString1;
		this.path = paramString2;
		this.listener = paramLoginListener;
	}

	@Override
	public void run() 
  {
		FileOutputStream localFileOutputStream = null;
		// Starts true, and any of the three catch blocks clears it. That includes the catch around
		// flush and close, so a file that fails to close is also reported as failed.
		boolean ok = true;

		try {
			InputStream localInputStream = new URL(url).openConnection().getInputStream();
			localFileOutputStream = new FileOutputStream(new File(path));
			byte[] byArr = new byte[1024];
			// The loop writes only the i bytes that each read actually filled, so a short final
			// chunk (say 300 of 1024) is not padded.
			int i = localInputStream.read(byArr);
			while (i != -1) {
				localFileOutputStream.write(byArr, 0, i);
				i = localInputStream.read(byArr);
			}
		} catch (FileNotFoundException e) {
			ok = false;
			e.printStackTrace();
		} catch (IOException e) {
			ok = false;
			e.printStackTrace();
		} finally
		{
			if (localFileOutputStream != null) {
				try {
					localFileOutputStream.flush();
					localFileOutputStream.close();
				} catch (IOException e) {
					ok = false;
					e.printStackTrace();
				}
			}
		}
		// A failed download goes on without a head portrait, as when there is none to fetch.
		listener.onComplete(ok ? this.path : "");

	}
}
