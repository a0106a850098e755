package org.vwork.mobile.ui.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.vwork.mobile.ui.listener.IVPagerSource;

/**
 * Frame showing one of its owner's fragment pages at a time; page 0 once it is on screen. Each
 * switch is reported as (old index, new index), old being -1 the first time.
 */
public class VPageView extends FrameLayout {
	private FragmentManager manager;
	private Fragment[] pages;
	private boolean[] added;
	private IVPagerSource listener;
	/**
	 * -1 until the first page shows, and passed as the old index on that first switch.
	 */
	private int current = -1;

	public VPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPages(FragmentManager manager, Fragment[] pages, IVPagerSource listener) {
		this.manager = manager;
		this.pages = pages;
		this.listener = listener;
		added = new boolean[pages.length];
		// Posted, so page 0 is chosen only when the view runs its queue. If setCurrentItem picked
		// a page before then, that page stays.
		post(new Runnable() {
			@Override
			public void run() {
				if (current < 0) {
					setCurrentItem(0);
				}
			}
		});
	}

	public void setCurrentItem(int index) {
		// Choosing the page already shown neither commits nor reports.
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = manager.beginTransaction();
		if (current >= 0) {
			transaction.hide(pages[current]);
		}
		// Each page is added once into this frame's id. After that it is only hidden and shown, so
		// it keeps its views.
		if (added[index]) {
			transaction.show(pages[index]);
		} else {
			transaction.add(getId(), pages[index]);
			added[index] = true;
		}
		// Commits even after the state is saved. The switch may then be missing on restore.
		transaction.commitAllowingStateLoss();
		int old = current;
		current = index;
		// The listener runs at once, while the commit itself runs later on the main thread.
		listener.onPageChanged(this, old, index);
	}
}
