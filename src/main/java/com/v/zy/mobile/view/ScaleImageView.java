/*
 * An ImageView that sizes itself to the aspect ratio of its drawable. A bounded width sets the
 * height, capped by the available height, and otherwise a bounded height sets the width. The image
 * setters tell ImageChangeListener whether the new image is null.
 */
package com.v.zy.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/*
 * 等比扩展imageview
 */
public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context) {
		super(context);
		initView();
	}
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private boolean exactWidth = false;

	private void initView() {
		// CENTER_INSIDE holds until onMeasure switches to CENTER_CROP in the width-driven case.
		setScaleType(ScaleType.CENTER_INSIDE);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm)  {
	    super.setImageBitmap(bm);
	    if(null != imageChangeListener) {
	    	// Passes true when the image is cleared with null.
	    	imageChangeListener.onImageChanged(bm == null);
	    }
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		  super.setImageDrawable(drawable);
		  if(null != imageChangeListener) {
		    	imageChangeListener.onImageChanged(drawable == null);
		  }
	}
	  
	@Override 
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}
	
	private ImageChangeListener imageChangeListener;

	public ImageChangeListener getImageChangeListener() {
		return imageChangeListener;
	}

	public void setImageChangeListener(ImageChangeListener imageChangeListener) {
		this.imageChangeListener = imageChangeListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		
		// AT_MOST is treated like EXACTLY, so a wrap_content width takes all the width offered. If
		// neither size is bounded, measuring throws.
		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
			// Parent has told us how big to be. So be it.
			exactWidth = true;
		} else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
			exactWidth = false;
		} else {
			throw new IllegalStateException("width or height needs to be set to match_parent or a specific dimension");
		}
		
		// Resize to fit the image
		if(null != getDrawable() && 0!=getDrawable().getIntrinsicWidth()) {
			if (exactWidth) {
				// Example: width 1080 and a 400x300 drawable give height 810; with heightSize 600,
				// the height becomes 600 and the width 600*400/300 = 800.
				int height = widthSize * getDrawable().getIntrinsicHeight() 
									/ getDrawable().getIntrinsicWidth();
				if(heightSize > 0 && height > heightSize) {
					//如果图片的高度大于了控件的高度 则高度使用控件高度
					height = heightSize;
					widthSize = heightSize * getDrawable().getIntrinsicWidth() 
							/ getDrawable().getIntrinsicHeight();
				}
				// The box now matches the image's aspect ratio, so CENTER_CROP fills it with at
				// most rounding-level cropping.
				this.setScaleType(ScaleType.CENTER_CROP);
				setMeasuredDimension(widthSize, height);
			} else {
				int heightPadding = 0;
				// The grandparent must be a RelativeLayout, or the cast throws; its vertical
				// padding is subtracted from the height.
				if(null!=getParent()&&null !=getParent().getParent()){
					heightPadding+=((RelativeLayout)getParent().getParent()).getPaddingTop();
					heightPadding+=((RelativeLayout)getParent().getParent()).getPaddingBottom();
				}
				// The width comes from the full heightSize, while the height has the grandparent
				// padding removed.
				setMeasuredDimension(heightSize * getDrawable().getIntrinsicWidth() 
						/ getDrawable().getIntrinsicHeight(), 
						heightSize-heightPadding);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	public static interface ImageChangeListener {
		public void onImageChanged(boolean isEmpty);
	}
	
}
