package com.v.zy.mobile.listener;

import android.view.View;

/**
 * Click listener whose subclasses handle the click in onViewClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		// Every click is passed on; subclasses tell views apart themselves.
		onViewClick(view);
	}

	protected abstract void onViewClick(View view);
}
