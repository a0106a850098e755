package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.model.VZyAdvice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * An advice posted on the feedback screen is replied to, praised and collected, and shows
 * under the user's own advices with its reply count and under the collected ones.
 */
public class AdviceTest extends JobTest {
	@Test
	public void adviceIsRepliedPraisedAndCollected() throws Exception {
		VZyMainActivity main = BookTest.startLoggedIn(server);
		VZyAdviceFragmentActivity board = openBoard(main);
		View page = pages(board)[0];
		page.findViewById(R.id.btn_commit).performClick();
		assertEquals("请先输入意见!", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.edit_advice)).setText("作业太多了，能不能少一点");
		page.findViewById(R.id.btn_commit).performClick();
		// The advice reaches the stub server asynchronously, so the test polls the stored rows
		// instead of asserting right after the click.
		waitFor(() -> BookTest.count(server, "advices") == 1);
		assertEquals("小明", server.table("advices").optJSONObject(0).optString("user_name"));

		// A newly opened board loads its list after the advice is stored, so the new advice shows
		// as a row.
		ListView list = list(pages(openBoard(main))[0]);
		waitFor(() -> rows(list) == 1);
		// Item positions count the refresh list's header, so position 1 is taken as the first
		// advice.
		list.performItemClick(null, 1, 1);
		VZyAdviceInfoActivity info = Robolectric.buildActivity(VZyAdviceInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) info.findViewById(R.id.edit_advice)).setText("同意，周末作业太多");
		info.findViewById(R.id.btn_commit).performClick();
		waitFor(() -> BookTest.count(server, "advice_replies") == 1);
		ListView replies = list(info.getWindow().getDecorView());
		View header = header(replies);
		waitFor(() -> "1".equals(text(header, R.id.count_tv)));
		// Two clicks must still leave one praise, both on the screen and in the server table
		// checked below.
		header.findViewById(R.id.praise_ll).performClick();
		header.findViewById(R.id.praise_ll).performClick();
		waitFor(() -> "1".equals(text(header, R.id.praise_ok_tv)));
		header.findViewById(R.id.collection_ll).performClick();
		waitFor(() -> "已收藏".equals(text(header, R.id.collection_tv)));
		assertEquals(1, BookTest.count(server, "advice_praises"));

		board.findViewById(R.id.right_tv).performClick();
		VZyMyAdviceFragmentActivity mine = Robolectric.buildActivity(VZyMyAdviceFragmentActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
		ListView own = list(pages(mine)[0]), collected = list(pages(mine)[1]);
		waitFor(() -> rows(own) == 1 && rows(collected) == 1);
		// Adapter indexes include the header views, so the first advice sits at
		// getHeaderViewsCount().
		assertEquals(1, ((VZyAdvice) own.getAdapter().getItem(own.getHeaderViewsCount())).getCountNumber());
		assertEquals("1", text(own.getAdapter().getView(own.getHeaderViewsCount(), null, own), R.id.count_tv));
	}

	private static VZyAdviceFragmentActivity openBoard(VZyMainActivity main) {
		main.findViewById(R.id.btn_advice).performClick();
		return Robolectric.buildActivity(VZyAdviceFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** The views of the pager's first two pages. */
	private static View[] pages(FragmentActivity activity) {
		// Running the queued main-thread work lets the pager attach its fragments, so their views
		// exist before the lookup.
		shadowOf(activity.getMainLooper()).idle();
		View[] pages = new View[2];
		for (int i = 0; i < 2; i++) {
			// FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>",
			// and the lookup relies on that tag.
			pages[i] = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
		}
		return pages;
	}

	private static ListView list(View page) {
		return ((PullToRefreshListView) page.findViewById(R.id.list_advice)).getRefreshableView();
	}

	/** The list header holding the praise, trample and collection buttons. */
	private static View header(ListView list) {
		// The loop has no end condition of its own. It stops only at a view holding the praise
		// button.
		for (int i = 0;; i++) {
			View view = list.getAdapter().getView(i, null, list);
			if (view.findViewById(R.id.praise_ll) != null) {
				return view;
			}
		}
	}

	/**
	 * Counts data rows only. For example, 4 adapter items with 2 header views and 1 footer view
	 * give 1 row.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
