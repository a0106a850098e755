package com.v.zy.mobile;

import android.content.Context;
import android.util.AttributeSet;

import com.v.zy.mobile.view.MyGridView;

/**
 * Another name of MyGridView, the grid that shows all its rows.
 */
public class VZyGridView extends MyGridView {
	/**
	 * No behaviour of its own; everything comes from MyGridView.
	 */
	public VZyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
