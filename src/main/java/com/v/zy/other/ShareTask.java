/*
 * Shares one answer page of the current book to WeChat when constructed. The link comes from the
 * fifth share info's target URL or a path on the session server, with the record id and page
 * appended as query parameters. The title names the book and page, and the description names the
 * configured site, with the app icon as thumbnail.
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

public class ShareTask {
	private ActivityHost activity;
	private IWXAPI api;
	private int scene;

	public ShareTask(ActivityHost aty, long recordId, int page, int scene) {
		activity = aty;
		api = WXAPIFactory.createWXAPI(aty.getContext(), AppSession.config.getWeChatAppId(),
				true);
		this.scene = scene;

		VZyShareInfo shareInfo = ShareInfoManager.getInstance().fifthShareInfo;
		String url = AppSession.serverUrl + "/html/share/share.php";
		if (shareInfo.hasTargetUrl()) {
			url = shareInfo.getTargetUrl();
		}
		// E.g. record 15, page 3 appends "?type=0&cid=15&num=3" to the chosen base link.
		url += "?type=0&cid=" + recordId + "&num=" + page;
		// The current book is dereferenced directly, so one must be set before this runs.
		this.shareWebpage(url, AppSession.getCurrentBook().getName() + "第"
				+ page + "题的答案");
	}

	public void shareWebpage(String url, String title) {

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
		msg.description = "我是" + AppSession.config.getSiteName();

		Bitmap thumb = BitmapFactory.decodeResource(VZyApplication.getInstance()
				.getApplicationContext().getResources(),
				AppSession.config.getIconResId());
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("webpage");
		req.message = msg;

		// 判断发送位置
		if (scene == 0) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		// Scene 0 chose the timeline and 1 a chat; any other value sends with the request's
		// default scene.
		api.sendReq(req);
	}

	/**
	 * Type followed by the current milliseconds, or the bare time for null.
	 */
	public static String createTransactionId(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return type + System.currentTimeMillis();
		}
	}
}
