/*
 * Logs in a user, opens the main screen and runs the relax page's article flows against the test
 * server. These flows post comments, replies, praises and reports, and check the counts on the
 * screen and in the server tables. They also cover sharing an article without a body and paging
 * comments. The setup stores the user on both the server and the session before it builds the main
 * activity. openArticle goes from the relax tab to one article screen, and send, dialog and
 * commentRow act on that screen's dialogs and comment rows.
 */
package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.MixedArticleAdapter;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyUser;
import com.v.zy.other.ShareInfoManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The relax page lists the server's articles; an opened article is commented, the comment
 * answered, praised and reported, and the counts change on the server and on the screen; an
 * article without a text body is shared.
 */
public class RelaxTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void logInAndOpenMain() throws Exception {
		// The server-side user row has the same id and account as the session user built below.
		server.table("users").put(new JSONObject().put("id", 5).put("account", "xiaoming").put("nickname", "小明").put("school_id", 1));
		VZyUser user = new VZyUser();
		user.setId(5);
		user.setAccount("xiaoming");
		user.setNickname("小明");
		user.setScore(0);
		VZyGrade grade = new VZyGrade();
		grade.setName("六年级");
		user.setGrade(grade);
		user.setSchoolId(1);
		// The session user has to be set before the main activity is built, so the article screens
		// act as this user.
		AppSession.setUser(user);
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
	}

	@Test
	public void commentReplyPraiseAndReportAnArticle() throws Exception {
		main.findViewById(R.id.btn_bottom_3).performClick();
		shadowOf(main.getMainLooper()).idle();
		ListView list = relaxList(main.getWindow().getDecorView());
		// The server holds two articles here, and the count adds the list's header and footer
		// rows.
		waitFor(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount());
		MixedArticleAdapter articles = (MixedArticleAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// getView on the wrapped adapter uses article indices without the header offset.
		assertEquals("暑假读书计划怎么定", text(articles.getView(0, null, list), R.id.tv_title));
		assertEquals("课间十分钟：一道有趣的数学题", text(articles.getView(1, null, list), R.id.tv_title));

		// Drains earlier intents so that getNextStartedActivity returns the article that was
		// clicked.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		list.performItemClick(null, 2, 0);
		VZyRelaxedInfoActivity article = Robolectric.buildActivity(VZyRelaxedInfoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The comment button shows the article's comment count, which is 0 before anything is
		// posted.
		waitFor(() -> "0".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));

		article.findViewById(R.id.edit_advice).performClick();
		// Input made only of spaces is rejected with the 1-to-100-characters toast, and nothing is
		// posted.
		send(article, "  ");
		assertTrue(ShadowToast.showedToast("请输入1到100个字"));
		article.findViewById(R.id.edit_advice).performClick();
		send(article, "答案是6个");
		waitFor(() -> "1".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));
		assertEquals(1, server.table("relax_comments").length());

		// Tapping a comment's title opens its dialog, and its comment button turns the next send
		// into a reply to that comment.
		commentRow(article).findViewById(R.id.title_ll).performClick();
		dialog(article).findViewById(R.id.comment_btn).performClick();
		send(article, "我也算出来了");
		// A reply also raises the article's comment count, from 1 to 2, and the comment's
		// reply_total on the server.
		waitFor(() -> "2".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));
		assertEquals(1, server.table("relax_comments").getJSONObject(0).getInt("reply_total"));
		commentRow(article).findViewById(R.id.title_ll).performClick();
		dialog(article).findViewById(R.id.comment_btn).performClick();
		send(article, "我数了两遍");
		waitFor(() -> "3".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));

		// count_tv praises the comment itself, and praisedBtn praises the article.
		commentRow(article).findViewById(R.id.count_tv).performClick();
		waitFor(() -> "1".equals(text(commentRow(article), R.id.count_tv)));
		article.findViewById(R.id.praisedBtn).performClick();
		waitFor(() -> "1".equals(text(article.getWindow().getDecorView(), R.id.praisedBtn)));
		JSONObject stored = server.table("relax_articles").getJSONObject(0);
		assertEquals(1, stored.getInt("praise_num"));
		// comment_num is 3 because both replies count alongside the one top-level comment.
		assertEquals(3, stored.getInt("comment_num"));
		assertEquals(1, server.table("relax_comments").getJSONObject(0).getInt("praise_num"));

		commentRow(article).findViewById(R.id.title_ll).performClick();
		dialog(article).findViewById(R.id.praise_btn).performClick();
		dialog(article).findViewById(R.id.report1).performClick();
		// optJSONArray returns null while no report table exists, so the store is checked directly
		// until the report arrives.
		waitFor(() -> server.store.optJSONArray("relax_reports") != null && server.store.optJSONArray("relax_reports").length() > 0);
		assertEquals(1, server.table("relax_reports").length());
		// report1 sends the first report reason as report_info.
		assertEquals("色情低俗", server.table("relax_reports").getJSONObject(0).getString("report_info"));
		waitFor(() -> ShadowToast.showedToast("举报成功！"));

		list.performItemClick(null, 2, 0);
		VZyRelaxedInfoActivity again = Robolectric.buildActivity(VZyRelaxedInfoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Reopening the article shows the stored count of 3 again.
		waitFor(() -> "3".equals(text(again.getWindow().getDecorView(), R.id.commentBtn)));
		ListView comments = again.vPullListView.getRefreshableView();
		comments.setSelection(comments.getHeaderViewsCount());
		shadowOf(again.getMainLooper()).idle();
		// The child index is the adapter position minus the first visible position, which here
		// selects the first comment's row.
		ListView replies = comments.getChildAt(comments.getHeaderViewsCount() - comments.getFirstVisiblePosition()).findViewById(R.id.listview);
		assertEquals(2, replies.getChildCount());
		// Both replies are laid out and the second ends inside the nested list, so the nested list
		// is tall enough for its children.
		assertTrue(replies.getChildAt(1).getHeight() > 0 && replies.getChildAt(1).getBottom() <= replies.getHeight());
	}

	/** After a reply dialog is cancelled, the comment input posts a new comment, not a reply. */
	@Test
	public void commentAfterCancelledReplyIsNewComment() throws Exception {
		VZyRelaxedInfoActivity article = openArticle(2, 2);
		waitFor(() -> "0".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));
		article.findViewById(R.id.edit_advice).performClick();
		send(article, "答案是6个");
		waitFor(() -> "1".equals(text(article.getWindow().getDecorView(), R.id.commentBtn)));

		commentRow(article).findViewById(R.id.title_ll).performClick();
		dialog(article).findViewById(R.id.comment_btn).performClick();
		// Tapping the dialog's background dismisses the reply dialog.
		dialog(article).findViewById(R.id.comment_bg).performClick();
		shadowOf(article.getMainLooper()).idle();
		article.findViewById(R.id.edit_advice).performClick();
		send(article, "我也算出来了");
		waitFor(() -> server.store.optJSONArray("relax_comments").length() == 2);
		// The first comment keeps reply_total 0, so the second send became a new comment and not a
		// reply.
		assertEquals(0, server.table("relax_comments").getJSONObject(0).getInt("reply_total"));
	}

	/** An article without a mixed text body is shared to Qzone with its title. */
	@Test
	public void articleWithoutBodyIsShared() throws Exception {
		// Article 3 has type 0 and no body field.
		server.table("relax_articles").put(new JSONObject().put("id", 3).put("title", "只有标题的文章").put("type", 0).put("layout_type", 3)
				.put("photo_thumbnail", "").put("praise_num", 0).put("comment_num", 0).put("release_time", "2016-07-03"));
		// Share settings load asynchronously, so the test waits for the initialized flag before it
		// opens the article.
		ShareInfoManager.getInstance(true);
		waitFor(() -> ShareInfoManager.initialized);
		// With three articles listed, position 1 is the article whose title the test expects to
		// see shared.
		VZyRelaxedInfoActivity article = openArticle(3, 1);
		article.findViewById(R.id.re_qq_1).performClick();
		// The share tencent.Tencent recorded last carries the article's title.
		assertEquals("只有标题的文章", Tencent.lastShare.getString("title"));
	}

	/** With no hot comment, a pull adds the next page of comments rather than the first again. */
	@Test
	public void pullWithoutHotCommentsLoadsTheNextPage() throws Exception {
		for (int id = 1; id <= 21; id++) {
			// Twenty-one comments on article 1 fill one page of 20 and leave one for the next
			// page.
			server.table("relax_comments").put(new JSONObject().put("id", id).put("base_id", 1).put("content", "评论" + id).put("praise_num", 0));
		}
		VZyRelaxedInfoActivity article = openArticle(2, 2);
		waitFor(() -> article.vAllComments.getCount() == 20);
		article.onRefresh(article.vPullListView);
		waitFor(() -> article.vAllComments.getCount() != 20);
		assertEquals(21, article.vAllComments.getCount());
	}

	/** "More replies" under a hot comment loads that comment's replies into its row of all comments. */
	@Test
	public void moreRepliesOfAHotCommentOpenItsOwnReplies() throws Exception {
		// This comment has a praise and a reply_total of 3, matching the three reply rows below.
		server.table("relax_comments").put(new JSONObject().put("id", 1).put("base_id", 1).put("content", "答案是6个").put("praise_num", 1).put("reply_total", 3));
		server.table("relax_comments").put(new JSONObject().put("id", 2).put("base_id", 1).put("content", "好题").put("praise_num", 0));
		for (int id = 1; id <= 3; id++) {
			server.table("relax_replies").put(new JSONObject().put("id", id).put("comment_id", 1).put("content", "回复" + id));
		}
		VZyRelaxedInfoActivity article = openArticle(2, 2);
		waitFor(() -> article.vAllComments.getCount() == 2);
		ListView comments = article.vPullListView.getRefreshableView();
		ListView hot = null;
		// Scans the comment adapter's rows until one holds a hot-comment list.
		for (int i = 0; hot == null; i++) {
			hot = comments.getAdapter().getView(i, null, comments).findViewById(R.id.hot_comment_lv);
		}
		// load_more_tv on the first hot comment asks for that comment's replies.
		hot.getAdapter().getView(0, null, hot).findViewById(R.id.load_more_tv).performClick();
		// The replies land in the all-comments entry at index 1, not in the hot list.
		waitFor(() -> article.vAllComments.get(1).getSubRelaxReplyList().getCount() == 3);
	}

	/** Opens the relax page and, once it lists the given number of articles, the one at the list position. */
	private VZyRelaxedInfoActivity openArticle(int articles, int position) throws Exception {
		main.findViewById(R.id.btn_bottom_3).performClick();
		shadowOf(main.getMainLooper()).idle();
		ListView list = relaxList(main.getWindow().getDecorView());
		// The article count excludes the list's header and footer rows, and the position passed to
		// performItemClick includes headers.
		waitFor(() -> list.getAdapter().getCount() == articles + list.getHeaderViewsCount() + list.getFooterViewsCount());
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		list.performItemClick(null, position, 0);
		return Robolectric.buildActivity(VZyRelaxedInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Types the text into the open comment dialog and sends it. */
	private static void send(FragmentActivity activity, String text) {
		View dialog = dialog(activity);
		((EditText) dialog.findViewById(R.id.edit_advice)).setText(text);
		dialog.findViewById(R.id.send_btn).performClick();
		// Idling lets the send click's posted work run before the caller checks results.
		shadowOf(activity.getMainLooper()).idle();
	}

	/** The view of the dialog opened last. */
	private static View dialog(FragmentActivity activity) {
		// Idling first lets the pending fragment transaction commit, so the newest dialog is the
		// fragment in the content container.
		shadowOf(activity.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
	}

	/** The row the article screen shows for its newest comment. */
	private static View commentRow(VZyRelaxedInfoActivity article) {
		// Adapter position 0 is the first comment row, without the pull list's header offset.
		return article.vAdapter.getView(0, null, article.vPullListView.getRefreshableView());
	}

	/**
	 * Depth-first search for the ListView whose header-wrapped adapter wraps a
	 * MixedArticleAdapter; it returns null when none is found.
	 */
	private static ListView relaxList(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() instanceof android.widget.HeaderViewListAdapter
				&& ((android.widget.HeaderViewListAdapter) ((ListView) view).getAdapter()).getWrappedAdapter() instanceof MixedArticleAdapter) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = relaxList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(View root, int id) {
		// The view with the given id has to be a TextView, or the cast fails.
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
