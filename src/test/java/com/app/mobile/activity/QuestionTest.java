package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import com.v.zy.JobTest;
import com.v.zy.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A question of a book's chapter asked with a photo shows in the chapter's question list
 * and is answered with a photo; asking without a photo is refused; an uploaded test paper opens
 * from its message.
 */
public class QuestionTest extends JobTest {
	@Test
	public void questionIsAskedAndAnswered() throws Exception {
		VZyBookInfoActivity page = BookTest.openBookFromSearch(BookTest.startLoggedIn(server), "语文");
		ListView chapters = page.findViewById(R.id.list_chapter);
		// The book has two chapters; the second one is opened.
		waitFor(() -> chapters.getAdapter().getCount() == 2);
		chapters.getAdapter().getView(1, null, chapters).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		ActivityController<VZyQuestionListActivity> listScreen = Robolectric.buildActivity(VZyQuestionListActivity.class, shadowOf(page).getNextStartedActivity()).setup();
		VZyQuestionListActivity list = listScreen.get();
		ListView rows = list.findViewById(R.id.list_question);
		// The chapter is expected to list three question rows before anything is asked.
		assertEquals(3, rows.getAdapter().getCount());

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_question).performClick();
		VZyUploadQuestionActivity ask = Robolectric.buildActivity(VZyUploadQuestionActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		ask.findViewById(R.id.btn_upload).performClick();
		// Uploading without a photo must be refused before any request is made.
		assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
		ask.findViewById(R.id.btn_photo1).performClick();
		takePhoto(ask);
		ask.findViewById(R.id.btn_upload).performClick();
		waitFor(() -> list.hasQuestion2(0));
		// The uploaded photo is stored on the server under this path.
		assertEquals("question/1_qf1.jpg", server.table("questions").getJSONObject(0).getString("question"));

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_answer).performClick();
		VZyUploadAnswerNewActivity answer = Robolectric.buildActivity(VZyUploadAnswerNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		answer.findViewById(R.id.img1).performClick();
		takePhoto(answer);
		answer.findViewById(R.id.btn_upload).performClick();
		waitFor(() -> list.hasAnswers2(0));

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.img_question).performClick();
		ActivityController<VZyQuestionActivity> questionScreen = Robolectric.buildActivity(VZyQuestionActivity.class, shadowOf(list).getNextStartedActivity()).setup();
		VZyQuestionActivity question = questionScreen.get();
		// The question screen loads its data off the main thread; the asker's nickname shows it
		// has arrived.
		waitFor(() -> "小明".equals(BookTest.text(question, R.id.txt_nickname)));
		assertEquals(View.VISIBLE, question.findViewById(R.id.lay_question).getVisibility());
		// Closed, so that the notifications of later tests do not reach them.
		questionScreen.destroy();
		listScreen.destroy();
	}

	@Test
	public void uploadedTestPaperOpensFromItsMessage() throws Exception {
		server.table("test_papers").put(new JSONObject().put("id", 1).put("book_id", 2).put("name", "七年级语文第一单元测试")
				.put("subject", 1).put("upload_nickname", "小明"));
		// A type 6 message for user 7. Its book_id matches the test paper's, so opening it shows
		// that paper.
		server.table("messages").put(new JSONObject().put("user_id", 7).put("type", 6).put("book_id", 2)
				.put("content", "七年级语文第一单元测试").put("time", System.currentTimeMillis()));
		VZyMainActivity main = BookTest.startLoggedIn(server);
		main.findViewById(R.id.image_message).performClick();
		VZyMessageActivity messages = Robolectric.buildActivity(VZyMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = messages.findViewById(R.id.list_message);
		list.getAdapter().getView(0, null, list).performClick();
		waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
		VZyShowTestPaperActivity paper = Robolectric.buildActivity(VZyShowTestPaperActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
		assertEquals("七年级语文第一单元测试", BookTest.text(paper, R.id.test_paper_name));
		assertEquals("小明", BookTest.text(paper, R.id.txt_uploader));
	}

	/** Picks the camera in the open choice dialog, then answers the camera and the crop screen. */
	private static void takePhoto(FragmentActivity screen) throws Exception {
		// Idling attaches the choice dialog fragment so it can be looked up.
		shadowOf(screen.getMainLooper()).idle();
		View dialog = screen.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		((ListView) dialog.findViewById(R.id.list_function)).performItemClick(null, 0, 0);
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The camera answers with no data; the screen is expected to start the crop screen next.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		// No crop app runs, so the test writes a 20x20 PNG to the output file the screen asked
		// for.
		Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
	}
}
