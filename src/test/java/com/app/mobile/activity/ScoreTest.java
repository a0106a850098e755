package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.activity.fragments.WeekRankFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.vwork.comm.request.AVReqTaskListener;
import org.vwork.comm.request.VReqResultContext;

/**
 * The daily sign-in on the energy page, also for a second account after the first logged
 * out, the score records it opens and the week ranking of the feedback screen.
 */
public class ScoreTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void logIn() throws Exception {
		// Both accounts use password abc123. xiaoming starts at score 10, xiaohong at 0.
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaoming").put("password", "abc123").put("nickname", "小明")
				.put("score", 10).put("sql_type", 0).put("province_id", 2).put("city_id", 201).put("school_id", 1).put("grade_id", 7))
				.put(new JSONObject().put("id", 2).put("account", "xiaohong").put("password", "abc123").put("nickname", "小红")
						.put("score", 0).put("sql_type", 0).put("grade_id", 7));
		// With the session cleared, main opens logged out and the login goes through the login
		// page.
		AppSession.setUser(null);
		AppSession.signedIn = false;
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		logInAs("xiaoming");
	}

	private void logInAs(String account) throws Exception {
		main.findViewById(R.id.btn_bottom_2).performClick();
		VZyOtherLoginActivity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, next(main)).setup().get();
		((EditText) login.findViewById(R.id.edit_account)).setText(account);
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		// Idles afterwards so main shows the logged-in state before the next click.
		waitFor(AppSession::isLoggedIn);
		shadowOf(main.getMainLooper()).idle();
	}

	/** Opens the energy page, lets its score refresh land, then signs in. */
	private VZyJobSetActivity signInOnEnergyPage(String before, String after) throws Exception {
		main.findViewById(R.id.energy_btn).performClick();
		// -1 matches neither expected value, so the shown score equals `before` only once the
		// server's answer has landed.
		AppSession.getUser().setScore(-1);
		VZyJobSetActivity jobSet = Robolectric.buildActivity(VZyJobSetActivity.class, next(main)).setup().get();
		waitFor(() -> before.equals(text(jobSet, R.id.txt_coin_num)));
		jobSet.findViewById(R.id.btn_sign_in).performClick();
		// A sign-in adds 1: 10 to 11, or 0 to 1.
		waitFor(() -> after.equals(text(jobSet, R.id.txt_coin_num)));
		return jobSet;
	}

	@Test
	public void secondAccountSignsInAfterTheFirstLoggedOut() throws Exception {
		signInOnEnergyPage("10", "11");
		main.findViewById(R.id.btn_logout).performClick();
		shadowOf(main.getMainLooper()).idle();
		// The logout confirmation is the fragment under android.R.id.content.
		main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.btn_commit).performClick();
		logInAs("xiaohong");

		VZyJobSetActivity jobSet = signInOnEnergyPage("0", "1");
		assertEquals("已签到", text(jobSet, R.id.txt_energy));
		// Row 1 of users is xiaohong. The first account's sign-in did not touch it.
		assertEquals(1, server.table("users").getJSONObject(1).getInt("score"));
	}

	@Test
	public void signInCountsOnceADayAndIsRecorded() throws Exception {
		main.findViewById(R.id.energy_btn).performClick();
		// The page asks the server for the score when it opens; its answer lands before the click.
		AppSession.getUser().setScore(0);
		VZyJobSetActivity jobSet = Robolectric.buildActivity(VZyJobSetActivity.class, next(main)).setup().get();
		waitFor(() -> "10".equals(text(jobSet, R.id.txt_coin_num)));
		jobSet.findViewById(R.id.btn_sign_in).performClick();
		waitFor(() -> "11".equals(text(jobSet, R.id.txt_coin_num)));
		assertEquals("已签到", text(jobSet, R.id.txt_energy));
		assertEquals(11, server.table("users").getJSONObject(0).getInt("score"));

		// A new session the same day: the server refuses the second sign-in.
		int[] failure = {0};
		// Sent straight through the request manager, bypassing the page's button.
		AppSession.getRequestManager().signIn("h", AppSession.getUser().getId(), new AVReqTaskListener() {
			@Override
			protected void taskFailed(int code, String info, VReqResultContext context) {
				failure[0] = code;
			}
		});
		waitFor(() -> failure[0] != 0);
		assertEquals(1005, failure[0]);
		// The refused sign-in leaves the score at 11.
		assertEquals(11, server.table("users").getJSONObject(0).getInt("score"));

		jobSet.findViewById(R.id.layout_my_score).performClick();
		waitFor(() -> shadowOf(jobSet).peekNextStartedActivity() != null);
		VZyScoreRecordListActivity records = Robolectric.buildActivity(VZyScoreRecordListActivity.class, next(jobSet)).setup().get();
		ListView list = records.findViewById(R.id.list_score_record);
		// Only the one successful sign-in is recorded.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("每日签到+1分", text(list.getAdapter().getView(0, null, list), R.id.txt_intro));
	}

	@Test
	public void weekRankOrdersUsersByTheWeeksScore() throws Exception {
		// Dated today, so both records fall in the current week.
		String now = java.time.LocalDate.now() + " 08:00:00";
		// xiaohong gains 5 this week and xiaoming 1. xiaohong ranks first, though xiaoming's total
		// of 10 is higher.
		server.table("score_records").put(new JSONObject().put("uid", 1).put("reason", "每日签到").put("score_change", 1).put("time", now))
				.put(new JSONObject().put("uid", 2).put("reason", "分享到朋友圈").put("score_change", 5).put("time", now));
		main.findViewById(R.id.btn_advice).performClick();
		VZyAdviceFragmentActivity advice = Robolectric.buildActivity(VZyAdviceFragmentActivity.class, next(main)).setup().get();
		advice.findViewById(R.id.week_tv).performClick();
		shadowOf(advice.getMainLooper()).idle();
		// FragmentPagerAdapter tags its pages by pager id and position.
		Fragment week = advice.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
		assertTrue(week instanceof WeekRankFragment);
		View page = week.getView();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_advice)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		ListAdapter rows = list.getAdapter();
		// Skips the header rows to reach the first ranked user.
		int first = list.getHeaderViewsCount();
		assertEquals("小红", text(rows.getView(first, null, list), R.id.txt_name));
		assertEquals("小明", text(rows.getView(first + 1, null, list), R.id.txt_name));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
