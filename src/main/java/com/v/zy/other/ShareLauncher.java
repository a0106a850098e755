/*
 * Shares an app webpage card to WeChat as soon as it is constructed. Link, title and description
 * come from the eighth share info, with fallbacks to the session's default link, a built-in title
 * and an empty description. shareWebpage stops with a host message when WeChat is missing or lacks
 * the needed API. Otherwise it sends the card to the timeline or a chat, with the configured app
 * icon as thumbnail.
 */
package com.v.zy.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.model.VZyShareInfo;

import org.vwork.mobile.ui.ActivityHost;

public class ShareLauncher {
	private ActivityHost activity;
	private IWXAPI api;
	private int scene;

	public ShareLauncher(ActivityHost aty, int scene) {
		// Unlike the other WeChat share classes here, this one marks WeChat as registered in the
		// session before creating the API.
		AppSession.wxRegistered = true;
		activity = aty;
		api = WXAPIFactory.createWXAPI(aty.getContext(), AppSession.config.getWeChatAppId(),
				true);
		this.scene = scene;
		String url = AppSession.defaultShareUrl;
		VZyShareInfo shareInfo = ShareInfoManager.getInstance().eighthShareInfo;
		if (shareInfo.hasTargetUrl()) {
			url = shareInfo.getTargetUrl();
		}
		String title = "抄作业神器这种东西,我怎么可能告诉你们呢~.";
		if (shareInfo.hasTitle()) {
			title = shareInfo.getTitle();
		}
		String content = "";
		if (shareInfo.hasContent()) {
			content = shareInfo.getContent();
		}
		this.shareWebpage(url, title, content);
	}

	public void shareWebpage(String url, String title, String detail) {

		if (!api.isWXAppInstalled()) {
			activity.showMessage("你未安装微信");
			return;
		}

		if (!api.isWXAppSupportAPI()) {
			activity.showMessage("安装的微信版本不支持朋友圈！");
			return;
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = detail;

		Bitmap thumb = BitmapFactory.decodeResource(VZyApplication.getInstance()
				.getApplicationContext().getResources(),
				AppSession.config.getIconResId());
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("webpage");
		req.message = msg;

		// Scene 0 posts to the timeline and 1 to a chat; any other value leaves the request's
		// default scene.
		if (scene == 0) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		api.sendReq(req);
	}

	/**
	 * Returns the type followed by the current time in milliseconds, or just the time when type is
	 * null; two calls in the same millisecond give the same id.
	 */
	public static String createTransactionId(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return type + System.currentTimeMillis();
		}
	}
}
