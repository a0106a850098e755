package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A book opened from a keyword search shows its chapters and uploaded answers, is
 * followed, and takes an error report; the practice page that a book message opens shows a
 * chapter's standard answer and opens the answer upload screen.
 */
public class BookTest extends JobTest {
	@Test
	public void bookFromSearchFollowsAndTakesErrorReport() throws Exception {
		VZyBookInfoActivity page = openBookFromSearch(startLoggedIn(server), "英语");
		waitFor(() -> "共1份".equals(text(page, R.id.user_book_size)));
		assertEquals(2, ((ListView) page.findViewById(R.id.list_chapter)).getAdapter().getCount());
		assertEquals(2, ((ListView) page.findViewById(R.id.list_user_answer)).getAdapter().getCount());

		page.findViewById(R.id.btn_concern).performClick();
		waitFor(() -> count(server, "follows") == 1);
		// The server raises the book's follow count, and the page shows the same number below.
		assertEquals(31, row(server.table("books"), 3).optInt("concern_num"));
		// 7 is the id of the user that startLoggedIn logs in.
		assertEquals(7, server.table("follows").optJSONObject(0).optLong("user_id"));
		waitFor(() -> "取消关注".equals(text(page, R.id.btn_concern)));
		assertEquals("31", text(page, R.id.like_num_tv));

		page.findViewById(R.id.btn_bottom_5).performClick();
		shadowOf(page.getMainLooper()).idle();
		// The error report dialog is a fragment placed in the content view.
		View dialog = page.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		dialog.findViewById(R.id.btn_commit).performClick();
		// Committing with no reason chosen is refused with a toast.
		assertEquals("请选择报错内容!", ShadowToast.getTextOfLatestToast());
		ListView reasons = (ListView) dialog.findViewById(R.id.lv);
		reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.rl).performClick();
		dialog.findViewById(R.id.btn_commit).performClick();
		waitFor(() -> count(server, "error_corrections") == 1);
		JSONArray stored = server.table("error_corrections");
		// The text of the first reason is what is stored.
		assertEquals("书籍年级科目传错", stored.optJSONObject(0).optString("info"));
		assertEquals(3, stored.optJSONObject(0).optLong("book_id"));
	}

	/** A book whose volume the server doesn't list shows in the search results and opens with an empty version. */
	@Test
	public void bookOfUnlistedVolumeOpensWithEmptyVersion() throws Exception {
		// Points the book at a volume id the server does not list.
		row(server.table("books"), 3).put("volumes_id", 9);
		VZyBookInfoActivity page = openBookFromSearch(startLoggedIn(server), "英语");
		assertEquals("高中英语必修一 课时作业", text(page, R.id.txt_name));
		assertEquals("", text(page, R.id.text_version));
	}

	@Test
	public void practicePageFromMessageOpensAnswerAndUpload() throws Exception {
		// A message of type 1 for user 7 about book 3.
		server.table("messages").put(new JSONObject().put("user_id", 7).put("type", 1).put("book_id", 3)
				.put("content", "高中英语必修一 课时作业").put("time", System.currentTimeMillis()));
		VZyMainActivity main = startLoggedIn(server);
		main.findViewById(R.id.image_message).performClick();
		VZyMessageActivity messages = Robolectric.buildActivity(VZyMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = messages.findViewById(R.id.list_message);
		list.getAdapter().getView(0, null, list).performClick();
		// The practice page is started some time after the click, so the test waits for it.
		waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
		VZyPracticePageActivity page = Robolectric.buildActivity(VZyPracticePageActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
		waitFor(() -> "共1份".equals(text(page, R.id.user_book_size)));

		ListView chapters = page.findViewById(R.id.list_chapter);
		chapters.getAdapter().getView(0, null, chapters).performClick();
		VZyAnswerInfoActivity answer = Robolectric.buildActivity(VZyAnswerInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		waitFor(() -> " /2".equals(text(answer, R.id.answer_number_tv)));

		page.findViewById(R.id.btn_upload_in_answer).performClick();
		VZyUserAnswerUploadSActivity upload = Robolectric.buildActivity(VZyUserAnswerUploadSActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		// The upload grid starts with a single cell.
		assertEquals(1, ((android.widget.GridView) upload.findViewById(R.id.gv)).getAdapter().getCount());
	}

	/** From the launcher to the main screen, then logs in with an account the server holds. */
	static VZyMainActivity startLoggedIn(StubServer server) throws Exception {
		// The login below uses this account and password.
		server.table("users").put(new JSONObject().put("id", 7).put("account", "xiaoming").put("password", "abc123")
				.put("nickname", "小明").put("score", 0).put("sql_type", 0).put("grade_id", 7));
		// The session is cleared so the app starts logged out.
		AppSession.setUser(null);
		Activity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		// The launcher starts the main screen after a delay. Looper time is advanced, then the
		// test waits for the start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get();
		// While logged out, this button opens the login screen.
		main.findViewById(R.id.btn_bottom_2).performClick();
		VZyOtherLoginActivity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.edit_account)).setText("xiaoming");
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		// Login completes on the server's reply, not at the click.
		waitFor(AppSession::isLoggedIn);
		return main;
	}

	/** Searches the keyword from the main screen's keyword page and opens the first book found. */
	static VZyBookInfoActivity openBookFromSearch(VZyMainActivity main, String keyword) throws Exception {
		main.findViewById(R.id.btn_search_key_word_rl).performClick();
		VZySearchKeywordActivity search = Robolectric.buildActivity(VZySearchKeywordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.edit_key_word)).setText(keyword);
		search.findViewById(R.id.btn_search).performClick();
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		VZyKeyWordSearchActivity results = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
		ListView list = ((PullToRefreshListView) results.findViewById(R.id.pull_list)).getRefreshableView();
		// Position 1 is the first result, after the refresh list's header.
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(results).getNextStartedActivity();
		return Robolectric.buildActivity(VZyBookInfoActivity.class, open).setup().get();
	}

	/** Rows of a server table; callable while the replies arrive. */
	static int count(StubServer server, String table) {
		// A table never written to counts as 0 rows.
		JSONArray rows = server.store.optJSONArray(table);
		return rows == null ? 0 : rows.length();
	}

	/**
	 * Returns the first row whose id matches, or null if none does.
	 */
	static JSONObject row(JSONArray table, long id) {
		for (int i = 0; i < table.length(); i++) {
			if (table.optJSONObject(i).optLong("id") == id) {
				return table.optJSONObject(i);
			}
		}
		return null;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
