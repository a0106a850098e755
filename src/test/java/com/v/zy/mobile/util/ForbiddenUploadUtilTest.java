package com.v.zy.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.mobile.activity.VZyAddBookAnswerWorkActivity;
import com.app.mobile.activity.VZySearchListActivity;
import com.v.zy.mobile.AVUMActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.vwork.utils.base.VParams;

/**
 * The upload rule: a stopped user gets a tip and no screen; otherwise mode 1 opens the answer upload
 * with its params and mode 0 the add-book search.
 */
@RunWith(RobolectricTestRunner.class)
public class ForbiddenUploadUtilTest {
	/** A bare screen to start uploads from. */
	public static class Host extends AVUMActivity {
	}

	/**
	 * The activity is built but not set up, which is enough to start activities from.
	 */
	private final Host host = Robolectric.buildActivity(Host.class).get();

	@After
	public void allowAgain() {
		// uploadForbidden is static, so it is reset for the other tests.
		ForbiddenUploadUtil.uploadForbidden = false;
	}

	@Test
	public void stoppedUserGetsTipOnly() {
		ForbiddenUploadUtil.uploadForbidden = true;
		// With the flag set, tryUpload shows the tip and starts nothing.
		ForbiddenUploadUtil.tryUpload(host, 1, new VParams());
		assertNull(shadowOf(host).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("暂停"));
	}

	@Test
	public void allowedUserOpensTheScreenOfTheMode() {
		ForbiddenUploadUtil.startUpload(host, 1, new VParams().set(VZyAddBookAnswerWorkActivity.TYPE, 1));
		// Consuming this intent means the next call sees only the second start.
		Intent upload = shadowOf(host).getNextStartedActivity();
		assertEquals(VZyAddBookAnswerWorkActivity.class.getName(), upload.getComponent().getClassName());
		// Mode 0 opens the add-book search, and null params are accepted.
		ForbiddenUploadUtil.checkAndStart(host, 0, null);
		assertEquals(VZySearchListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
