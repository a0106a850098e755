package com.garrimex.ads.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {

	private Paint borderPaint; // text border paint
	@SuppressWarnings("unused")
	private Paint fillPaint; // filler paint
	private RectF ovalBounds; // the oval holding the border
    @SuppressWarnings("unused")
    private RectF frameRect;
    @SuppressWarnings("unused")
    private int dp;

    /**
     * Only this constructor calls initPaints, and onDraw relies on the paint and bounds that
     * initPaints creates.
     */
    public CircleTextView(Context context, boolean isSpace) {
        this(context, null);
        initPaints(isSpace);
    }

	public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
	}

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	/*
	 * DESC: basic functions for painting
	 */
	private void initPaints(boolean isSpace) {
        // Density is cut to a whole number, so 2.75 becomes 2.
        dp = (int) ScreenUtil.getDensity();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // In space mode a 2 px light-grey ring is drawn; otherwise the default fill style gives a
        // solid black oval.
        if (isSpace) {
            borderPaint.setColor(Color.parseColor("#e0e0e0"));
            borderPaint.setStrokeWidth(2);
            borderPaint.setStyle(Paint.Style.STROKE);
        } else {
            borderPaint.setColor(Color.BLACK);
        }

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.argb(200, 133, 133, 133));

		ovalBounds = new RectF();
		frameRect = new RectF();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
        int h = getHeight();
		int w = getWidth();

		// The 2 px inset keeps the 2 px stroke inside the view; for a 40x40 view the oval spans
		// 2..38.
		ovalBounds.set(2, 2, w-2, h-2);

		// The oval is drawn before super.onDraw so the text sits on top of it.
		canvas.drawOval(ovalBounds, borderPaint);
		super.onDraw(canvas);
	}
}
