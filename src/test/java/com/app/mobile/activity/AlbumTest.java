/*
 * Opens a three-photo album from the relax page and checks its paging, captions, long-press saving
 * and comment paging. The setup seeds the test server with one album article and images for only
 * two of its photos. It then opens the main screen's relax tab, taps the album row and builds the
 * album activity from the intent that tap starts. The long-press and current-page helpers read the
 * album field that the setup assigns, so each test runs after the setup.
 */
package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.MixedArticleAdapter;
import com.v.zy.mobile.dialog.VZySaveDialog;

import java.io.File;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A photo album opened from the relax page shows its photos one page at a time; a loaded
 * photo is saved into the save folder on long press, a photo the server lacks is not.
 */
public class AlbumTest extends JobTest {
	/**
	 * Base64 image data that the server stores as the body of each photo it has.
	 */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
	private ActivityController<VZyPhotoAlbumDetailActivity> albumController;
	private VZyPhotoAlbumDetailActivity album;

	@Before
	public void openAlbum() throws Exception {
		// The article's tuglie array gives the album its three photos in order, and each
		// relax_text is the caption that the tests look for in the indicator.
		server.table("relax_articles").put(new JSONObject().put("id", 3).put("title", "校园风景").put("type", 1)
				.put("layout_type", 3).put("photo_thumbnail", "").put("praise_num", 0).put("comment_num", 0)
				.put("release_time", "2016-07-03").put("tuglie", new JSONArray()
						.put(new JSONObject().put("id", 1).put("photo", "album/1.png").put("relax_text", "操场"))
						.put(new JSONObject().put("id", 2).put("photo", "album/2.png").put("relax_text", "图书馆"))
						.put(new JSONObject().put("id", 3).put("photo", "album/3.png").put("relax_text", "食堂"))));
		// Only photos 1 and 2 get image rows, so album/3.png has no data to serve;
		// photoTheServerLacksIsNotSaved depends on this.
		server.table("images").put(new JSONObject().put("path", "album/1.png").put("data", PNG));
		server.table("images").put(new JSONObject().put("path", "album/2.png").put("data", PNG));
		// Points the image base URL at the test server's images path, so a photo path such as
		// album/2.png resolves to the rows above.
		AppSession.imageBaseUrl = "http://127.0.0.1:" + server.port() + "/images/";
		AppSession.setUser(null);
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.btn_bottom_3).performClick();
		// Runs the posted main-thread work so the relax page is attached before the view tree is
		// searched.
		shadowOf(main.getMainLooper()).idle();
		ListView list = relaxList(main.getWindow().getDecorView());
		// The wait ends once the wrapped list holds exactly three article rows beyond its header
		// and footer rows.
		waitFor(() -> list.getAdapter().getCount() == 3 + list.getHeaderViewsCount() + list.getFooterViewsCount());
		// Drains any intents already started, so the next one read is the one from the row click.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		// Item positions passed to performItemClick count header rows as well.
		list.performItemClick(null, 1, 0);
		albumController = Robolectric.buildActivity(VZyPhotoAlbumDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		album = albumController.get();
	}

	@Test
	public void albumPagesAndSavesAPhoto() throws Exception {
		assertEquals(0, album.pager.getCurrentItem());
		assertTrue(album.indicator.getText().toString().contains("操场"));
		album.pager.setCurrentItem(1);
		shadowOf(album.getMainLooper()).idle();
		assertTrue(album.indicator.getText().toString().contains("图书馆"));

		// The page's loading view goes GONE once its image load has ended.
		waitFor(() -> currentPage().getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		longPress(currentPage().getView().findViewById(R.id.image));
		// A long press on a loaded photo adds the save dialog as the fragment in the content
		// container.
		assertTrue(album.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof VZySaveDialog);
		album.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.report1).performClick();
		// The saved file takes the last segment of the photo's path, 2.png for album/2.png.
		File saved = new File(Environment.getExternalStorageDirectory(), "www.answers-app.example/2.png");
		waitFor(saved::exists);
		assertTrue(saved.length() > 0);
	}

	@Test
	public void photoTheServerLacksIsNotSaved() throws Exception {
		// Item 2 is the third photo, which has no image row on the server.
		album.pager.setCurrentItem(2);
		shadowOf(album.getMainLooper()).idle();
		assertTrue(album.indicator.getText().toString().contains("食堂"));
		waitFor(() -> currentPage().getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		longPress(currentPage().getView().findViewById(R.id.image));
		// Once loading has ended without data, a long press adds no dialog fragment at all.
		assertNull(album.getSupportFragmentManager().findFragmentById(android.R.id.content));
	}

	/** After a swipe to a later photo, turning the screen keeps that photo and its caption. */
	@Test
	public void turningTheScreenKeepsThePhoto() throws Exception {
		album.pager.setCurrentItem(2);
		shadowOf(album.getMainLooper()).idle();
		// recreate() destroys the activity and returns a new instance, so the field is reassigned
		// before the checks.
		album = albumController.recreate().get();
		shadowOf(album.getMainLooper()).idle();
		assertEquals(2, album.pager.getCurrentItem());
		// The indicator reads position plus one over the photo count, then the caption: item 2 of
		// 3 gives "3/3 食堂".
		assertEquals("3/3 食堂", album.indicator.getText().toString());
	}

	/** On the album's comment screen, a pull with no hot comment adds the next page of comments. */
	@Test
	public void commentPullLoadsTheNextPage() throws Exception {
		// Twenty-one comments on article 3: a full first page of 20 and one comment left for a
		// second page.
		for (int id = 1; id <= 21; id++) {
			server.table("relax_comments").put(new JSONObject().put("id", id).put("base_id", 3).put("content", "评论" + id).put("praise_num", 0));
		}
		// A fresh album activity is needed because the one from the setup loaded its comments
		// before these rows existed.
		VZyPhotoAlbumDetailActivity again = Robolectric.buildActivity(VZyPhotoAlbumDetailActivity.class, album.getIntent()).setup().get();
		waitFor(() -> again.latestComments.getCount() == 20);
		again.commentButton.performClick();
		VZyRelaxedInfoCommentActivity comments = Robolectric.buildActivity(VZyRelaxedInfoCommentActivity.class,
				shadowOf(again).getNextStartedActivity()).setup().get();
		// Calls the pull handler directly; with no hot comment, the pull adds page two, which
		// brings the count to 21.
		comments.onRefresh(comments.pullList);
		waitFor(() -> comments.comments.getCount() != 20);
		assertEquals(21, comments.comments.getCount());
	}

	private Fragment currentPage() {
		return album.pagerAdapter.getCurrentFragment();
	}

	/**
	 * Sends a down event, advances the looper clock two seconds, well past the platform's
	 * long-press timeout, and then sends an up event that shares the down event's time.
	 */
	private void longPress(View image) {
		long now = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(album.getMainLooper()).idleFor(Duration.ofSeconds(2));
		image.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(album.getMainLooper()).idle();
	}

	/**
	 * Walks the view tree depth-first and returns the first ListView whose header-wrapped adapter
	 * wraps a MixedArticleAdapter, or null when none is found.
	 */
	private static ListView relaxList(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) ((ListView) view).getAdapter()).getWrappedAdapter() instanceof MixedArticleAdapter) {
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
}
