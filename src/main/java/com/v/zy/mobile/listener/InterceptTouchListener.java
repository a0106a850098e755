package com.v.zy.mobile.listener;

/**
 * Asked by MyViewPager whether a horizontal drag belongs to the page instead of the pager.
 */
public interface InterceptTouchListener {
	/**
	 * Return true to keep the drag for the page; fromRightToLeft gives its direction.
	 */
	boolean interceptMove(boolean fromRightToLeft);
}
