package com.v.zy.mobile.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in a line of text, centred on the line's height.
 */
public class IconSpan extends ImageSpan {
	public IconSpan(Drawable drawable) {
		super(drawable);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint) {
		Drawable drawable = getDrawable();
		// Saving and restoring keeps the shift from moving any text drawn after the icon.
		canvas.save();
		// Centres the icon between top and bottom: with top 0, bottom 40 and an icon 20 high, the
		// icon starts at 10.
		canvas.translate(x, (top + bottom - drawable.getBounds().height()) / 2f);
		drawable.draw(canvas);
		canvas.restore();
	}
}
