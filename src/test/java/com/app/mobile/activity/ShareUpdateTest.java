package com.app.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.tauth.Tencent;
import com.v.zy.JobTest;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyIsUpdateDialog;
import com.v.zy.other.ShareInfoManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A share reaches the QQ stand-in with the share link and is rewarded on the server; WeChat
 * and Qzone shares carry their pictures; an offered newer version is downloaded, an older one is not offered; the day statistics are stored.
 */
public class ShareUpdateTest extends JobTest {

	@Test
	public void shareToQqIsRewarded() throws Exception {
		VZyMainActivity main = BookTest.startLoggedIn(server);
		// The share info must finish loading before the share dialog opens, so the link asserted
		// below comes from the server's share_infos table.
		ShareInfoManager.getInstance(true);
		waitFor(() -> ShareInfoManager.initialized);
		main.findViewById(R.id.lay_tell_friend).performClick();
		waitFor(() -> dialog(main) != null);
		dialog(main).getView().findViewById(R.id.re_qq_2).performClick();
		// The QQ button sends row 1 of share_infos, not row 0; Tencent.lastShare holds the last
		// bundle the app handed to QQ.
		assertEquals(server.table("share_infos").getJSONObject(1).getString("target_url"), Tencent.lastShare.getString("targetUrl"));
		// The reward follows the recorded share, so waiting for the shares table keeps the score
		// check from racing the request.
		waitFor(() -> server.store.optJSONArray("shares") != null);
		// One share gives a score of 1 to the logged-in user, row 0 of users.
		assertEquals(1, server.table("users").getJSONObject(0).getInt("score"));
		assertEquals("分享奖励", server.table("score_records").getJSONObject(0).getString("reason"));
	}

	@Test
	public void weChatAndQzoneSharesCarryTheirPictures() throws Exception {
		VZyMainActivity main = BookTest.startLoggedIn(server);
		ShareInfoManager.getInstance(true);
		waitFor(() -> ShareInfoManager.initialized);
		main.findViewById(R.id.lay_tell_friend).performClick();
		waitFor(() -> dialog(main) != null);
		dialog(main).getView().findViewById(R.id.re_wx_2).performClick();
		// The WeChat button sends to a chat (WXSceneSession), and the message must carry a
		// non-empty thumbnail.
		SendMessageToWX.Req sent = (SendMessageToWX.Req) IWXAPI.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertTrue(sent.message.thumbData.length > 0);

		main.findViewById(R.id.lay_tell_friend).performClick();
		waitFor(() -> dialog(main) != null);
		// re_qq_1 passes the picture URL as the first entry of the imageUrl list.
		dialog(main).getView().findViewById(R.id.re_qq_1).performClick();
		assertEquals(server.table("share_infos").getJSONObject(1).getString("image_url"),
				Tencent.lastShare.getStringArrayList("imageUrl").get(0));
	}

	@Test
	public void newerVersionIsDownloaded() throws Exception {
		// These bytes are what the server serves as the apk, and the downloaded file is compared
		// against them.
		byte[] apk = "apk of 9.9".getBytes(StandardCharsets.UTF_8);
		// Version code 999 must be newer than the installed app for the update dialog to appear.
		server.table("versions").put(new JSONObject().put("version", 999).put("version_name", "9.9")
				.put("url", "images/apk/vzy.apk").put("force_update", 0).put("type", 1));
		// The url images/apk/vzy.apk is served from the images row whose path is apk/vzy.apk, with
		// the data in Base64.
		server.table("images").put(new JSONObject().put("path", "apk/vzy.apk").put("data", Base64.getEncoder().encodeToString(apk)));
		VZyMainActivity main = openMain();
		main.findViewById(R.id.btn_update).performClick();
		waitFor(() -> dialog(main) instanceof VZyIsUpdateDialog);
		dialog(main).getView().findViewById(R.id.btn_commit).performClick();
		File file = new File(AppSession.storageDir + "/vzy/UpdateVZy.apk");
		// This waits for the full length, not just for the file to exist, so a file still being
		// written is not read.
		waitFor(() -> file.exists() && file.length() == apk.length);
		assertEquals("apk of 9.9", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void currentVersionIsNotOffered() throws Exception {
		// Version code 1 must not count as newer, so only the up-to-date message shows and no
		// new-version dialog appears.
		server.table("versions").put(new JSONObject().put("version", 1).put("version_name", "1.0")
				.put("url", "images/apk/vzy.apk").put("force_update", 0).put("type", 1));
		VZyMainActivity main = openMain();
		main.findViewById(R.id.btn_update).performClick();
		waitFor(() -> shows(main.getWindow().getDecorView(), "恭喜你，你当前已是最新版本"));
		assertFalse(shows(main.getWindow().getDecorView(), "发现新版本"));
	}

	@Test
	public void dayStatisticsAreStored() throws Exception {
		openMain();
		waitFor(() -> server.store.optJSONArray("statistics_days") != null);
		assertEquals(1, server.table("statistics_days").length());
		assertEquals(1, server.table("statistics_uv").length());
		assertTrue(server.table("statistics_days").getJSONObject(0).has("time"));
	}

	/**
	 * Opens the main screen signed out, with serverUrl set before the activity is built so its
	 * requests reach this server.
	 */
	private VZyMainActivity openMain() {
		AppSession.setUser(null);
		AppSession.serverUrl = "http://127.0.0.1:" + server.port() + "/";
		return Robolectric.buildActivity(VZyMainActivity.class).setup().get();
	}

	/**
	 * Depth-first search for a TextView with exactly this text; visibility is not checked.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dialogs are fragments in the content view; this returns the one found there, or null when
	 * none is shown.
	 */
	private static Fragment dialog(VZyMainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}
}
