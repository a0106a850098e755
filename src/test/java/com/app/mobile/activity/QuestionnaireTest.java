package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Answering the questionnaire; the user's messages, opening one and clearing them.
 */
public class QuestionnaireTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void logIn() throws Exception {
		// User 1 is the one logged in below; the messages are keyed to this id.
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaoming").put("password", "abc123").put("nickname", "小明")
				.put("sex", 1).put("sql_type", 0).put("score", 0).put("grade_id", 7));
		// Two messages for user 1 and one for user 2, which must never be shown.
		server.table("messages").put(new JSONObject().put("user_id", 1).put("type", 0).put("title", "欢迎").put("content", "欢迎使用作业找答案").put("time", 1467331200000L))
				.put(new JSONObject().put("user_id", 1).put("type", 1).put("content", "你申请的书已上架").put("book_id", 2).put("time", 1467417600000L))
				.put(new JSONObject().put("user_id", 2).put("type", 0).put("title", "别人的").put("content", "不应显示").put("time", 1467417600000L));
		AppSession.setUser(null);
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.btn_bottom_2).performClick();
		VZyOtherLoginActivity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.edit_account)).setText("xiaoming");
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(AppSession::isLoggedIn);
	}

	@Test
	public void answersAreStoredAndCounted() throws Exception {
		VZyQuestionnaireActivity questionnaire = openQuestionnaire();
		ListView questions = questionnaire.findViewById(R.id.list);
		View question = questions.getAdapter().getView(0, null, questions);
		((ListView) question.findViewById(R.id.list_1)).performItemClick(null, 1, 1);
		questionnaire.findViewById(R.id.tj_bt).performClick();
		// The submit button hides once the answer is accepted, so its visibility marks completion.
		waitFor(() -> questionnaire.findViewById(R.id.tj_bt).getVisibility() == View.GONE);
		assertEquals("12", server.table("questionnaire_answers").getJSONObject(0).getString("answer_id"));
		ListView options = questions.getAdapter().getView(0, null, questions).findViewById(R.id.list_1);
		// After submitting, the chosen option shows its count of one person.
		assertEquals("1人", ((TextView) options.getAdapter().getView(1, null, options).findViewById(R.id.number_tv_1)).getText().toString());
	}

	@Test
	public void submitWithoutChoiceIsRefused() throws Exception {
		openQuestionnaire().findViewById(R.id.tj_bt).performClick();
		assertEquals("请选择一个选项吧!", ShadowToast.getTextOfLatestToast());
		// The refusal comes before any request, so no answer row is stored.
		assertEquals(0, server.table("questionnaire_answers").length());
	}

	/** With no questionnaire on the server, submitting sends nothing and the screen stays open. */
	@Test
	public void submitWithoutQuestionsSendsNothing() throws Exception {
		// Replaces the questionnaires table with an empty array before the screen loads.
		server.store.put("questionnaires", new JSONArray());
		main.findViewById(R.id.btn_advice).performClick();
		VZyAdviceFragmentActivity advice = Robolectric.buildActivity(VZyAdviceFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		advice.findViewById(R.id.questionnaire_rl).performClick();
		VZyQuestionnaireActivity questionnaire = Robolectric.buildActivity(VZyQuestionnaireActivity.class, shadowOf(advice).getNextStartedActivity()).setup().get();
		questionnaire.findViewById(R.id.tj_bt).performClick();
		// Runs any posted work, so a hidden button could not be missed by checking too early.
		shadowOf(questionnaire.getMainLooper()).idle();
		assertEquals(View.VISIBLE, questionnaire.findViewById(R.id.tj_bt).getVisibility());
		assertEquals(0, server.table("questionnaire_answers").length());
	}

	@Test
	public void messagesShowOpenTheirBookAndClear() throws Exception {
		main.findViewById(R.id.image_message).performClick();
		VZyMessageActivity messages = Robolectric.buildActivity(VZyMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = messages.findViewById(R.id.list_message);
		// Only user 1's two messages are listed. Row 0 is the welcome message, the older of the
		// two.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("欢迎使用作业找答案", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_content)).getText().toString());

		// The message carrying a book opens the practice page for it.
		list.getAdapter().getView(1, null, list).performClick();
		waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
		assertEquals(VZyPracticePageActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

		messages.findViewById(R.id.btn_upload).performClick();
		shadowOf(messages.getMainLooper()).idle();
		messages.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.btn_commit).performClick();
		// Checked without waiting: the list is expected to empty as soon as clearing is confirmed.
		assertEquals(0, list.getAdapter().getCount());
	}

	private VZyQuestionnaireActivity openQuestionnaire() throws Exception {
		main.findViewById(R.id.btn_advice).performClick();
		VZyAdviceFragmentActivity advice = Robolectric.buildActivity(VZyAdviceFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		advice.findViewById(R.id.questionnaire_rl).performClick();
		VZyQuestionnaireActivity questionnaire = Robolectric.buildActivity(VZyQuestionnaireActivity.class, shadowOf(advice).getNextStartedActivity()).setup().get();
		ListView questions = questionnaire.findViewById(R.id.list);
		waitFor(() -> questions.getAdapter().getCount() == 1);
		return questionnaire;
	}
}
