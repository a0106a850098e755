package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.batchSelection.ImageActivity;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Two answer photos uploaded for a book the user applied for are stored by the server, and
 * once submitted the book shows under the answers under review; a user whose uploads are stopped
 * cannot start one.
 */
public class UploadTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void logIn() throws Exception {
		// The server user and the session user match, and book 0 is marked as applied for by user
		// 1, so it shows among the user's books.
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaoming").put("nickname", "小明"));
		server.table("books").getJSONObject(0).put("apply_user_id", 1);
		VZyUser user = new VZyUser();
		user.setId(1);
		user.setAccount("xiaoming");
		user.setNickname("小明");
		user.setScore(0);
		VZyGrade grade = new VZyGrade();
		grade.setId(1);
		grade.setName("一年级");
		user.setGrade(grade);
		AppSession.setUser(user);
		Activity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		// idleFor runs the splash's delayed tasks up to one second ahead so it can start the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
		main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get();
		// btn_bottom_2 opens the homework page, which holds the add-book and add-catalog buttons.
		main.findViewById(R.id.btn_bottom_2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void allowUploads() {
		// uploadForbidden is static and outlives the test, so it is reset for later tests.
		ForbiddenUploadUtil.uploadForbidden = false;
	}

	@Test
	public void twoPhotosAreStoredAndTheSubmittedBookIsUnderReview() throws Exception {
		VZyUploadedBookTaskActivity books = openAppliedBooks();
		addCatalogOfFirstBook(books);
		VZyAddBookAnswerWorkActivity upload = next(books, VZyAddBookAnswerWorkActivity.class);
		GridView grid = upload.findViewById(R.id.grid_upload);
		// Clicking cell 0 of the grid opens the photo picker.
		grid.getAdapter().getView(0, null, grid).performClick();
		ImageActivity picker = next(upload, ImageActivity.class);
		// The two photos travel as ClipData items, the form a multiple pick returns in.
		ClipData photos = ClipData.newRawUri("", photo());
		photos.addItem(new ClipData.Item(photo()));
		Intent picked = new Intent();
		picked.setClipData(photos);
		// Answers the activity the picker itself started, with RESULT_OK and the two photos.
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
		waitFor(picker::isFinishing);

		JSONObject catalog = server.table("catalogs").getJSONObject(0);
		assertEquals(1, catalog.getLong("book_id"));
		// The catalog stores the uploaded paths joined by '|'; split takes a regex, so the bar is
		// escaped.
		String[] pages = catalog.getString("catalog").split("\\|");
		assertEquals(2, pages.length);
		for (String page : pages) {
			assertTrue(stored(page));
		}
		// Two photos plus one more cell make 3.
		assertEquals(3, grid.getAdapter().getCount());
		upload.findViewById(R.id.submit_tv).performClick();
		// catalog is the row object held in the server table, so this wait sees the status the
		// submit sets.
		waitFor(() -> catalog.optInt("status") == 2);

		main.findViewById(R.id.btn_add_catalog).performClick();
		VZyUploadTaskActivity hub = next(main, VZyUploadTaskActivity.class);
		// The hub loads its counts from the server, so the wait lasts until the submitted book is
		// counted.
		waitFor(() -> "共1册".equals(((TextView) hub.findViewById(R.id.txt_ing_num)).getText().toString()));
		hub.findViewById(R.id.btn_ing).performClick();
		VZyUploadingCataLogTaskActivity reviewing = next(hub, VZyUploadingCataLogTaskActivity.class);
		assertEquals("小学数学练习册 一年级上册", reviewing.books.get(0).getName());
	}

	@Test
	public void stoppedUserCannotStartAnUpload() throws Exception {
		VZyUploadedBookTaskActivity books = openAppliedBooks();
		// The flag is set only after the book list is open, so only the add-catalog click is
		// stopped.
		ForbiddenUploadUtil.uploadForbidden = true;
		addCatalogOfFirstBook(books);
		assertEquals("你的上传功能已被暂停，暂时不能上传答案", ShadowToast.getTextOfLatestToast());
		// No screen is started; the toast is the only effect.
		assertNull(shadowOf(books).getNextStartedActivity());
	}

	/** From the homework page through the teaching-material hub to the approved ones: the user's book. */
	private VZyUploadedBookTaskActivity openAppliedBooks() throws Exception {
		main.findViewById(R.id.btn_add_book).performClick();
		// The hub may start only after a reply, so this waits for the started activity.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		VZyUploadBookTaskActivity hub = next(main, VZyUploadBookTaskActivity.class);
		assertEquals("共1册", ((TextView) hub.findViewById(R.id.txt_uploaded_num)).getText().toString());
		hub.findViewById(R.id.btn_uploaded).performClick();
		return next(hub, VZyUploadedBookTaskActivity.class);
	}

	private static void addCatalogOfFirstBook(VZyUploadedBookTaskActivity books) {
		ListView list = books.findViewById(R.id.list_book);
		list.getAdapter().getView(0, null, list).findViewById(R.id.add_catalog_ll).performClick();
	}

	/**
	 * True only if an image with exactly this path is stored with non-empty data.
	 */
	private boolean stored(String path) throws Exception {
		for (int i = 0; i < server.table("images").length(); i++) {
			JSONObject image = server.table("images").getJSONObject(i);
			if (image.getString("path").equals(path)) {
				return !image.getString("data").isEmpty();
			}
		}
		return false;
	}

	/**
	 * Each call writes a new 60×80 PNG to a temp file, so the upload reads real image bytes.
	 */
	private static Uri photo() throws Exception {
		File file = File.createTempFile("answer", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/**
	 * Fails unless the next started screen is of the expected class, then opens it with that
	 * intent.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
