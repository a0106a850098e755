package org.vwork.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image and zooms it with two fingers.
 */
public class VScaleImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	private final ScaleGestureDetector detector;
	private final Matrix matrix = new Matrix();

	public VScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, this);
		// Fits the image until a pinch starts.
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// A new bitmap drops any zoom and is fitted again.
		setScaleType(ScaleType.FIT_CENTER);
		super.setImageBitmap(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the scale detector sees touches. There is no pan or click handling here.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Starts from the matrix FIT_CENTER produced, so the first pinch does not make the image
		// jump.
		matrix.set(getImageMatrix());
		setScaleType(ScaleType.MATRIX);
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Scales about the fingers' focus point. Factors multiply: 1.1 and then 1.1 gives 1.21.
		matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		setImageMatrix(matrix);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
