package com.v.zy;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.vwork.comm.request.VHttpRequester;
import org.vwork.utils.base.VParams;

import android.os.Looper;

import com.v.zy.mobile.AppSession;
import com.v.zy.request.WaitRequester;

import stubserver.StubServer;

/**
 * Base of the job tests: a stand-in server on a free port, with the app's requesters pointed
 * at it, and a way to let replies arrive on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 picks a free port, and the requesters below read it back through server.port().
		server = StubServer.start(0);
		// Both requesters are repointed before every test so no request leaves for another
		// address.
		AppSession.getRequestManager().add("h", new VHttpRequester("http://127.0.0.1:" + server.port() + "/"));
		AppSession.getRequestManager().add("waitRequester", new WaitRequester("http://127.0.0.1:" + server.port() + "/", new VParams()));
	}

	/** Stops the server and forgets the screens of this test, as the end of the app's process does. */
	@After
	public void stopServer() throws Exception {
		// The main screen's school prompt comes from a 3-second Timer that nothing cancels: let it
		// fire here rather than in the next test.
		Thread.sleep(3200);
		// Runs the prompt's posted work while the server is still up.
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
		// VNotificationCenter keeps its listeners in a static map; clearing it keeps this test's
		// screens from getting the next test's notifications.
		Field listeners = Class.forName("org.vwork.mobile.ui.VNotificationCenter").getDeclaredField("sListeners");
		listeners.setAccessible(true);
		((Map<?, ?>) listeners.get(null)).clear();
	}

	/** Runs the main looper until the condition holds; fails after fifteen seconds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 1500 steps of at least 10 ms each make about fifteen seconds.
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}
}
