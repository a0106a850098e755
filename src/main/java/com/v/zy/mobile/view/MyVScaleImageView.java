/*
 * Shows one bitmap scaled to the view width, and lets the user pan it with one finger and
 * pinch-zoom it between scale 1 and 3. setImageBitmap builds baseRect (the image at scale 1) and
 * displayRect (the rectangle drawn now), and resets scale and pan. onDraw draws srcRect into
 * displayRect, shifted by translateX/translateY. TouchHandler turns pointer events into touchMode
 * changes; onTouchMove then either clamps a pan or calls zoomTo, which clamps the scale and
 * recomputes displayRect and the translation. While animating is true, every touch event is
 * consumed and ignored.
 */
package com.v.zy.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.TouchListener;

public class MyVScaleImageView extends ImageView {
    private static final float MAX_SCALE = 3.0f;
    // 最小缩放比例
    private static final float ZOOM = 1.0f;
    /**
     * touchMode values. IDLE is set after a new image or when a second finger lifts, DOWN after
     * the first finger lands (pan), and ZOOM after a second finger lands (pinch).
     */
    private static final int TOUCH_MODE_IDLE = 0;
    private static final int TOUCH_MODE_DOWN = 1;
    private static final int TOUCH_MODE_ZOOM = 2;
    private Paint paint;
    private float translateX;
    private float translateY;
    private float lastDownX;
    private float lastDownY;
    /**
     * Snapshots taken when a gesture starts; onTouchMove measures each move relative to these
     * values, not to the previous move.
     */
    private float startTranslateX;
    private float startTranslateY;
    private float startScale;
    private float startDistance;
    private GestureDetector gestureDetector;
    TouchListener touchListener;
    private PointF midPoint;
    
    private Rect srcRect;
    /**
     * The image rectangle at scale 1, with its width equal to the view width; zoomTo multiplies
     * its right and bottom by scaleLevel.
     */
    private RectF baseRect;
    private Bitmap bitmap;
    /**
     * The drawn rectangle before translation; left is always 0, and top holds the vertical
     * centering padding when the image is shorter than the view.
     */
    private RectF displayRect;
    private int bitmapWidth;
    private int bitmapHeight;
    private long lastDownTime;
    private float scaleLevel; // scale
    int touchMode;
    /**
     * onTouchDown resets clickCount to 0 when it is 1 and more than 200 ms have passed since
     * lastClickTime.
     */
    int clickCount;
    long lastClickTime;
    /**
     * zoomTo sets this on its animated path; while it is true, TouchHandler drops every event,
     * including the ones the gesture detector would get.
     */
    boolean animating;
    /**
     * Chooses the layout branch in setImageBitmap, so it must be set before the bitmap is.
     */
    private boolean portrait = true; //图片是长图还是宽图
    public MyVScaleImageView(Context context) {
		super(context);
		initView();
	}

	public MyVScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MyVScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	public void setPort(boolean port){
		this.portrait = port;
	}
	
	/**
	 * This overload takes a TouchListener and only stores it; the View.OnTouchListener overload
	 * that initView calls is a different method.
	 */
	public void setOnTouchListener(TouchListener touchListener){
		this.touchListener = touchListener;
	}

	private void initView() {
		this.setClickable(true);
		setOnTouchListener(new TouchHandler());
		midPoint = new PointF();
		paint = new Paint();
		paint.setAntiAlias(true);
		displayRect = new RectF();
		baseRect = new RectF();
		srcRect = new Rect();
		scaleLevel = 1.0f;
		touchMode = TOUCH_MODE_IDLE;
		gestureDetector = new GestureDetector(getContext(),new GestureListener(this));
	}
    
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		LogUtils.e("onSizeChanged--"+bitmapWidth+"---w:="+w+"--h--"+h+"---oldw:="+oldw+"--------oldh-----"+oldh);
		// The rectangles depend on getWidth/getHeight, so a bitmap set before layout (width 0) is
		// laid out again here; this also resets any zoom and pan.
		if(bitmap != null && w > 0 && (w != oldw || h != oldh)){
			setImageBitmap(bitmap);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(null == bitmap) {	
			return;
		}
		canvas.save();
		LogUtils.e("mScaleLevelmScaleLevelmScaleLevelmScaleLevelmScaleLevelmScaleLevel-------------"+scaleLevel);
		canvas.translate(translateX, translateY);
		LogUtils.e("onDraw----------------------//////////////////////////////////////"+displayRect.bottom);
		canvas.drawBitmap(bitmap, srcRect, displayRect, paint);
		canvas.restore();
	}

