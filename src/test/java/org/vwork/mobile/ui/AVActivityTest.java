package org.vwork.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.utils.base.VParamKey;

/**
 * Screens get the params they were opened with, notifications reach the live screens registered
 * for them, and Back closes an open dialog before the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AVActivityTest {
	static final VParamKey<String> NAME = new VParamKey<String>("none");
	/**
	 * The default 7 is what getParam gives when the intent does not carry COUNT.
	 */
	static final VParamKey<Integer> COUNT = new VParamKey<Integer>(7);
	/**
	 * Static and shared by every test, so the notification test clears it first.
	 */
	static final ArrayList<String> received = new ArrayList<String>();

	public static class Screen extends AVActivity {
		String name;
		int count;

		@Override
		protected void initParams() {
			name = getParam(NAME);
			count = getParam(COUNT);
		}
	}

	@VNotificationTag({ "9001" })
	public static class Listening extends AVActivity implements NotificationListener {
		@Override
		public void onNotify(String name, Object data) {
			received.add(name + data);
		}
	}

	@VNotificationTag({ "9002" })
	public static class Other extends Listening {
	}

	@VLayoutTag(android.R.layout.simple_list_item_1)
	public static class Dialog extends AVDialog {
	}

	@Test
	public void paramsReachTheOpenedScreen() {
		Screen opener = Robolectric.setupActivity(Screen.class);
		// Only NAME is passed, so the opened screen must fall back to COUNT's default.
		opener.startActivity(opener.createIntent(Screen.class, opener.createParams(NAME, "book")));
		// Robolectric does not start the activity itself, so the recorded intent is built into one
		// here.
		Screen opened = Robolectric.buildActivity(Screen.class, shadowOf(opener).getNextStartedActivity()).setup().get();
		assertEquals("book", opened.name);
		assertEquals(7, opened.count);
	}

	@Test
	public void notificationsReachOnlyLiveRegisteredScreens() {
		received.clear();
		ActivityController<Listening> listening = Robolectric.buildActivity(Listening.class).setup();
		// Other's tag lists only 9002, so it does not receive 9001 even though it inherits
		// onNotify. Only the live Listening adds "9001a".
		Robolectric.setupActivity(Other.class).sendNotification("9001", "a");
		// After destroy the screen is unregistered, so its own "b" notification is not delivered.
		listening.pause().stop().destroy();
		listening.get().sendNotification("9001", "b");
		assertEquals("[9001a]", received.toString());
	}

	@Test
	public void backClosesTheDialogFirst() {
		Screen screen = Robolectric.setupActivity(Screen.class);
		Dialog dialog = new Dialog();
		screen.openDialog(dialog);
		// Runs the pending fragment transaction so the dialog is added.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isAdded());
		screen.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isAdded());
		// The first Back only closes the dialog.
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	/** A dialog the fragment manager restores after the screen is recreated is closed by Back first. */
	@Test
	public void backClosesARestoredDialogFirst() {
		ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
		controller.get().openDialog(new Dialog());
		shadowOf(Looper.getMainLooper()).idle();
		// Here the fragment manager brings the dialog back, not openDialog, so Back must find it
		// without it being reopened.
		Screen screen = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof Dialog);
		screen.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(screen.isFinishing());
		assertFalse(screen.isBusy());
	}
}
