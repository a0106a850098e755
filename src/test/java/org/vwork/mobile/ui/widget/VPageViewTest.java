package org.vwork.mobile.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vwork.mobile.ui.VAdapterBinder;
import org.vwork.mobile.ui.listener.PageChangeListener;
import org.vwork.mobile.ui.listener.PageFragmentProvider;

/**
 * A page view shows its owner's pages one at a time and reports each switch.
 */
@RunWith(RobolectricTestRunner.class)
public class VPageViewTest {
	/** Owner with two pages that records the switches. */
	public static class Host extends FragmentActivity implements PageFragmentProvider, PageChangeListener {
		final Fragment[] pages = { new Fragment(), new Fragment() };
		final List<String> changes = new ArrayList<String>();

		@Override
		public Fragment[] getFragments(VPageView view) {
			return pages;
		}

		@Override
		public void onPageChanged(VPageView view, int oldIndex, int newIndex) {
			changes.add(oldIndex + ">" + newIndex);
		}
	}

	@Test
	public void switchesPagesAndReportsOldAndNewIndex() {
		Host host = Robolectric.setupActivity(Host.class);
		VPageView view = new VPageView(host, null);
		view.setId(1);
		host.setContentView(view);
		VAdapterBinder.bind(host, view);
		// Runs the bind's fragment work, which shows page 0 and reports it.
		shadowOf(Looper.getMainLooper()).idle();
		view.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();

		// The first page shown is reported with -1 as the old index.
		assertEquals(Arrays.asList("-1>0", "0>1"), host.changes);
		// The page left behind is hidden, not removed.
		assertTrue(host.pages[0].isHidden() && host.pages[1].isAdded());
	}
}