	@Override 
	public void setImageResource(int resId) {
		// Resource id 0 is skipped; any other id is decoded and sent through setImageBitmap.
		if(0  != resId)
			setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}
	
	public boolean isLeftOver(){
		System.out.println("isLeftOver");
		System.out.println(getId());
		// At scale 1 this is always true; when zoomed, it is true only when the left edge is
		// pinned at the view's left (translateX exactly 0).
		return isScaleEqual(scaleLevel, ZOOM)? true:(translateX==0f);
	}
	
	public boolean isScaleNormal(){
		System.out.println("isLeftOver");
		System.out.println(getId());
		return isScaleEqual(scaleLevel, ZOOM);
	}

	public boolean isRightOver(){
		System.out.println("isRightOver");
		// Exact equality holds because the pan clamps set translateX to getWidth() -
		// displayRect.right.
		return isScaleEqual(scaleLevel, ZOOM)? true : translateX+displayRect.right==getWidth();
	}
	
	@Override
	public void setImageBitmap(Bitmap bm)  {
		this.bitmap = bm;
		// bm must be non-null, since its size is read at once.
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		LogUtils.e("mBitmapWidth:== "+bitmapWidth+"--------+mBitmapHeight:="+bitmapHeight+"---this.getHeight() ==="+this.getHeight()+" ------this.getWidth():==="+this.getWidth());
		srcRect.set(0, 0, bitmapWidth, bitmapHeight);
		// The factor that fits the bitmap to the view width. Example: a 1080x1920 view and a
		// 540x600 bitmap give factor 2 and a height of 1200; in portrait mode the padding is
		// (1920-1200)/2 = 360, so displayRect is (0,360,1080,1560).
		float width2height = getWidth() / (float)bitmapWidth;
		if(portrait){
			float padding = (getHeight()-(bitmapHeight*width2height))/2;
			if(padding>0){
				displayRect.set(0, padding, getWidth(), padding+(bitmapHeight*width2height));
			}else{
				displayRect.set(0, 0, getWidth(), bitmapHeight*width2height);
			}
			baseRect.set(0, 0, getWidth(), width2height * bitmapHeight);
		}else{
			float height = width2height >= 1 ? bitmapHeight*width2height :bitmapHeight*width2height ;
			displayRect.set(0, 0, getWidth(), height);
			ViewGroup.LayoutParams params = getLayoutParams();
			// Non-portrait mode resizes the view's layout height to the scaled image height; this
			// is skipped while the width is still 0.
			if(getWidth() > 0){

				params.height = (int) height;
				setLayoutParams(params);
			}
			LogUtils.e("*************************padding:="+width2height+"---------mRectF.bottom:=="+displayRect.bottom);
			baseRect.set(0, 0, getWidth(), width2height * bitmapHeight);
		}
		// A new image always starts unzoomed and unpanned.
		scaleLevel = 1.0f;
		touchMode = TOUCH_MODE_IDLE;
		translateX = 0.0f;
		translateY = 0.0f;
		invalidate();
        // Keeps ImageView's own drawable in step, although onDraw paints from the bitmap field
        // without calling super.
        super.setImageBitmap(bm);
	}
 
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LogUtils.e("widthMeasureSpec:="+widthMeasureSpec+"--------------------heightMeasureSpec:="+heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * calculate distance between event(finger) 
	 */
	private float distanceBetween(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Compute the mid point between two event(finger)
	 */
	private void computeMidPoint(PointF pointF, MotionEvent event) {
		pointF.set((event.getX(0) + event.getX(1))/2, (event.getY(0) + event.getY(1))/2);
	}
	
	private void onTouchDown(float x, float y) {
		touchMode = TOUCH_MODE_DOWN;
		lastDownX = x;
		lastDownY = y;
		startTranslateX = translateX;
		startTranslateY = translateY;
		lastDownTime = System.currentTimeMillis();
		// A second tap counts only if it comes within 200 ms of the last click.
		if(clickCount==1 && (lastDownTime-lastClickTime)>200){
			clickCount = 0;
		}
	}
	
	private void onTouchMove(float x, float y, MotionEvent event) {
		if(touchMode == TOUCH_MODE_DOWN) {
			float currTranslateX = 0;
			float currTranslateY = 0;
			boolean mTmpTranslateX;
			float orignalX = x;
			// x and y now hold candidate translations: the start translation plus the finger's
			// displacement. Example: down at x 500 with start -100 and the finger now at 400 gives
			// -200.
			x = orignalX-lastDownX + startTranslateX;
			float orignalY = y;
			y = orignalY- lastDownY + startTranslateY;
			// The direction comes from the displacement since the down event, not since the last
			// move.
			mTmpTranslateX = (lastDownX-orignalX)>0; // 从右向左为true
			/** 单点滑动时 **/
			if(mTmpTranslateX){ // 从右向左滑动
				// While swiping left, the candidate is kept while the right edge stays beyond the
				// view; otherwise the right edge is pinned. Example: width 1080, right 2160,
				// candidate -1200 gives 960 < 1080, so translateX = -1080.
				if((displayRect.right + x) > getWidth()) {
					currTranslateX = x;
				}else{
					currTranslateX = getWidth() - displayRect.right;
				}
			}else { // 从左向右滑动
				// Swiping right allows only negative offsets, so the left edge never moves inside
				// the view.
				if(x<0){
					currTranslateX = x;
				}else{
					currTranslateX = 0f;
				}
			}
			boolean bottom = (lastDownY-orignalY)>0; // 从下往上滑动为true
			if(bottom){ 
				// height() leaves out the top padding; when the image is shorter than the view,
				// the pan is 0 and displayRect.top keeps it centered.
				if((displayRect.height() + y) > getHeight()) {
					currTranslateY = y;
				}else if(getHeight()>displayRect.height()){
					currTranslateY = 0f;
				}else{
					currTranslateY = getHeight() - displayRect.height();
				}				
			}else { // 从上往下滑动
				if(y<0){
					currTranslateY = y;
				}else{
					currTranslateY = 0f;
				}
			}
			translateX = currTranslateX;
			translateY = currTranslateY;
			invalidate();
		}else if(touchMode == TOUCH_MODE_ZOOM) {
			// Valid only with two pointers down. The scale changes in step with the distance:
			// startScale 1, startDistance 200 and distance 300 give 1.5.
			float distance = distanceBetween(event);
			// calculate new scale
			float scale = (startScale + (distance - startDistance) / startDistance);
			// Uses the pinch midpoint from pointer-down as both the focus and its target, so the
			// point under the fingers stays put; false applies the change at once.
			zoomTo(scale,scaleLevel, translateX, translateY,displayRect.top, midPoint.x, midPoint.y, midPoint.x, midPoint.y, false,true);
		}
	}

    /**
     * 缩放到指定比例, isTouchDown为true时以动画方式缩放; 图片高度小于控件高度时垂直居中.
     */
    final void zoomTo(float newScale, float oldScale, float oldTranslateX, float oldTranslateY, float oldTop,
            float xDown, float yDown, float currentMoveX, float currentMoveY, boolean isTouchDown, boolean isCenter) {
        // On the animated path only ZoomAnimation is started here; the clamping below does not
        // run.
        if (isTouchDown) {
            animating = true;
            ZoomAnimation zoomAnimation = new ZoomAnimation(this, newScale, oldScale, xDown, currentMoveX, yDown, 
            		currentMoveY, oldTranslateX,oldTranslateY,oldTop);
            zoomAnimation.start();
        } else {
        	// Clamps to [ZOOM, MAX_SCALE], so a pinch to 0.8 becomes 1 and 3.5 becomes 3.
        	if (isScaleEqual(newScale, MAX_SCALE)) {
				scaleLevel = MAX_SCALE;
            } else if (newScale < MAX_SCALE && newScale >= ZOOM) {
            	scaleLevel = newScale;
            } else if (newScale > MAX_SCALE) {
            	scaleLevel = MAX_SCALE;
            } else {
            	scaleLevel = ZOOM;
            }
            // Maps the focus point into unscaled image coordinates (removing the old translation
            // and old top, then dividing by the old scale), scales it by the new level and places
            // it at currentMove. Example: xDown 540, old translation 0, old scale 1, new scale 2,
            // target 540 gives 540-1080 = -540.
            float tmpTranslateX = currentMoveX-((xDown-oldTranslateX)/oldScale)*scaleLevel;  
			float tmpTranslateY = currentMoveY-((yDown-oldTranslateY-oldTop)/oldScale)*scaleLevel;  
            this.displayRect.top = 0f;
			this.displayRect.right = (this.baseRect.right * this.scaleLevel);
			this.displayRect.bottom = (this.baseRect.bottom * this.scaleLevel);
			// Centers the image vertically when the scaled height is less than the view height.
			float padding = (getHeight()-this.displayRect.height())/2;
			if(padding>0){
				this.displayRect.top = padding;
				this.displayRect.bottom = this.displayRect.bottom+padding;
			}else{
				this.displayRect.top = 0f;
			}
			// These three branches cover every case: keep a negative offset that leaves the right
			// edge past the view, pin the right edge, or pin the left edge at 0.
			if((displayRect.right + tmpTranslateX) > getWidth()&&tmpTranslateX<0) {
				translateX = tmpTranslateX;
			}else if((displayRect.right + tmpTranslateX) <= getWidth()){
				translateX = getWidth() - displayRect.right;
			}else if(tmpTranslateX>=0){
				translateX = 0f;
			}
			if((displayRect.height() + tmpTranslateY) > getHeight()&&tmpTranslateY<0) {
				translateY = tmpTranslateY;
			}else if((displayRect.height() + tmpTranslateY) <= getHeight()){
				if(getHeight()>displayRect.height()){
					translateY = 0f;
				}else{
					translateY = getHeight() - displayRect.height();
				}
			}else if(tmpTranslateY>=0){
				translateY = 0f;
			}
			 // invalidate must run on the UI thread; postInvalidate queues a redraw from any
			 // thread.
			 if (isCenter) {
	                invalidate();
	            } else {
	                postInvalidate();
	            }     
        }
    }

    /**
     * 在最大缩放与原始大小之间切换.
     */
    protected void zoomAt(float x, float y) {
        // Toggles between scale 1 and MAX_SCALE, with animation, moving the tapped point toward
        // the view center.
        if (isScaleEqual(scaleLevel, MAX_SCALE)) {
            zoomTo(ZOOM, scaleLevel, translateX, translateY, displayRect.top, x, y, getWidth() / 2f, getHeight() / 2f, true, true);
        } else {
            zoomTo(MAX_SCALE, scaleLevel, translateX, translateY, displayRect.top, x, y, getWidth() / 2f, getHeight() / 2f, true, true);
        }
    }

    private boolean isScaleEqual(float f1, float f2) {
        LogUtils.e("(double) Math.abs(v1 - v2) < 1.0E-6D---"+ Math.abs(f1 - f2)  +"--------------"+ 1e-6);
    	// Uses a tolerance because scale values come from float arithmetic.
    	return Math.abs(f1 - f2) < 1e-6;
    }
	
	private class TouchHandler implements OnTouchListener{

		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			if(!animating) {
				float x = event.getX();
				float y = event.getY();
				// Masking removes the pointer-index bits, so a down or up of any extra finger
				// matches.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					onTouchDown(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					onTouchMove(x, y, event);
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					// Each extra finger takes new snapshots of scale, distance and midpoint from
					// the first two pointers.
					touchMode = TOUCH_MODE_ZOOM;
					startScale = scaleLevel;
					startDistance = distanceBetween(event);
					computeMidPoint(midPoint, event);
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// After one finger lifts, the remaining finger does not pan until a new
					// ACTION_DOWN.
					touchMode = TOUCH_MODE_IDLE;
					break;
				}
				// The detector sees the event only after the state updates above have run.
				gestureDetector.onTouchEvent(event);
			}
			// Always consumes the event so that the rest of the gesture comes to this view.
			return true;
		}

	}

}
