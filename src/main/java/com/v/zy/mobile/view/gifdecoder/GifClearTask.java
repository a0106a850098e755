/*
 * Runnable that recycles a GifImageView's bitmap if still live, drops its GIF data and decoder,
 * marks it unloaded, and clears its image.
 */
package com.v.zy.mobile.view.gifdecoder;

class GifClearTask implements Runnable {

	final GifImageView view;
	
	GifClearTask(GifImageView view) {
		this.view = view;
	}


	@Override
	public void run() {
		
		if(view.bitmap != null && !view.bitmap.isRecycled())
			view.bitmap.recycle();
		
		view.bitmap = null;
		
		view.gifData = null;
		view.decoder = null;
		
		view.loaded = false;

		view.setImageBitmap(null);
	}

}
