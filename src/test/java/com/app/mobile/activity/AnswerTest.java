package com.app.mobile.activity;

import static com.app.mobile.activity.BookTest.count;
import static com.app.mobile.activity.BookTest.openBookFromSearch;
import static com.app.mobile.activity.BookTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A book's standard answer pages with their pictures, in portrait and landscape, a vote on
 * an answer, and a complaint with its reply and praise.
 */
public class AnswerTest extends JobTest {
	private VZyBookInfoActivity book;

	@Before
	public void openBook() throws Exception {
		AppSession.imageBaseUrl = "http://127.0.0.1:" + server.port() + "/images/";
		book = openBookFromSearch(BookTest.startLoggedIn(server), "英语");
		waitFor(() -> "共1份".equals(text(book, R.id.user_book_size)));
	}

	/** Opens the standard answer of the book's first chapter, with a picture for each of its two pages. */
	private ActivityController<VZyAnswerInfoActivity> openReader() throws Exception {
		ByteArrayOutputStream picture = new ByteArrayOutputStream();
		// A 30 by 40 PNG, served as the picture of both answer pages.
		Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
		for (String path : new String[] {"answer/3/31_1.png", "answer/3/31_2.png"}) {
			server.table("images").put(new JSONObject().put("path", path)
					.put("data", Base64.getEncoder().encodeToString(picture.toByteArray())));
		}
		book.findViewById(R.id.standard_answer_rl).performClick();
		VZyStandardInfoActivity chapters = Robolectric.buildActivity(VZyStandardInfoActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
		ListView list = (ListView) chapters.findViewById(R.id.list_chapter);
		list.getAdapter().getView(0, null, list).performClick();
		ActivityController<VZyAnswerInfoActivity> reader = Robolectric.buildActivity(VZyAnswerInfoActivity.class, shadowOf(chapters).getNextStartedActivity()).setup();
		// The total reads " /2", with a leading space, once both pages are known.
		waitFor(() -> " /2".equals(text(reader.get(), R.id.answer_number_tv)));
		return reader;
	}

	@Test
	public void answerPagesPageThroughAndTakeVotes() throws Exception {
		VZyAnswerInfoActivity answer = openReader().get();
		assertEquals("1", text(answer, R.id.answer_select_number_tv));
		ImageView firstPage = answer.viewPager.getKeyedView(0).findViewById(R.id.image);
		waitFor(() -> firstPage.getDrawable() != null);
		answer.viewPager.setCurrentItem(1);
		assertEquals("2", text(answer, R.id.answer_select_number_tv));

		answer.findViewById(R.id.praise_ll).performClick();
		waitFor(() -> "1".equals(text(answer, R.id.praise_tv)));
		assertEquals(1, server.table("answer_votes").length());
		assertEquals(301, server.table("answer_votes").optJSONObject(0).optLong("answer_id"));
	}

	/** A chapter tapped on the book page opens its own answer when an earlier chapter has none. */
	@Test
	public void chapterAfterOneWithoutAnswerOpensItsOwnAnswer() throws Exception {
		// Answer 301, of chapter 31, goes: only 302, of chapter 32, is left when the book opens again.
		server.table("standard_answers").remove(0);
		// Reopened with the same intent, so the book loads again without answer 301.
		VZyBookInfoActivity again = Robolectric.buildActivity(VZyBookInfoActivity.class, book.getIntent()).setup().get();
		waitFor(() -> "共1份".equals(text(again, R.id.user_book_size)));
		ListView list = (ListView) again.findViewById(R.id.list_chapter);
		// Index 1 is the second chapter.
		list.getAdapter().getView(1, null, list).performClick();
		VZyAnswerInfoActivity answer = Robolectric.buildActivity(VZyAnswerInfoActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
		waitFor(() -> " /1".equals(text(answer, R.id.answer_number_tv)));

		answer.findViewById(R.id.praise_ll).performClick();
		waitFor(() -> count(server, "answer_votes") == 1);
		assertEquals(302, server.table("answer_votes").optJSONObject(0).optLong("answer_id"));
	}

	@Test
	public void aReopenedReaderStartsOnThePageLeft() throws Exception {
		ActivityController<VZyAnswerInfoActivity> reader = openReader();
		reader.get().viewPager.setCurrentItem(1);
		// The reader is fully destroyed, so the page found on reopening must have been kept
		// outside the activity.
		reader.pause().stop().destroy();
		VZyAnswerInfoActivity answer = openReader().get();
		assertEquals(1, answer.viewPager.getCurrentItem());
		assertEquals("2", text(answer, R.id.answer_select_number_tv));
	}

	@Test
	public void landscapeListsThePagesAndGoesToATappedThumbnailThenPortraitStaysThere() throws Exception {
		ActivityController<VZyAnswerInfoActivity> reader = openReader();
		VZyAnswerInfoActivity answer = reader.get();
		shadowOf(answer.getMainLooper()).idleFor(Duration.ofSeconds(1));
		answer.findViewById(R.id.error_bt).performClick();
		// This asks for landscape. Robolectric does not rotate on its own, so the qualifiers are
		// set and the configuration change is delivered by hand.
		answer.findViewById(R.id.btn_c_2).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, answer.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("+land");
		reader.configurationChange();
		// The landscape layout has no pager. The pages show in a list instead.
		assertNull(answer.viewPager);
		assertEquals(2, answer.pageList.getCount());
		// The first page's picture fills the list.
		waitFor(() -> answer.pageList.getChildCount() == 1);

		// Thumbnail position 1 is the second page.
		answer.pageThumbList.performItemClick(null, 1, 1);
		shadowOf(answer.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2", text(answer, R.id.answer_select_number_tv));
		// The page list has scrolled so that the second page is the last one visible.
		assertEquals(1, answer.pageList.getLastVisiblePosition());

		answer.findViewById(R.id.btn_c_1).performClick();
		RuntimeEnvironment.setQualifiers("+port");
		reader.configurationChange();
		// Back in portrait, the pager opens on the page picked in landscape.
		assertEquals(1, answer.viewPager.getCurrentItem());
	}

	@Test
	public void complaintIsRepliedToAndPraised() throws Exception {
		book.findViewById(R.id.btn_bottom_6).performClick();
		VZyBookComplainActivity complaints = Robolectric.buildActivity(VZyBookComplainActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
		// The screen's first, empty page lands before the complaint is sent, so it can't replace
		// the list after the complaint is opened.
		waitFor(() -> complaints.emptyLayout.getVisibility() == View.VISIBLE);
		((EditText) complaints.findViewById(R.id.edit_advice)).setText("第三页答案看不清");

		complaints.findViewById(R.id.btn_commit).performClick();
		waitFor(() -> complaints.complaintList.getCount() == 1);
		((PullToRefreshListView) complaints.findViewById(R.id.pull_list)).getRefreshableView().performItemClick(null, 1, 1);
		// Only created here. The observer below has to be registered before the rest of the
		// lifecycle starts the first load.
		ActivityController<VZyBookComplainDetailActivity> screen = Robolectric.buildActivity(VZyBookComplainDetailActivity.class, shadowOf(complaints).getNextStartedActivity()).create();
		VZyBookComplainDetailActivity detail = screen.get();
		// The screen's first page of replies lands before a reply is sent, so it can't clear it.
		boolean[] loaded = {false};
		detail.adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				loaded[0] = true;
			}
		});
		screen.start().postCreate(null).resume().visible();
		waitFor(() -> loaded[0]);

		detail.findViewById(R.id.btn_commit).performClick();
		// An empty reply is refused with a toast and nothing reaches the server.
		assertEquals("请先输入评论内容!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.table("complaint_replies").length());
		((EditText) detail.findViewById(R.id.edit_advice)).setText("我也看不清楚");
		detail.findViewById(R.id.btn_commit).performClick();
		waitFor(() -> detail.replyList.getCount() == 1);
		assertEquals("我也看不清楚", detail.replyList.get(0).getMessage());
		// The comment count is shown in parentheses.
		assertEquals("(1)", detail.commentCountText.getText().toString());

		detail.praiseLayout.performClick();
		waitFor(() -> "已赞".equals(detail.praiseLabel.getText().toString()));
		assertEquals(1, server.table("complaint_praises").length());
		// Lets the praise text, updated after the label, catch up.
		shadowOf(detail.getMainLooper()).idle();
		assertEquals("小明等觉得很赞", detail.praiseText.getText().toString());
	}
}
