package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBook;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My homework lists the books the user follows on the server, deletes one there, and the
 * books whose answers were downloaded are listed under downloaded answers.
 */
public class HomeworkTest extends JobTest {
	private VZyMainActivity main;
	private VZyMyHomeworkActivity homework;

	@Before
	public void logInAndOpenHomework() throws Exception {
		// Two follows for user 7. The list must show both, so they have to belong to the user
		// startLoggedIn signs in.
		server.table("follows").put(new JSONObject().put("user_id", 7).put("book_id", 1));
		server.table("follows").put(new JSONObject().put("user_id", 7).put("book_id", 2));
		main = BookTest.startLoggedIn(server);
		main.findViewById(R.id.btn_bottom_2).performClick();
		// The homework tab is a fragment in lay_main; idling commits the tab switch before it is
		// looked up.
		shadowOf(main.getMainLooper()).idle();
		homework = (VZyMyHomeworkActivity) main.getSupportFragmentManager().findFragmentById(R.id.lay_main);
	}

	@Test
	public void followedBooksAreListedAndOneIsDeleted() throws Exception {
		waitFor(() -> homework.bookList.getAdapter().getCount() == 2);
		homework.deleteBtn.performClick();
		// Row 0 is the one ticked; the test only needs to know its name, not which book it is.
		View row = homework.bookList.getAdapter().getView(0, null, homework.bookList);
		String deleted = ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
		row.findViewById(R.id.check_delete).performClick();
		homework.confirmDeleteBtn.performClick();
		// Nothing is deleted until the confirmation dialog is accepted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> homework.bookList.getAdapter().getCount() == 1);
		assertEquals(1, server.table("follows").length());
		String kept = ((TextView) homework.bookList.getAdapter().getView(0, null, homework.bookList)
				.findViewById(R.id.txt_name)).getText().toString();
		assertNotEquals(deleted, kept);
		// Relies on the books table holding the book with id n at index n - 1.
		assertEquals(kept, server.table("books").getJSONObject(server.table("follows").getJSONObject(0).getInt("book_id") - 1).getString("name"));
	}

	/** A book followed from its page is listed before the books that came with the login. */
	@Test
	public void newlyFollowedBookComesFirst() throws Exception {
		// Waits for the first load, so the later count of three cannot be met early or overwritten
		// by it.
		waitFor(() -> homework.books.size() == 2);
		VZyBookInfoActivity page = BookTest.openBookFromSearch(main, "英语");
		page.findViewById(R.id.btn_concern).performClick();
		waitFor(() -> homework.books.size() == 3);
		// The book followed last is expected at row 0.
		assertEquals("高中英语必修一 课时作业", ((TextView) homework.bookList.getAdapter().getView(0, null, homework.bookList)
				.findViewById(R.id.txt_name)).getText().toString());
	}

	@Test
	public void downloadedBookIsListedUnderDownloadedAnswers() throws Exception {
		waitFor(() -> homework.books.size() == 2);
		VZyBook book = homework.books.get(0);
		// Marks the answers as downloaded in the cache directly. Only this one of the two books
		// may then be listed.
		AppSession.getBookCache().markAnswersDownloaded(book);
		main.findViewById(R.id.btn_add_catalog).performClick();
		VZyUploadTaskActivity tasks = Robolectric.buildActivity(VZyUploadTaskActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		tasks.findViewById(R.id.btn_download).performClick();
		VZyDownloadAnswersActivity downloaded = Robolectric.buildActivity(VZyDownloadAnswersActivity.class,
				shadowOf(tasks).getNextStartedActivity()).setup().get();
		ListView list = (ListView) downloaded.findViewById(R.id.list_book);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(book.getName(),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_book_name)).getText().toString());
	}
}
