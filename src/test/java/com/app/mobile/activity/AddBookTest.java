package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A teaching material applied for from a grade search, with its book version, a cover
 * and a CIP photo and its scanned barcode, is stored by the server with its photos; without the
 * CIP photo nothing goes on.
 */
public class AddBookTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void logIn() throws Exception {
		// The server needs the same user the session holds, id 1.
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaoming").put("nickname", "小明"));
		VZyUser user = new VZyUser();
		user.setId(1);
		user.setAccount("xiaoming");
		user.setNickname("小明");
		user.setScore(0);
		VZyGrade grade = new VZyGrade();
		grade.setId(1);
		grade.setName("一年级");
		user.setGrade(grade);
		// The session user must be set before the jump screen starts.
		AppSession.setUser(user);
		Activity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		// Advances the main looper one second, so a delayed start of the next screen can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
		// Built from the intent the jump screen started, as the app does.
		main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(jump).getNextStartedActivity()).setup().get();
	}

	@Test
	public void applicationWithCoverCipAndBarcodeIsStored() throws Exception {
		VZyAddBookCIPActivity cip = next(openCoverFromSearch(), VZyAddBookCIPActivity.class);
		takePhoto(cip);
		cip.findViewById(R.id.btn_upload_1).performClick();
		VZyAddBookBarcodeActivity barcode = next(cip, VZyAddBookBarcodeActivity.class);
		barcode.findViewById(R.id.btn_scan).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(barcode).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		// Answers the scanner as if it had read this barcode.
		shadowOf(barcode).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "9787040000016"));
		barcode.findViewById(R.id.btn_upload_1).performClick();
		// Lets the confirm dialog show before dialogOf looks it up.
		shadowOf(Looper.getMainLooper()).idle();
		// Taken before the commit; waitFor expects this array to gain the new row.
		JSONArray applications = server.table("apply_books");
		dialogOf(barcode).findViewById(R.id.btn_commit).performClick();
		waitFor(() -> applications.length() == 1);

		JSONObject applied = applications.getJSONObject(0);
		assertEquals("9787040000016", applied.getString("bar_code"));
		assertEquals(1, applied.getLong("apply_user_id"));
		// 2 follows from picking the second version, 北师大版, in openCoverFromSearch.
		assertEquals(2, applied.getLong("book_version_id"));
		// Both photo paths must match stored image rows that hold data.
		assertTrue(stored(applied.getString("cover_photo")) && stored(applied.getString("cip")));
		// The title is checked only after the upload has finished.
		waitFor(() -> barcode.uploaded);
		assertEquals("完成上传", ((TextView) barcode.findViewById(R.id.title_number_4_tv)).getText().toString());
	}

	@Test
	public void missingCipPhotoShowsMessageAndSendsNothing() throws Exception {
		VZyAddBookCIPActivity cip = next(openCover(), VZyAddBookCIPActivity.class);
		cip.findViewById(R.id.btn_upload_1).performClick();
		assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
		// Refused on the CIP screen: no next screen started.
		assertNull(shadowOf(cip).getNextStartedActivity());
		assertEquals(0, server.table("apply_books").length());
	}

	/** From the search page to the cover screen, with a cover photo taken. */
	private VZyAddBookCoverActivity openCover() throws Exception {
		main.findViewById(R.id.lay_add_summer_homework).performClick();
		VZyAddBookCoverActivity cover = next(main, VZyAddBookCoverActivity.class);
		takePhoto(cover);
		// Leaves the caller on the way to the CIP screen.
		cover.findViewById(R.id.btn_upload_1).performClick();
		return cover;
	}

	/**
	 * From a grade search that finds nothing to the cover screen of a new teaching material:
	 * 2016, 北师大版 (the second book version), 七年级, 语文, with a cover photo taken.
	 */
	private VZyAddBookCoverActivity openCoverFromSearch() throws Exception {
		main.findViewById(R.id.btn_search_grade).performClick();
		VZySearchGradeActivity grade = next(main, VZySearchGradeActivity.class);
		SearchTest.pick(grade, R.id.gv_grids, "一年级");
		SearchTest.pick(grade, R.id.gv_subjects, "英语");
		grade.findViewById(R.id.btn_book).performClick();
		// Waits until the search has started the result screen.
		waitFor(() -> shadowOf(grade).peekNextStartedActivity() != null);
		VZyKeyWordSearchActivity results = next(grade, VZyKeyWordSearchActivity.class);
		results.findViewById(R.id.btn_add_book_2).performClick();
		VZyAddBookScreenNewActivity material = next(results, VZyAddBookScreenNewActivity.class);
		((GridView) material.findViewById(R.id.gv_version)).performItemClick(null, 4, 4);
		material.findViewById(R.id.btn_version).performClick();
		// Lets the version dialog show.
		shadowOf(Looper.getMainLooper()).idle();
		ListView versions = dialogOf(material).findViewById(R.id.list_grade);
		// Guards the index below: item 1 must be the version the test means.
		assertEquals("北师大版", versions.getAdapter().getItem(1));
		versions.performItemClick(null, 1, 1);
		// The next step needs the books loaded for that version.
		waitFor(() -> material.suitBooks != null);
		material.findViewById(R.id.btn_book).performClick();
		VZyAddBookScreenNew2Activity gradeAndSubject = next(material, VZyAddBookScreenNew2Activity.class);
		SearchTest.pick(gradeAndSubject, R.id.gv_grids, "七年级");
		SearchTest.pick(gradeAndSubject, R.id.gv_subjects, "语文");
		gradeAndSubject.findViewById(R.id.btn_book).performClick();
		VZyAddBookCoverActivity cover = next(gradeAndSubject, VZyAddBookCoverActivity.class);
		takePhoto(cover);
		cover.findViewById(R.id.btn_upload_1).performClick();
		return cover;
	}

	/**
	 * Takes a photo as the user does, from the album: the test answers the album and the crop
	 * screen with a picture it makes.
	 */
	private void takePhoto(Activity screen) throws Exception {
		screen.findViewById(R.id.btn_cover_photo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The album path, so the test can answer with its own file.
		dialogOf(screen).findViewById(R.id.album).performClick();
		File picture = File.createTempFile("book", ".png");
		write(picture);
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
		// The app then asks for a crop and names its output file in EXTRA_OUTPUT. The test writes
		// the picture there itself.
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
		// Drops the album and crop intents, so next() sees the following screen.
		shadowOf(screen).clearNextStartedActivities();
	}

	private static void write(File file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 60 by 80 transparent PNG.
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private boolean stored(String path) throws Exception {
		for (int i = 0; i < server.table("images").length(); i++) {
			JSONObject image = server.table("images").getJSONObject(i);
			if (image.getString("path").equals(path)) {
				// A stored image must carry non-empty data, not just the path.
				return !image.getString("data").isEmpty();
			}
		}
		return false;
	}

	private static android.view.View dialogOf(Activity screen) {
		// Dialogs sit as fragments over the content view; this returns the most recently added
		// one.
		return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
	}

	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails when a different screen was started, before anything is built.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Built from the very intent, so its extras arrive.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
