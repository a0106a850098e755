package com.garrimex.ads.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CloseButtonView extends View {

	private Paint circlePaint; // circle background paint
	private Paint crossPaint; // cross line paint
	private RectF bounds; // the oval of the background circle
    private int dp;

    @SuppressWarnings("JniMissingFunction")
	public CloseButtonView(Context context) {
		super(context);
        initViews();
	}

	/*
	 * DESC: basic functions for painting
	 */
	private void initViews() {
        // Density is cut to a whole number, so every dp-based size below is a whole multiple.
        dp = (int) ScreenUtil.getDensity();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setColor(Color.argb(153, 0, 0, 0));

		crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The cross line is two density units wide, for example 6 px at density 3.
		crossPaint.setStrokeWidth(dp * 2);
		crossPaint.setColor(Color.argb(204, 255, 255, 255));

		bounds = new RectF();
	}
	
	@SuppressWarnings("JniMissingFunction")
	@Override
	protected void onDraw(Canvas canvas) {
        int h = getHeight();
        int w = getWidth();

		// The background circle fills the full view bounds.
		bounds.set(0, 0, w, h);
		canvas.drawOval(bounds, circlePaint);

		// Both lines run from 4 to 13 density units, so the view needs to be at least about 17
		// units square for the cross to sit inside the circle.
		canvas.drawLine(dp * 4, dp * 4, dp * 13, dp * 13, crossPaint);
        canvas.drawLine(dp * 4, dp * 13, dp * 13, dp * 4, crossPaint);
		super.onDraw(canvas);
	}
}
