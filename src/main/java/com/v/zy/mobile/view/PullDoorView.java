/*
 * A TextView that the user drags up and down with one finger by calling layout() with shifted
 * bounds. Its top can go no higher than -(defaultY - statusHeight), and a downward drag moves it
 * only while the bottom stays at or above defaultY. DoorListener hears onOpen while the view moves
 * in range, and onClose when a downward drag passes the limit or a downward last step ends on
 * lift; the background switches between two colour resources to match. computeScroll applies any
 * running Scroller offset and hides the view once it ends, if closing is set.
 */
package com.v.zy.mobile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;

/***
 * 拉起门效果 
 */
public class PullDoorView extends TextView {
	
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
	private DoorListener callListener;
	
	public PullDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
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
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// 移动手指时得到当前的Y坐标
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// There is no break, so DOWN falls into MOVE and computes a delta of 0 right away.
			downY = (int) event.getY();
			LogUtils.e("ACTION_DOWN=" + downY);
		case MotionEvent.ACTION_MOVE:
			LogUtils.i("top=" + getTop() + "  bottom:" + getBottom());
			// getY is relative to the view, and the view moves by each delta, so the finger
			// returns near downY. deltaY is therefore the step since the last layout. Example:
			// down at 100, finger 30 px higher gives getY 70, delta -30, and after the move getY
			// is back near 100.
			touchY = (int) event.getY();
			LogUtils.e("ACTION_MOVE=" + touchY);
			// 获得手指移动的距离
			deltaY = touchY - downY;
			if (deltaY < 0) {
				// Example: defaultY 1000 and statusHeight 50 let the top rise to -950.
				if (getTop()+deltaY >= -(defaultY-statusHeight)) {
					if (null != callListener) {
						showBackground = true;
						callListener.onOpen();
					}
					layout(getLeft(), getTop() + deltaY, getRight(), getBottom() + deltaY);
				}
				setBackgroundColor(getResources().getColor(R.color.transparant) );
			} else {
				// A step that would push the bottom past defaultY does not move the view; it only
				// reports onClose.
				if (getBottom() + deltaY <= defaultY) {
					if (null != callListener) {
						showBackground = true;
						callListener.onOpen();
					}
					layout(getLeft(), getTop() + deltaY, getRight(), getBottom() + deltaY);
					setBackgroundColor(getResources().getColor(R.color.transparant) );
				}else{
					if (null != callListener) {
						showBackground = false;
						callListener.onClose();
						setBackgroundColor(getResources().getColor(R.color.truncent) );
					}
				}
			}
			LogUtils.e("MDELY= " + deltaY);
			break;
		case MotionEvent.ACTION_UP: // 手指抬起时复位
			// deltaY holds the last move's step, so only a downward final step closes; the view
			// snaps to top 0 and bottom defaultY only when that step still fits.
			if (deltaY > 0) {
				if (null != callListener) {
					showBackground = false;
					callListener.onClose();
				}
				if (getBottom() + deltaY <= defaultY) {
					layout(getLeft(), 0, getRight(), defaultY);
					setBackgroundColor(getResources().getColor(R.color.truncent) );
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// scrollTo shifts the content inside the view, not the view bounds that the drag
			// moves.
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			LogUtils.e("scroller ---->getCurrX()= " + scroller.getCurrX()+ "  getCurrY()=" + scroller.getCurrY()
					+ " getFinalY() = " + scroller.getFinalY());
			postInvalidate();
		} else {
			if (closing)
				setVisibility(GONE);
		}
	}
	
	public void setTouchCallListener(DoorListener callListener){
		this.callListener = callListener;
	}
	public interface DoorListener{
		void onOpen();
		void onClose();
	}

}
