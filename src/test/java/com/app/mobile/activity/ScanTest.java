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
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jungly.gridpasswordview.GridPasswordView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.model.VZyBook;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A scanned barcode opens the books that carry it; a code the checker refuses sends
 * nothing; a series lists its books.
 */
public class ScanTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void openMain() throws Exception {
		Activity jump = Robolectric.buildActivity(VZyJumpActivity.class).setup().get();
		// Advances the main looper clock one second so delayed posted work runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(jump).peekNextStartedActivity() != null);
		main = Robolectric.buildActivity(VZyMainActivity.class, next(jump)).setup().get();
	}

	@Test
	public void scannedBarcodeOpensItsBook() throws Exception {
		// A 13-digit code whose last digit is the check digit.
		VZySearchBarCodeActivity result = scan("9787107000003");
		assertEquals("共找到1本书", ((TextView) result.findViewById(R.id.book_size_tv)).getText().toString());
		assertEquals("高中英语必修一 课时作业", result.bookList.get(0).getName());
	}

	@Test
	public void scannedBarcodeOfNoBookShowsTheEmptyPage() throws Exception {
		VZySearchBarCodeActivity result = scan("9787200000009");
		assertEquals(View.VISIBLE, result.findViewById(R.id.no_rl).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.lay_search_result).getVisibility());
	}

	@Test
	public void typedCodeWithWrongCheckDigitSendsNothing() throws Exception {
		JSONArray sent = new JSONArray();
		server.on(101436, (args, files) -> sent.put(args));
		main.findViewById(R.id.edit_code_rl).performClick();
		VZySearchBarCodeActivity code = Robolectric.buildActivity(VZySearchBarCodeActivity.class, next(main)).setup().get();
		((GridPasswordView) code.findViewById(R.id.edit_QR_Code_1)).setText("9787107000002");
		code.findViewById(R.id.btn_search).performClick();
		assertEquals("您输入的条形码有误，请重新输入", ShadowToast.getTextOfLatestToast());
		// Gives any request time to reach the server hook before the count is checked.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, sent.length());
	}

	@Test
	public void seriesListsItsBooks() throws Exception {
		main.findViewById(R.id.search_suit).performClick();
		VZySearchBookSeriesRecommendActivity series = Robolectric.buildActivity(VZySearchBookSeriesRecommendActivity.class, next(main)).setup().get();
		// The series list fills in from the server; three series are expected.
		waitFor(() -> series.sortList.getCount() == 3);
		ListView list = ((PullToRefreshListView) series.findViewById(R.id.pull_list)).getRefreshableView();
		list.performItemClick(null, 2, 0);
		waitFor(() -> shadowOf(series).peekNextStartedActivity() != null);
		VZyKeyWordSearchActivity books = Robolectric.buildActivity(VZyKeyWordSearchActivity.class, next(series)).setup().get();
		assertEquals(1, books.books.getCount());
		for (VZyBook book : books.books) {
			assertEquals(2, book.getSortId());
		}
	}

	/** Scans the code from the search page: the camera delivers a frame showing its bars. */
	private VZySearchBarCodeActivity scan(String code) throws Exception {
		main.findViewById(R.id.btn_search_bar_code_rl).performClick();
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, next(main)).setup().get();
		capture.surfaceCreated(capture.previewView.getHolder());
		// The code's bars are drawn across the whole 640 by 480 frame.
		BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 640, 480);
		// A luma plane of width times height plus half as much for chroma: 640 * 480 * 3 / 2 =
		// 460800 bytes. The chroma part stays zero.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		for (int i = 0; i < 640 * 480; i++) {
			// Byte i is pixel x = i % 640, y = i / 640. It is black (0) where a bar is set and
			// white (255) elsewhere.
			frame[i] = (byte) (bars.get(i % 640, i / 640) ? 0 : 255);
		}
		shadowOf(capture.camera).invokePreviewCallback(frame);
		// The capture screen closes once a frame decodes.
		assertTrue(capture.isFinishing());
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(VZySearchBarCodeActivity.class, next(main)).setup().get();
	}

	private static Intent next(Activity activity) {
		// The intent is removed as it is read, so each call consumes one started activity.
		return shadowOf(activity).getNextStartedActivity();
	}
}
