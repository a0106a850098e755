package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.model.VZyBook;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Books found by keyword, by grade and subject, by book version, page by page; the keyword checks made
 * before any request.
 */
public class SearchTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void openMain() throws Exception {
		// Even i are grade 6 (12 books) and odd i grade 7 (13). i = 5, 10, 15, 20 and 25 have
		// version 2 (5 books). All are subject 2.
		for (int i = 1; i <= 25; i++) {
			server.table("books").put(new JSONObject().put("id", 100 + i).put("name", "口算天天练 第" + i + "册")
					.put("grade_id", i % 2 == 0 ? 6 : 7).put("subject_id", 2).put("volumes_id", 1).put("book_type", 0)
					.put("book_version_id", i % 5 == 0 ? 2 : 1));
		}
		// A grade 6 book of subject 3, with no version, outside the 口算 results.
		server.table("books").put(new JSONObject().put("id", 200).put("name", "英语阅读 六年级").put("grade_id", 6).put("subject_id", 3).put("volumes_id", 1).put("book_type", 0));
		Activity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
		main = Robolectric.buildActivity(VZyMainActivity.class, next(jump)).setup().get();
	}

	@Test
	public void keywordFindsItsBooksPageByPage() throws Exception {
		VZySearchKeywordActivity keyword = openKeywordPage();
		search(keyword, "口算");
		VZyKeyWordSearchActivity result = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(keyword)).setup().get();
		// The first page holds 20 of the 25 matches. The pull-up loads the other 5, and index 20
		// is 第21册.
		assertEquals(20, result.books.getCount());
		for (VZyBook book : result.books) {
			assertTrue(book.getName().contains("口算"));
		}
		result.onPullUpToRefresh(null);
		waitFor(() -> result.books.getCount() == 25);
		assertEquals("口算天天练 第21册", result.books.get(20).getName());
	}

	@Test
	public void bookVersionNarrowsTheResults() throws Exception {
		VZySearchKeywordActivity keyword = openKeywordPage();
		search(keyword, "口算");
		VZyKeyWordSearchActivity result = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(keyword)).setup().get();
		result.findViewById(R.id.btn_type).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView versions = result.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.list_grade);
		// Row 0 clears the version filter. The row clicked next selects version 2, which has 5
		// books.
		assertEquals("全部版本", versions.getAdapter().getItem(0));
		versions.performItemClick(null, 2, 2);
		waitFor(() -> result.books.getCount() == 5);
		assertEquals("北师大版", ((TextView) result.findViewById(R.id.txt_type)).getText().toString());
		for (VZyBook book : result.books) {
			assertEquals(2, book.getBookVersionId());
		}
	}

	@Test
	public void gradeAndSubjectNarrowTheList() throws Exception {
		main.findViewById(R.id.btn_search_grade).performClick();
		VZySearchGradeActivity grade = Robolectric.buildActivity(VZySearchGradeActivity.class, next(main)).setup().get();
		pick(grade, R.id.gv_grids, "六年级");
		pick(grade, R.id.gv_subjects, "数学");
		grade.findViewById(R.id.btn_book).performClick();
		waitFor(() -> shadowOf(grade).peekNextStartedActivity() != null);
		VZyKeyWordSearchActivity result = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(grade)).setup().get();
		// Grade 6 and subject 2 match i = 2, 4, ..., 24: 12 books.
		assertEquals(12, result.books.getCount());
		for (VZyBook book : result.books) {
			assertEquals(6, book.getGradeId());
			assertEquals(2, book.getSubjectId());
		}
	}

	/** A grade with one volume picked after the third volume of another starts at its own first volume. */
	@Test
	public void fewerVolumesStartAtTheFirst() throws Exception {
		VZySearchKeywordActivity keyword = openKeywordPage();
		search(keyword, "英语");
		VZyKeyWordSearchActivity result = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(keyword)).setup().get();
		result.findViewById(R.id.btn_grade).performClick();
		tap(result, R.id.list_pre, "一年级");
		tap(result, R.id.list_next, "下册");
		// The one English book is grade 6, so 一年级 下册 finds nothing.
		waitFor(() -> result.books.getCount() == 0);
		result.findViewById(R.id.btn_grade).performClick();
		// 高一 is picked while 下册 is still selected.
		tap(result, R.id.list_pre, "高一");
		result.findViewById(R.id.btn_grade).performClick();
		result.findViewById(R.id.btn_subject).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView subjects = result.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.list_grade);
		subjects.performItemClick(null, 3, 3);
		waitFor(() -> result.books.getCount() == 1);
		assertEquals("高中英语必修一 课时作业", result.books.get(0).getName());
	}

	/** A search by a high-school grade lists that grade's volumes in the panel. */
	@Test
	public void gradeSearchListsItsVolumes() throws Exception {
		main.findViewById(R.id.btn_search_grade).performClick();
		VZySearchGradeActivity grade = Robolectric.buildActivity(VZySearchGradeActivity.class, next(main)).setup().get();
		pick(grade, R.id.gv_grids, "高一");
		grade.findViewById(R.id.btn_book).performClick();
		waitFor(() -> shadowOf(grade).peekNextStartedActivity() != null);
		VZyKeyWordSearchActivity result = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(grade)).setup().get();
		result.findViewById(R.id.btn_grade).performClick();
		ListView volumes = result.findViewById(R.id.list_next);
		// 高一 has one volume.
		assertEquals(1, volumes.getAdapter().getCount());
		assertEquals("必修一", ((TextView) volumes.getAdapter().getView(0, null, volumes).findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void emptyKeywordSendsNothing() throws Exception {
		JSONArray sent = new JSONArray();
		server.on(101580, (args, files) -> sent.put(args));
		VZySearchKeywordActivity keyword = openKeywordPage();
		// Clicked with the keyword field left empty.
		keyword.findViewById(R.id.btn_search).performClick();
		assertEquals("请先输入关键词!", ShadowToast.getTextOfLatestToast());
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, sent.length());
		assertNull(shadowOf(keyword).peekNextStartedActivity());
	}

	@Test
	public void keywordWithOtherCharactersIsRefused() throws Exception {
		VZySearchKeywordActivity keyword = openKeywordPage();
		((EditText) keyword.findViewById(R.id.edit_key_word)).setText("口算 2");
		keyword.findViewById(R.id.btn_search).performClick();
		assertEquals("只能输入汉字字母或数字!", ShadowToast.getTextOfLatestToast());
	}

	private VZySearchKeywordActivity openKeywordPage() {
		main.findViewById(R.id.btn_search_key_word_rl).performClick();
		return Robolectric.buildActivity(VZySearchKeywordActivity.class, next(main)).setup().get();
	}

	private void search(VZySearchKeywordActivity keyword, String text) throws Exception {
		((EditText) keyword.findViewById(R.id.edit_key_word)).setText(text);
		keyword.findViewById(R.id.btn_search).performClick();
		// The search is done once the result page has been started.
		waitFor(() -> shadowOf(keyword).peekNextStartedActivity() != null);
	}

	/** Checks the cell of the grid that shows the name. */
	static void pick(Activity activity, int grid, String name) {
		GridView view = activity.findViewById(grid);
		for (int i = 0; i < view.getChildCount(); i++) {
			TextView cell = view.getChildAt(i).findViewById(R.id.txt_gv_item);
			if (name.contentEquals(cell.getText())) {
				cell.performClick();
				return;
			}
		}
		throw new AssertionError(name + " not shown");
	}

	/** Taps the row of the grade panel's list that shows the name. */
	private static void tap(Activity activity, int list, String name) {
		ListView view = activity.findViewById(list);
		// Builds every row through getView, so rows off screen are found too.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			View row = view.getAdapter().getView(i, null, view);
			if (name.contentEquals(((TextView) row.findViewById(R.id.txt_name)).getText())) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
