// Stands in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib).
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts an activity's content above a menu on its left (and a secondary one on its right). Showing
 * a menu slides the content aside, leaving the behind offset of it in sight; a tap on that part
 * slides it back. With a touch mode other than none a swipe to the right opens the left menu.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout menuFrame;
	private final FrameLayout secondaryFrame;
	private final FrameLayout contentFrame;
	private View menu;
	private View secondaryMenu;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;
	private float fadeDegree;
	private boolean menuShowing;
	private boolean dragging;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		menuFrame = new FrameLayout(context);
		secondaryFrame = new FrameLayout(context);
		contentFrame = new FrameLayout(context);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(secondaryFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		addView(contentFrame);
		menuFrame.setVisibility(INVISIBLE);
		secondaryFrame.setVisibility(INVISIBLE);
		setWillNotDraw(false);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Moves the activity's content view into this menu and puts the menu in its place; only the content style is served. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (parent.getChildCount() > 0) {
			View content = parent.getChildAt(0);
			parent.removeViewAt(0);
			contentFrame.addView(content);
		}
		parent.addView(this);
	}

	public void setMenu(int layoutId) {
		menuFrame.removeAllViews();
		menu = LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, false);
		menuFrame.addView(menu);
	}

	public void setSecondaryMenu(int layoutId) {
		secondaryFrame.removeAllViews();
		secondaryMenu = LayoutInflater.from(getContext()).inflate(layoutId, secondaryFrame, false);
		secondaryFrame.addView(secondaryMenu);
	}

	public View getMenu() {
		return menu;
	}

	public View getSecondaryMenu() {
		return secondaryMenu;
	}

	public void showMenu() {
		slide(mode == RIGHT ? secondaryFrame : menuFrame, true);
	}

	public void showContent() {
		slide(null, true);
	}

	public void toggle(boolean animate) {
		slide(menuShowing ? null : (mode == RIGHT ? secondaryFrame : menuFrame), animate);
	}

	/** Slides the content to uncover the given menu frame, or back over both when it is null. */
	private void slide(View frame, boolean animate) {
		menuShowing = frame != null;
		menuFrame.setVisibility(frame == menuFrame ? VISIBLE : INVISIBLE);
		secondaryFrame.setVisibility(frame == secondaryFrame ? VISIBLE : INVISIBLE);
		float x = frame == null ? 0 : (frame == menuFrame ? 1 : -1) * (getWidth() - behindOffset);
		contentFrame.animate().cancel();
		if (animate) {
			contentFrame.animate().translationX(x).setDuration(250).setUpdateListener(new FadeUpdater(this));
		} else {
			contentFrame.setTranslationX(x);
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int menuWidth = MeasureSpec.getSize(widthSpec) - behindOffset;
		menuFrame.getLayoutParams().width = menuWidth;
		secondaryFrame.getLayoutParams().width = menuWidth;
		super.onMeasure(widthSpec, heightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float x = event.getX();
		float left = contentFrame.getTranslationX();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = x;
			dragging = menuShowing && x >= left && x <= left + getWidth();
		} else if (!menuShowing && touchModeAbove != TOUCHMODE_NONE && mode != RIGHT
				&& x - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()
				&& (touchModeAbove == TOUCHMODE_FULLSCREEN || downX < behindOffset)) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragging && event.getAction() == MotionEvent.ACTION_UP) {
			dragging = false;
			// A drag takes effect only on release, and the content jumps or animates from its
			// place. The content does not follow the finger, unlike SlidingMenu, which moves it
			// with the drag.
			toggle(true);
			return true;
		}
		return dragging;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float x = contentFrame.getTranslationX();
		if (x == 0) {
			return;
		}
		int edge = (int) (x > 0 ? x : getWidth() + x);
		canvas.save();
		canvas.clipRect(x > 0 ? 0 : edge, 0, x > 0 ? edge : getWidth(), getHeight());
		canvas.drawARGB((int) (255 * fadeDegree * (1 - Math.abs(x) / (getWidth() - behindOffset))), 0, 0, 0);
		canvas.restore();
		if (shadow != null && x > 0) {
			shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
			shadow.draw(canvas);
		}
	}

	/** Redraws the fade and shadow while the content slides. */
	static class FadeUpdater implements ValueAnimator.AnimatorUpdateListener {
		final SlidingMenu menu;

		FadeUpdater(SlidingMenu menu) {
			this.menu = menu;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			menu.invalidate();
		}
	}
}
