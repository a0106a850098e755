package com.v.zy.mobile.view.gifdecoder;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads a GIF from its URL into a GifImageView and plays it. The listener hears the start and the
 * success on the UI thread, a failure on the loading thread.
 */
public class GifDecodeTask extends AsyncTask<String, Void, byte[]> {
	private final GifDecodeListener listener;
	private final GifImageView view;

	public GifDecodeTask(GifDecodeListener listener, GifImageView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before loading starts.
		listener.onStart();
	}

	@Override
	protected byte[] doInBackground(String... urls) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Only the first URL is loaded.
			InputStream in = new URL(urls[0]).openStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end; 0 cannot occur with a non-empty buffer.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
		} catch (IOException e) {
			// Reported from the loading thread, not the UI thread.
			listener.onFailed(new FailReason(FailReason.FailType.IO_ERROR, e));
			return null;
		}
		// Decoding runs here, off the UI thread.
		view.setGifData(out.toByteArray());
		if (!view.loaded) {
			listener.onFailed(new FailReason(FailReason.FailType.DECODING_ERROR, null));
			return null;
		}
		return view.gifData;
	}

	@Override
	protected void onPostExecute(byte[] data) {
		// Null means the failure was already reported.
		if (data != null) {
			view.startAnimation();
			listener.onSuccess(data);
		}
	}

	/**
	 * Told how a load goes; implementers override one name of each event.
	 */
	public interface GifDecodeListener {
		/**
		 * Each event calls its other name by default, so overriding either one works. Overriding
		 * this one skips the other.
		 */
		default void onStart() {
			onLoadStart();
		}

		default void onLoadStart() {
		}

		default void onSuccess(byte[] gifData) {
			onLoadComplete(gifData);
		}

		default void onLoadComplete(byte[] gifData) {
		}

		default void onFailed(FailReason reason) {
			onLoadFail(reason);
		}

		default void onLoadFail(FailReason reason) {
		}
	}
}
