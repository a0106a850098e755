package com.v.zy.mobile.view.gifdecoder;

/**
 * Another name of GifDecodeTask.
 */
public class GifLoadTask extends GifDecodeTask {
	/**
	 * Behaves exactly as GifDecodeTask.
	 */
	public GifLoadTask(GifDecodeListener listener, GifImageView view) {
		super(listener, view);
	}
}
