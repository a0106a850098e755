// Stands in for PLA_AdapterView of the PLA multi-column list (com.huewu.pla.lib.internal).
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ScrollView;

/** A scrolling view of an adapter's items that reports taps on them. */
public abstract class PLA_AdapterView<T extends Adapter> extends ScrollView {
	private OnItemClickListener onItemClickListener;

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	protected void performItemClick(View view, int position, long id) {
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(this, view, position, id);
		}
	}

	/** Told of a tap on an item; the position counts the header views first. */
	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}
}
