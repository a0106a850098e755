package com.v.zy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.mobile.activity.*;
import com.v.zy.mobile.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.vwork.comm.request.VHttpRequester;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginByHandScratch {
	@Test
	public void run() throws Exception {
		StubServer server = StubServer.start(0);
		AppSession.getRequestManager().add("h", new VHttpRequester("http://127.0.0.1:" + server.port() + "/"));
		VZyMainActivity main = Start.toMain(Robolectric.setupActivity(VZyJumpActivity.class));
		Start.waitFor(() -> null, 20);
		main.findViewById(R.id.btn_bottom_2).performClick();
		Activity login = Robolectric.buildActivity(VZyOtherLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		System.out.println("LOGIN: " + Start.visibleTexts(login.getWindow().getDecorView()));
		((EditText) login.findViewById(R.id.edit_account)).setText("nobody");
		((EditText) login.findViewById(R.id.edit_password)).setText("abc123");
		login.findViewById(R.id.btn_login).performClick();
		Start.waitFor(() -> ShadowToast.getTextOfLatestToast(), 100);
		System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
		login.findViewById(R.id.btn_register).performClick();
		Activity reg = Robolectric.buildActivity(VZyRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		System.out.println("REGISTER: " + Start.visibleTexts(reg.getWindow().getDecorView()));
		((EditText) reg.findViewById(R.id.edit_account)).setText("abc");
		reg.findViewById(R.id.btn_choose_school).performClick();
		System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
		((EditText) reg.findViewById(R.id.edit_account)).setText("xiaoming");
		((EditText) reg.findViewById(R.id.edit_password)).setText("abc123");
		((EditText) reg.findViewById(R.id.edit_nickname)).setText("abc123");
		reg.findViewById(R.id.btn_choose_school).performClick();
		Start.waitFor(() -> shadowOf(reg).peekNextStartedActivity(), 100);
		System.out.println("NEXT: " + shadowOf(reg).peekNextStartedActivity().getComponent().getClassName());
		server.stop();
	}
}
