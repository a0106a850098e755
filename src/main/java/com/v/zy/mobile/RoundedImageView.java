package com.v.zy.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A head portrait cut to the circle that fits the view.
 */
public class RoundedImageView extends ImageView {
	private final Path clip = new Path();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is reused across draws and rebuilt each time, since the view size may change.
		clip.reset();
		// The diameter is the shorter side: a 100 by 60 view gets radius 30, centred at (50, 30).
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// The clip is set before super.onDraw, so the image is drawn only inside the circle.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
