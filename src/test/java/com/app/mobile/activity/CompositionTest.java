package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Compositions found by keyword and commented on; a writing-material category and its
 * list; a filter that matches nothing shows the empty picture.
 */
public class CompositionTest extends JobTest {
	/**
	 * The composition screen opened in setup; every search in these tests starts from it.
	 */
	private VZyMyCompositionActivity mine;

	@Before
	public void logInAndOpenCompositions() throws Exception {
		// Seeds user 5 and one comment. openFirstFound waits for exactly one comment, and the
		// comment test expects two rows in the table after posting.
		server.table("users").put(new JSONObject().put("id", 5).put("account", "xiaoming").put("nickname", "小明"));
		server.table("skill_comments").put(new JSONObject().put("id", 1000001).put("art_id", 3).put("flag", 1)
				.put("user_id", 6).put("nickname", "小红").put("content", "写得真生动"));
		// Logs in through the session, not the login screen. Id, account and nickname match the
		// seeded row, and a posted comment is expected to show 小明.
		VZyUser user = new VZyUser();
		user.setId(5);
		user.setAccount("xiaoming");
		user.setNickname("小明");
		user.setScore(0);
		VZyGrade grade = new VZyGrade();
		grade.setName("六年级");
		user.setGrade(grade);
		AppSession.setUser(user);
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.my_book_rl).performClick();
		// Robolectric only records started intents, so each next screen is built from the intent
		// its parent started.
		mine = Robolectric.buildActivity(VZyMyCompositionActivity.class, next(main)).setup().get();
		// The tests begin only after the screen's first load has brought its two hot words.
		waitFor(() -> mine.hotWords.size() == 2);
	}

	@Test
	public void searchOpenAndComment() throws Exception {
		VZyCompositionInfoActivity info = openFirstFound();
		info.findViewById(R.id.edit_ibt).performClick();
		info.adviceEdit.setText("开头写得很好");
		info.findViewById(R.id.btn_commit).performClick();
		// Two comments means the seeded one plus the new one. Row 0 is expected to be the new
		// comment, so the newest is listed first.
		waitFor(() -> info.commentList.getCount() == 2);
		View row = info.commentAdapter.getView(0, null, info.listView.getRefreshableView());
		assertEquals("开头写得很好", ((TextView) row.findViewById(R.id.txt_advice)).getText().toString());
		assertEquals("小明", ((TextView) row.findViewById(R.id.txt_user_name)).getText().toString());
		assertEquals(2, server.table("skill_comments").length());
		// The input area is expected to hide again once the comment is sent.
		assertEquals(View.GONE, info.bottomContainer.getVisibility());
	}

	@Test
	public void praiseFromTheCommentDialogCounts() throws Exception {
		VZyCompositionInfoActivity info = openFirstFound();
		info.commentAdapter.getView(0, null, info.listView.getRefreshableView()).findViewById(R.id.title_ll).performClick();
		// The tap opens a dialog fragment. Idling lets its transaction commit before it is looked
		// up in android.R.id.content.
		shadowOf(info.getMainLooper()).idle();
		info.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.praise_btn).performClick();
		waitFor(() -> info.commentList.get(0).getPraiseNum() == 1);
		View row = info.commentAdapter.getView(0, null, info.listView.getRefreshableView());
		assertEquals("1", ((TextView) row.findViewById(R.id.count_tv)).getText().toString());
		// The praise must also reach the server as exactly one action row.
		assertEquals(1, server.table("skill_actions").length());
	}

	@Test
	public void materialCategoryShowsItsList() throws Exception {
		mine.findViewById(R.id.write_matter_btn).performClick();
		VZyWrittingMatterActivity matter = Robolectric.buildActivity(VZyWrittingMatterActivity.class, next(mine)).setup().get();
		GridView grid = matter.matterGrid;
		View cell = grid.getChildAt(0);
		assertEquals("人物", ((TextView) cell.findViewById(R.id.bg2)).getText().toString());
		cell.performClick();
		VZyWrittingListActivity list = Robolectric.buildActivity(VZyWrittingListActivity.class, next(matter)).setup().get();
		waitFor(() -> list.articles.getCount() == 1);
		assertEquals("描写老师的好段", list.articles.get(0).getTitle());
		assertEquals("人物", list.titleView.getText().toString());
	}

	@Test
	public void genreWithNothingShowsEmptyPicture() throws Exception {
		VZySearchKeywordCompositionActivity search = search("春");
		search.findViewById(R.id.btn_subject).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView genres = popup.getContentView().findViewById(R.id.gridview);
		// The sixth genre has no composition matching 春 in the seeded data, so the list must end
		// up empty.
		genres.getAdapter().getView(5, null, genres).findViewById(R.id.txt_gv_item).performClick();
		waitFor(() -> search.articles.getCount() == 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.no_content_iv).getVisibility());
		assertEquals(View.GONE, search.pullListView.getVisibility());
	}

	/** Searches "春" and opens the newest composition found, with its one comment. */
	private VZyCompositionInfoActivity openFirstFound() throws Exception {
		VZySearchKeywordCompositionActivity search = search("春");
		assertEquals("春游记", search.articles.get(0).getTitle());
		assertEquals("美丽的春天", search.articles.get(1).getTitle());
		((ListView) search.pullListView.getRefreshableView()).performItemClick(null, 1, 0);
		VZyCompositionInfoActivity info = Robolectric.buildActivity(VZyCompositionInfoActivity.class, next(search)).setup().get();
		waitFor(() -> info.commentList.getCount() == 1);
		return info;
	}

	private VZySearchKeywordCompositionActivity search(String keyword) throws Exception {
		((EditText) mine.findViewById(R.id.edit_key_word)).setText(keyword);
		mine.findViewById(R.id.search_rl).performClick();
		VZySearchKeywordCompositionActivity search = Robolectric.buildActivity(VZySearchKeywordCompositionActivity.class, next(mine)).setup().get();
		// Fits only keywords that match exactly two compositions; with any other count the wait
		// never ends.
		waitFor(() -> search.articles.getCount() == 2);
		return search;
	}

	/**
	 * Consumes the recorded intent, so two calls in a row return two different starts.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
