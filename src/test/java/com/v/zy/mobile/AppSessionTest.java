package com.v.zy.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitle2VirturalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.vwork.mobile.ui.utils.VLayoutTag;

/**
 * The session across a restart of the app, and the guard of screens opened before the main one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {
	/** A page on the app's guarded base screen. */
	@VLayoutTag(android.R.layout.simple_list_item_1)
	public static class GuardedPage extends VZyTitle2VirturalActivity {
	}

	@Test
	public void signedInUserOutlivesRestartUntilLogout() {
		VZyUser user = new VZyUser();
		user.setId(7);
		user.setNickname("小明");
		AppSession.setUser(user);

		// Calling start again acts as a restart; the user set before it must still be there.
		AppSession.start(RuntimeEnvironment.getApplication());
		assertTrue(AppSession.isLoggedIn());
		assertEquals("小明", AppSession.getUser().getNickname());

		// Both the store and the in-memory user are cleared, so the next start finds no user.
		AppSession.getSessionStore().clear();
		AppSession.setUser(null);
		AppSession.start(RuntimeEnvironment.getApplication());
		assertFalse(AppSession.isLoggedIn());
	}

	@Test
	public void screenOpenedBeforeInitClosesItself() {
		// With the session marked as not set up, the guarded page must finish its host once added.
		AppSession.initialized = false;
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(new GuardedPage(), "page").commit();
		// Runs the add now, so the finish happens before the assert.
		host.getSupportFragmentManager().executePendingTransactions();
		assertTrue(host.isFinishing());
	}
}
