package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.util.StartShopListActivityUtil;
import com.v.zy.model.BCItemRecommend;
import com.v.zy.model.BCItemRecommendList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A category's shop list (after the guide the first time), the keyword search sorted by
 * price, and a keyword that matches nothing.
 */
public class ShopTest extends JobTest {
	private VZyShopSearchKeywordActivity keywords;

	@Before
	public void openShopSearch() throws Exception {
		// Every test starts once the keyword screen's hot list holds the two entries from the
		// server.
		keywords = Robolectric.buildActivity(VZyShopSearchKeywordActivity.class).setup().get();
		waitFor(() -> keywords.hotList.getCount() == 2);
	}

	@Test
	public void categoryListShowsOnlyItsItems() throws Exception {
		// The first category open goes through the shop guide before the list.
		StartShopListActivityUtil.start(keywords, 0, category(1, "文具"));
		VZyShopGuidActivity guide = Robolectric.buildActivity(VZyShopGuidActivity.class, next(keywords)).setup().get();
		// The pager is moved to page 2 so iv_study_fouth can be clicked to go on.
		guide.welcomePager.setCurrentItem(2);
		guide.findViewById(R.id.iv_study_fouth).performClick();
		VZyShopListActivity list = Robolectric.buildActivity(VZyShopListActivity.class, next(guide)).setup().get();
		// Category 1 holds three items on the server.
		waitFor(() -> list.itemList.getCount() == 3);
		assertEquals("文具", ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
		// This second open goes straight to the list, so the guide is shown only the first time.
		StartShopListActivityUtil.start(keywords, 0, category(2, "书包"));
		VZyShopListActivity bags = Robolectric.buildActivity(VZyShopListActivity.class, next(keywords)).setup().get();
		waitFor(() -> bags.itemList.getCount() == 1);
		assertEquals("护脊书包", bags.itemList.get(0).getTitle());
	}

	@Test
	public void searchFindsMatchesAndSortsByPrice() throws Exception {
		VZySearchKeywordShopActivity search = search("铅笔");
		waitFor(() -> search.items.getCount() == 2);
		assertEquals("自动铅笔", search.items.get(0).getTitle());
		search.findViewById(R.id.btn_grade).performClick();
		ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
		// Position 3 of the sort popup is sent as order_type 4; row 1 of shop_searches is this
		// re-sort and row 0 the first search.
		sorts.performItemClick(null, 3, 3);
		waitFor(() -> search.items.get(0).getTitle().equals("彩色铅笔"));
		assertEquals("自动铅笔", search.items.get(1).getTitle());
		assertEquals(4, server.table("shop_searches").getJSONObject(1).getInt("order_type"));
	}

	@Test
	public void keywordWithoutMatchShowsEmptyPicture() throws Exception {
		VZySearchKeywordShopActivity search = search("钢琴");
		waitFor(() -> search.findViewById(R.id.no_content_iv).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, search.listView.getVisibility());
	}

	private VZySearchKeywordShopActivity search(String keyword) {
		((EditText) keywords.findViewById(R.id.edit_key_word)).setText(keyword);
		// The keyword in the edit box is what gets searched; the returned screen is the one the
		// button started.
		keywords.findViewById(R.id.btn_search).performClick();
		return Robolectric.buildActivity(VZySearchKeywordShopActivity.class, next(keywords)).setup().get();
	}

	/**
	 * Only the id and name are set; the list shows the name as its title and loads the items by
	 * id.
	 */
	private static BCItemRecommendList category(long id, String name) {
		BCItemRecommend recommend = new BCItemRecommend();
		recommend.setId(id);
		recommend.setSpecialName(name);
		BCItemRecommendList list = new BCItemRecommendList();
		list.add(recommend);
		return list;
	}

	/**
	 * This consumes the intent: each call returns the next started activity, or null when there is
	 * none.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
