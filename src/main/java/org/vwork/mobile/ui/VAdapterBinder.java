package org.vwork.mobile.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.AdapterView;

import org.vwork.mobile.ui.listener.IVListItemSource;
import org.vwork.mobile.ui.listener.IVPagerSource;
import org.vwork.mobile.ui.listener.VOnViewPagerChangeListener;
import org.vwork.mobile.ui.widget.VPageView;
import org.vwork.mobile.ui.widget.VViewPager;

/**
 * Gives an injected AdapterView the framework adapter when its owner is an item source, and an
 * injected VViewPager or VPageView its owner's fragment pages when the owner is a pager source.
 */
public final class VAdapterBinder {
	private VAdapterBinder() {
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void bind(Object owner, View view) {
		// A view that matches no branch, or an owner of the wrong kind, is left without an
		// adapter.
		if (view instanceof AdapterView && owner instanceof IVListItemSource) {
			((AdapterView) view).setAdapter(new VListAdapter((IVListItemSource) owner, view));
		} else if (view instanceof VViewPager && owner instanceof IVPagerSource) {
			final Fragment[] pages = ((IVPagerSource) owner).getFragments((VViewPager) view);
			// Null pages leave the pager with neither adapter nor page-change listener.
			if (pages != null) {
				((VViewPager) view).setAdapter(new FragmentPagerAdapter(getFragmentManager(owner)) {
					@Override
					public Fragment getItem(int position) {
						// The array is fetched once at bind time; later pages from the owner are
						// not seen.
						return pages[position];
					}

					@Override
					public int getCount() {
						return pages.length;
					}
				});
				((VViewPager) view).setOnPageChangeListener(new VOnViewPagerChangeListener((IVPagerSource) owner, (VViewPager) view));
			}
		} else if (view instanceof VPageView && owner instanceof IVPagerSource) {
			Fragment[] pages = ((IVPagerSource) owner).getFragments((VPageView) view);
			if (pages != null) {
				((VPageView) view).setPages(getFragmentManager(owner), pages, (IVPagerSource) owner);
			}
		}
	}

	private static FragmentManager getFragmentManager(Object owner) {
		// Virtual screens use their own manager; any other owner must be a FragmentActivity or
		// this throws ClassCastException.
		if (owner instanceof AVVirtualActivity) {
			return ((AVVirtualActivity) owner).getSupportFragmentManager();
		}
		return ((FragmentActivity) owner).getSupportFragmentManager();
	}
}
