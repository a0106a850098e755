package com.v.zy.mobile.view.gifdecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * An ImageView that plays a GIF: the decoded GIF draws its current frame into one bitmap about 16
 * times a second while the animation runs.
 */
public class GifImageView extends ImageView {
	/**
	 * 60 ms between frames gives about 16 frames a second.
	 */
	private static final long FRAME_DELAY = 60;

	Bitmap bitmap;
	Movie decoder;
	byte[] gifData;
	boolean loaded;
	private boolean animating;
	private long startTime;
	private PhotoViewAttacher attacher;
	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			showFrame();
		}
	};

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The zoom helper whose matrix must follow the first frame.
	 */
	public void setAttacher(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	/**
	 * Decodes the GIF; may run off the UI thread, before startAnimation.
	 */
	void setGifData(byte[] data) {
		gifData = data;
		// Null here means the Movie class could not read the bytes.
		decoder = Movie.decodeByteArray(data, 0, data.length);
		loaded = decoder != null;
		// Dropped so the next frame makes a bitmap sized for this GIF.
		bitmap = null;
	}

	/**
	 * Plays the GIF, now or as soon as one is loaded.
	 */
	public void startAnimation() {
		animating = true;
		startTime = SystemClock.uptimeMillis();
		showFrame();
	}

	public void stopAnimation() {
		animating = false;
		removeCallbacks(nextFrame);
	}

	/**
	 * Stops and drops the decoded GIF and the image.
	 */
	public void release() {
		stopAnimation();
		// Clearing runs on the UI thread, whatever thread calls release.
		new Handler(Looper.getMainLooper()).post(new GifClearTask(this));
	}

	private void showFrame() {
		// Nothing is drawn or scheduled until both are true.
		if (!animating || !loaded) {
			return;
		}
		int duration = decoder.duration();
		// Time within the loop: 2500 ms after start, a 1000 ms GIF plays at 500. A duration of 0
		// shows only the frame at time 0 and schedules nothing more.
		decoder.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0);
		boolean first = bitmap == null;
		if (first) {
			// At least 1×1, since createBitmap rejects a zero width or height.
			bitmap = Bitmap.createBitmap(Math.max(1, decoder.width()), Math.max(1, decoder.height()), Bitmap.Config.ARGB_8888);
		}
		// Cleared so transparent areas do not keep the last frame.
		bitmap.eraseColor(Color.TRANSPARENT);
		decoder.draw(new Canvas(bitmap), 0, 0);
		if (first) {
			// The bitmap is set once. Later frames redraw into it, so invalidate is enough.
			setImageBitmap(bitmap);
			if (attacher != null) {
				attacher.update();
			}
		} else {
			invalidate();
		}
		if (duration > 0) {
			// stopAnimation removes this post.
			postDelayed(nextFrame, FRAME_DELAY);
		}
	}
}
