package com.v.zy.mobile.adapter;

import android.content.Context;

/**
 * The week ranking's posts, shown like the posts of the 101414 list.
 */
public class AdviceListAdapter extends AdviceAdapter2 {
	public AdviceListAdapter(Context context) {
		super(context);
		// Runs after the parent constructor, so this type replaces anything the parent set.
		setAdviceType(101414);
	}
}
