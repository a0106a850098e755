package com.v.zy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.mobile.activity.VZyAboutActivity;
import com.app.mobile.activity.VZyJumpActivity;
import com.app.mobile.activity.VZyMainActivity;
import com.v.zy.mobile.AppSession;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vwork.comm.request.VHttpRequester;

import stubserver.StubServer;

/**
 * The splash leads to the main screen, its menu leads to About, and without the server the
 * splash shows its network-failure prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		// Only requester h is repointed here, since this class does not extend JobTest.
		AppSession.getRequestManager().add("h", new VHttpRequester("http://127.0.0.1:" + server.port() + "/"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void startReachesMainScreenWithItsBottomButtonsAndFirstPage() {
		VZyMainActivity main = Start.toMain(Robolectric.setupActivity(VZyJumpActivity.class));
		// The base data must be loaded by the time the main screen is open.
		assertTrue(AppSession.isBaseDataLoaded());
		List<String> texts = Start.visibleTexts(main.getWindow().getDecorView());
		// The texts are the failure message, so a missing label shows what was on screen.
		assertTrue(texts.toString(), texts.containsAll(List.of("找答案", "我的作业", "轻松一刻", "吐槽")));
		assertTrue(main.findViewById(R.id.btn_search_grade).isShown());
	}

	@Test
	public void menuLeadsToAboutWithTheVersion() {
		VZyMainActivity main = Start.toMain(Robolectric.setupActivity(VZyJumpActivity.class));
		// Sends notification 9049 with an empty payload; afterwards btn_about must be shown.
		main.sendNotification("9049", "");
		assertTrue(main.findViewById(R.id.btn_about).isShown());
		main.findViewById(R.id.btn_about).performClick();
		VZyAboutActivity about = Robolectric.buildActivity(VZyAboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The About screen shows the configured version name after "版本 ".
		assertTrue(Start.visibleTexts(about.getWindow().getDecorView()).contains("版本 " + AppSession.config.getVersionName()));
	}

	@Test
	public void withoutServerSplashShowsNetworkFailureThenGoesOn() {
		// The server is stopped before the splash starts, so its requests fail.
		server.stop();
		VZyJumpActivity splash = Robolectric.setupActivity(VZyJumpActivity.class);
		// Waits up to 200 steps for btn_choice to appear.
		Start.waitFor(() -> splash.findViewById(R.id.btn_choice), 200);
		assertTrue(Start.visibleTexts(splash.getWindow().getDecorView()).contains("网络连接失败"));
		splash.findViewById(R.id.btn_choice).performClick();
		// Choosing on the prompt still leads on to the main screen.
		assertEquals(VZyMainActivity.class, Start.toMain(splash).getClass());
	}
}
