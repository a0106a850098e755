package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal info, from the launcher: nickname and sex, province, city and school, an added
 * school, an empty nickname.
 */
public class ProfileTest extends JobTest {
	private VZyMainActivity main;
	private VZySelectLocalActivity local;

	@Before
	public void logIn() throws Exception {
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaoming").put("password", "abc123").put("nickname", "小明")
				.put("sex", 1).put("sql_type", 0).put("score", 0)
				.put("province_id", 1).put("city_id", 101).put("school_id", 3).put("grade_id", 7));
		AppSession.setUser(null);
		// The splash screen jumps on after a delay. Advancing the clock one second runs that
		// delay, and the start is then awaited.
		VZyJumpActivity splash = Robolectric.setupActivity(VZyJumpActivity.class);
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		main = Robolectric.buildActivity(VZyMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// Logs in through the login screen so the user is read from the server row seeded above.
		logInAgain();
	}

	@Test
	public void nicknameAndSexAreReadBackFromTheServer() throws Exception {
		VZyPersonalInfoActivity info = openInfo();
		info.findViewById(R.id.btn_nickname).performClick();
		((EditText) dialog(info).findViewById(R.id.edit_nickname)).setText("小明同学");
		dialog(info).findViewById(R.id.btn_commit).performClick();
		waitFor(() -> "小明同学".equals(text(info, R.id.txt_nickname)));
		info.findViewById(R.id.btn_sex).performClick();
		dialog(info).findViewById(R.id.btn_female).performClick();
		waitFor(() -> "女".equals(text(info, R.id.txt_sex)));

		// Logging in again reloads the user from the server, so the reopened screen proves the
		// values were stored and not only shown.
		logInAgain();
		VZyPersonalInfoActivity reopened = openInfo();
		assertEquals("小明同学", text(reopened, R.id.txt_nickname));
		assertEquals("女", text(reopened, R.id.txt_sex));
	}

	@Test
	public void emptyNicknameIsRefused() throws Exception {
		VZyPersonalInfoActivity info = openInfo();
		info.findViewById(R.id.btn_nickname).performClick();
		((EditText) dialog(info).findViewById(R.id.edit_nickname)).setText("  ");
		dialog(info).findViewById(R.id.btn_commit).performClick();
		assertEquals("请输入正确昵称", ShadowToast.getTextOfLatestToast());
		// Lets any wrongly sent update reach the server before the stored nickname is checked.
		Thread.sleep(200);
		assertEquals("小明", server.table("users").getJSONObject(0).getString("nickname"));
	}

	@Test
	public void chosenSchoolShowsOnTheProfile() throws Exception {
		VZyPersonalInfoActivity info = openInfo();
		VZySelectSchoolActivity schools = openSchools(info);
		((PullToRefreshListView) schools.findViewById(R.id.pull_list)).getRefreshableView().performItemClick(null, 1, 1);
		VZyChooseUserSchoolActivity grades = startNext(VZyChooseUserSchoolActivity.class);
		row(grades, 0).performClick();
		waitFor(() -> "天河第一中学".equals(text(info, R.id.txt_school)));
		assertEquals("广东/广州市", text(info, R.id.txt_district));
		// Choosing a school must update the server row, not only the screen.
		assertEquals(2, server.table("users").getJSONObject(0).getInt("school_id"));
	}

	@Test
	public void addedSchoolIsFoundInTheList() throws Exception {
		VZySelectSchoolActivity schools = openSchools(openInfo());
		// The error area opens the add-school screen.
		schools.findViewById(R.id.lay_error).performClick();
		VZyAddSchoolActivity add = Robolectric.buildActivity(VZyAddSchoolActivity.class, shadowOf(schools).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(R.id.edit_school)).setText("天河第二中学");
		add.findViewById(R.id.btn_upload).performClick();
		waitFor(add::isFinishing);

		((EditText) schools.findViewById(R.id.edit_key_word)).setText("第二");
		schools.findViewById(R.id.btn_search).performClick();
		ListView list = ((PullToRefreshListView) schools.findViewById(R.id.pull_list)).getRefreshableView();
		// Position 1 is the first school after the header. A count of one means only the added
		// school matches 第二.
		waitFor(() -> "天河第二中学".equals(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_item)).getText().toString()));
		assertEquals(1, schools.schoolList.getCount());
	}

	/** Province 广东, city 广州市, district 天河区, stage 初中: the school list. */
	private VZySelectSchoolActivity openSchools(VZyPersonalInfoActivity info) throws Exception {
		info.findViewById(R.id.btn_school).performClick();
		local = Robolectric.buildActivity(VZySelectLocalActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
		ListView provinces = local.findViewById(R.id.list_province);
		ListView cities = local.findViewById(R.id.list_local);
		// Before a province is picked the city list holds one row; picking the second province
		// fills it to two.
		waitFor(() -> cities.getAdapter().getCount() == 1);
		provinces.getAdapter().getView(1, null, provinces).performClick();
		waitFor(() -> cities.getAdapter().getCount() == 2);
		local.findViewById(R.id.btn_upload).performClick();
		// Each picker step is started from the province screen. Row 0 and then row 1 are picked in
		// the two successive lists.
		row(startNext(VZyChooseUserSchoolActivity.class), 0).performClick();
		row(startNext(VZyChooseUserSchoolActivity.class), 1).performClick();
		return startNext(VZySelectSchoolActivity.class);
	}

	/** The picker's steps are all started from the province screen. */
	private <T extends Activity> T startNext(Class<T> type) throws Exception {
		// Reads the local field, so openSchools must have set it first.
		waitFor(() -> shadowOf(local).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(type, shadowOf(local).getNextStartedActivity()).setup().get();
	}

	private void logInAgain() throws Exception {
		AppSession.setUser(null);
		main.findViewById(R.id.btn_bottom_2).performClick();
		VZyOtherLoginActivity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.edit_account)).setText("xiaoming");
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(AppSession::isLoggedIn);
	}

	private VZyPersonalInfoActivity openInfo() {
		main.findViewById(R.id.img_head).performClick();
		return Robolectric.buildActivity(VZyPersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static View dialog(Activity activity) {
		shadowOf(activity.getMainLooper()).idle();
		// Only used with the personal info screen; any other activity fails the cast.
		return ((VZyPersonalInfoActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
	}

	private static View row(VZyChooseUserSchoolActivity screen, int position) {
		ListView list = screen.findViewById(R.id.list);
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
