package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Register, complete the profile, log out and log in again; QQ sign-in; the login's
 * refusals.
 */
public class LoginTest extends JobTest {
	private VZyMainActivity main;

	@Before
	public void openMain() throws Exception {
		// With no user in the session, the main screen opens logged out and btn_bottom_2 leads to
		// the login screen.
		AppSession.setUser(null);
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
	}

	@Test
	public void registerLogOutAndLogInAgain() throws Exception {
		VZyOtherLoginActivity login = openLogin();
		login.findViewById(R.id.btn_register).performClick();
		VZyRegisterActivity register = Robolectric.buildActivity(VZyRegisterActivity.class, next(login)).setup().get();
		type(register, R.id.edit_account, "xiaoming");
		type(register, R.id.edit_password, "abc123");
		type(register, R.id.edit_nickname, "abc123");
		// Choosing a school starts the picker; completeProfile waits for that start.
		register.findViewById(R.id.btn_choose_school).performClick();
		completeProfile(register);
		assertEquals("xiaoming", menuNickname());

		main.findViewById(R.id.btn_logout).performClick();
		// The logout confirmation is a dialog fragment and needs the looper idled before it can be
		// found.
		shadowOf(main.getMainLooper()).idle();
		Fragment dialog = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
		dialog.getView().findViewById(R.id.btn_commit).performClick();
		assertFalse(AppSession.isLoggedIn());

		login = openLogin();
		type(login, R.id.edit_account, "xiaoming");
		type(login, R.id.edit_password, "abc123");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(AppSession::isLoggedIn);
		// Login finishes off the main thread; idling lets the main screen refresh its menu before
		// it is read.
		shadowOf(main.getMainLooper()).idle();
		assertEquals("xiaoming", menuNickname());
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		server.table("users").put(new JSONObject().put("id", 1).put("account", "xiaohong").put("password", "abc123"));
		VZyOtherLoginActivity login = openLogin();
		type(login, R.id.edit_account, "xiaohong");
		type(login, R.id.edit_password, "wrong1");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(AppSession.isLoggedIn());
	}

	@Test
	public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
		JSONArray sent = new JSONArray();
		// Records the arguments of every request with this code, so the test can prove none was
		// sent.
		server.on(101325, (args, files) -> sent.put(args));
		VZyOtherLoginActivity login = openLogin();
		type(login, R.id.edit_password, "abc123");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入登录信息", ShadowToast.getTextOfLatestToast());
		// Gives any request sent by mistake time to arrive. Without the wait, the zero count below
		// could pass too early.
		Thread.sleep(200);
		assertEquals(0, sent.length());
	}

	@Test
	public void qqSignInLogsUserIn() throws Exception {
		VZyOtherLoginActivity login = openLogin();
		login.findViewById(R.id.btn_qq_login).performClick();
		// The first QQ sign-in makes a new user, who has to complete the profile.
		completeProfile(login);
		String account = AppSession.getUser().getAccount();
		AppSession.setUser(null);

		// A second QQ sign-in is expected to find the same account, log in without the profile
		// steps and close the login screen.
		login = openLogin();
		login.findViewById(R.id.btn_qq_login).performClick();
		waitFor(AppSession::isLoggedIn);
		assertEquals(account, AppSession.getUser().getAccount());
		assertTrue(login.isFinishing());
	}

	private VZyOtherLoginActivity openLogin() {
		main.findViewById(R.id.btn_bottom_2).performClick();
		return Robolectric.buildActivity(VZyOtherLoginActivity.class, next(main)).setup().get();
	}

	/** The province, city, school and grade steps hand the user on to the profile screen. */
	private void completeProfile(Activity from) throws Exception {
		// The picker is started only after the server answers, so its intent has to be awaited.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// Built without setup. Only its parameters and intent helpers are used, and the picker
		// lists are skipped by filling the ids into the user.
		VZySelectLocalActivity local = Robolectric.buildActivity(VZySelectLocalActivity.class, next(from)).get();
		VZyUser user = local.getParam(VZySelectLocalActivity.PARAM_USER);
		user.setProvinceId(2);
		user.setCityId(201);
		user.setCountyId(201);
		user.setSchoolId(1);
		user.setGradeId(7);
		Intent intent = local.createIntent(VZyCompleteUserActivity.class, local.createParams(VZyCompleteUserActivity.userKey, user));
		VZyCompleteUserActivity complete = Robolectric.buildActivity(VZyCompleteUserActivity.class, intent).setup().get();
		complete.findViewById(R.id.btn_complete).performClick();
		waitFor(complete::isFinishing);
		// Lets the main screen take up the completed user before its menu is checked.
		shadowOf(main.getMainLooper()).idle();
	}

	private String menuNickname() {
		return ((TextView) main.findViewById(R.id.txt_nickname)).getText().toString();
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
