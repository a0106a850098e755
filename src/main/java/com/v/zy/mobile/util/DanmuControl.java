package com.v.zy.mobile.util;

import android.app.Activity;
import android.view.View;

import master.flame.danmaku.a.l;
import master.flame.danmaku.danmaku.model.c;

/**
 * Runs the bullet comments of a composition page: shown and moving while switched on, still while
 * the page is hidden, dropped when it closes.
 */
public class DanmuControl {
	private l view;
	private boolean running;

	public DanmuControl(Activity activity) {
	}

	/**
	 * Takes the view and shows it moving, or hides it when the comments are switched off.
	 */
	public void bindView(l view, boolean show) {
		// Must be called before start, stop, pause, resume or destroy, which use the view without
		// a null check.
		this.view = view;
		((View) view).setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			start();
		}
	}

	public void start() {
		running = true;
		view.start();
	}

	public void stop() {
		running = false;
		view.pause();
		((View) view).setVisibility(View.GONE);
	}

	/**
	 * Sends a comment across the view while the comments are switched on; the tag comes back with
	 * a tap on it.
	 */
	public void addDanmu(String text, Object tag) {
		if (running) {
			// Comments are dropped, not queued, while stopped.
			view.addDanmaku(new c(text, tag));
		}
	}

	public void pause() {
		// Only a running view is paused or resumed, so a stopped one stays hidden and still.
		if (running) {
			view.pause();
		}
	}

	public void resume() {
		if (running) {
			view.resume();
		}
	}

	public void destroy() {
		running = false;
		view.release();
	}
}
