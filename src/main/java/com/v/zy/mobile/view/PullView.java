/*
 * A RelativeLayout that the user drags up and down with one finger by calling layout() with
 * shifted bounds. The top can go no higher than -(defaultY - statusHeight), and a downward step
 * moves it only while the bottom stays at or above defaultY. PullListener hears onPullStart while
 * the view moves and onPullEnd when it reaches or passes the rest position or a downward drag
 * ends; the background switches between two colour resources. closeDoor snaps it back from code,
 * and computeScroll applies any running Scroller offset, hiding the view once it ends if closing
 * is set.
 */
package com.v.zy.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;

/***
 * 拉起门效果
 */
public class PullView extends RelativeLayout {
	
	private int screenWidth = 0;
	private int screenHeight = 0;
	private int downY = 0;
	private int touchY;
	private int deltaY;
	private boolean closing = false;
	private boolean showBackground = false;
	private Scroller scroller;
	
	// 站住的距离
	private int defaultY;
	// 状态栏高度
	private int statusHeight;
	
	private Context context;
	
	// 手势监听
	private PullListener callListener;
	
	public PullView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public PullView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * The flag that the drag and closeDoor keep up to date: true while the view is pulled away,
	 * false once it is back at rest.
	 */
	public boolean isShowBackground() {
		return this.showBackground;
	}
	public void setShoBg(boolean showBg) {
		this.showBackground = showBg;
	}
	
	public int getDefaultY() {
		return defaultY;
	}

	public void setStatusHeight(int statusHeight) {
		this.statusHeight = statusHeight;
	}
	
	public void setDefaultY(int defaultY) {
		this.defaultY = defaultY;
	}

	@SuppressLint("NewApi") 
	private void initView() {
		final AccelerateDecelerateInterpolator polator = new AccelerateDecelerateInterpolator();
		scroller = new Scroller(context, polator);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		setBackgroundColor(getResources().getColor(R.color.truncent));
	}
	
	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// 移动手指时得到当前的Y坐标
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// There is no break, so DOWN runs the MOVE code at once with a delta of 0.
			downY = (int) event.getY();
			LogUtils.e("ACTION_DOWN=" + downY);
		case MotionEvent.ACTION_MOVE:
			LogUtils.i("top=" + getTop() + "  bottom:" + getBottom());
			// getY is relative to the view, which moves by each delta, so deltaY is the step since
			// the last layout, not the total drag. Example: down at 100, finger 30 px higher gives
			// -30; after the move the finger is near 100 again.
			touchY = (int) event.getY();
			LogUtils.e("ACTION_MOVE=" + touchY);
			// 获得手指移动的距离
			deltaY = touchY - downY;
			if (deltaY < 0) {
				// Example: defaultY 1000 and statusHeight 50 let the top rise to -950; a step
				// beyond that is dropped, but the background still turns transparent.
				if (getTop()+deltaY >= -(defaultY-statusHeight)) {
					if (null != callListener) {
						showBackground = true;
						callListener.onPullStart();
					}
					layout(getLeft(), getTop() + deltaY, getRight(), getBottom() + deltaY);
				}
				setBackgroundColor(getResources().getColor(R.color.transparant) );
			} else {
				// A bottom below defaultY moves the view and reports start. Exactly defaultY moves
				// it and reports end. Past defaultY it reports end without moving.
				if (getBottom() + deltaY < defaultY) {
					if (null != callListener) {
						showBackground = true;
						callListener.onPullStart();
					}
					layout(getLeft(), getTop() + deltaY, getRight(), getBottom() + deltaY);
					setBackgroundColor(getResources().getColor(R.color.transparant) );
				}else if (getBottom() + deltaY == defaultY) {
					if (null != callListener) {
						showBackground = false;
						callListener.onPullEnd();
						setBackgroundColor(getResources().getColor(R.color.truncent) );
					}
					layout(getLeft(), getTop() + deltaY, getRight(), getBottom() + deltaY);
				}else{
					if (null != callListener) {
						showBackground = false;
						callListener.onPullEnd();
						setBackgroundColor(getResources().getColor(R.color.truncent) );
					}
				}
			}
			LogUtils.e("MDELY= " + deltaY);
			break;
		case MotionEvent.ACTION_UP: // 手指抬起时复位
			LogUtils.i("Action_up: mCurryY:" + touchY + "  mLastDownY:"+ downY + "  mDely:" + deltaY + " bottom:"+ getBottom() + " top:" + getTop() + " deY:" + defaultY);
			// Any downward last step snaps the view to top 0 and bottom defaultY, whatever its
			// position, so its height becomes defaultY.
			if (deltaY > 0) {
				if (null != callListener) {
					showBackground = false;
					callListener.onPullEnd();
				}
				layout(getLeft(), 0, getRight(), defaultY);
				setBackgroundColor(getResources().getColor(R.color.truncent) );				
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}
	
	/**
	 * Does the same snap and background change from code, without calling the listener.
	 */
	public void closeDoor() {
		showBackground = false;
		layout(getLeft(), 0, getRight(), defaultY);
		setBackgroundColor(getResources().getColor(R.color.truncent) );	
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// scrollTo shifts the content, not the bounds that the drag moves with layout().
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			LogUtils.e("scroller ---->getCurrX()= " + scroller.getCurrX()+ "  getCurrY()=" + scroller.getCurrY()
					+ " getFinalY() = " + scroller.getFinalY());
			postInvalidate();
		} else {
			if (closing)
				setVisibility(GONE);
		}
	}
	
	public void setTouchCallListener(PullListener callListener){
		this.callListener = callListener;
	}
	public interface PullListener{
		void onPullStart();
		void onPullEnd();
	}

}
