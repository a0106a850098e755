package org.vwork.mobile.ui.listener;

import android.support.v4.app.Fragment;

import org.vwork.mobile.ui.widget.VPageView;
import org.vwork.mobile.ui.widget.VViewPager;

/**
 * Owner of an injected VViewPager or VPageView: gives its pages and hears page changes as
 * (old index, new index). Implementers override one link of each chain.
 */
public interface IVPagerSource {
	default Fragment[] getFragments(VViewPager pager) {
		// Null pages leave the view unbound.
		return createFragments(pager);
	}

	default Fragment[] createFragments(VViewPager pager) {
		return null;
	}

	/**
	 * VPageView has no chain; override this method itself.
	 */
	default Fragment[] getFragments(VPageView view) {
		return null;
	}

	/**
	 * VViewPager changes pass down this chain; VPageView changes go only to the separate
	 * onPageChanged below.
	 */
	default void onPageSelected(VViewPager pager, int oldIndex, int newIndex) {
		onPageChanged(pager, oldIndex, newIndex);
	}

	default void onPageChanged(VViewPager pager, int oldIndex, int newIndex) {
		onPageScrolled(pager, oldIndex, newIndex);
	}

	default void onPageScrolled(VViewPager pager, int oldIndex, int newIndex) {
	}

	default void onPageChanged(VPageView view, int oldIndex, int newIndex) {
	}
}
