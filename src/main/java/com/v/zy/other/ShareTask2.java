/*
 * Shares to WeChat through three entry points: an answer link built from the fifth share info, a
 * ready link with given text, or an article link whose thumbnail is downloaded first. Each
 * constructor creates the API and sends immediately. The image path hands off to
 * WeChatImageShareCallback, which reads this object's api and scene and falls back to shareWebpage
 * with the app icon when the download fails.
 */
package com.v.zy.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyShareInfo;

import org.vwork.mobile.ui.ActivityHost;

public class ShareTask2 {
	private ActivityHost activity;
	/**
	 * Package-visible, as is scene, so WeChatImageShareCallback can send with them after the image
	 * loads.
	 */
	IWXAPI api;
	int scene;

	public ShareTask2(ActivityHost aty, long answerId,long uploader, long index, int scene,
			String title, boolean shareSingle) {
		activity = aty;
		api = WXAPIFactory.createWXAPI(aty.getContext(), AppSession.config.getWeChatAppId(),
				true);
		this.scene = scene;

		VZyShareInfo shareInfo = ShareInfoManager.getInstance().fifthShareInfo;
		String url = "http://www.app.example/h5/answer.php?";
		// Without a status the default answer link stays; status 0 builds on targetUrl with
		// book_id, any other on singleUrl with id.
		if (shareInfo.hasStatus()) {
			if (shareSingle) {
				// E.g. single share, status 0, answer 9, uploader 4 gives targetUrl +
				// "?book_id=9&uploader=4".
				if (shareInfo.getStatus() == 0) {
					url = shareInfo.getTargetUrl() + "?book_id=" + answerId
							+ "&uploader=" + uploader;
				} else {
					url = shareInfo.getSingleUrl() + "?id=" + answerId
							+ "&uploader=" + uploader + "&chapter_id=" + index;
				}
			} else {
				if (shareInfo.getStatus() == 0) {
					url = shareInfo.getTargetUrl() + "?book_id=" + answerId
							+ "&chapter_id=" + index;
				} else {
					url = shareInfo.getSingleUrl() + "?id=" + answerId
							+ "&chapter_id=" + index;
				}
			}
		}
		LogUtils.e(url);
		String content = "";
		if (shareInfo.hasContent()) {
			content = shareInfo.getContent();
		}
		this.shareWebpage(url, title, content);
	}

	/**
	 * Sends a ready-made link directly; the description is still shortened in shareWebpage.
	 */
	public ShareTask2(ActivityHost aty, String title, String desc, String url, int scene) {
		activity = aty;
		api = WXAPIFactory.createWXAPI(aty.getContext(), AppSession.config.getWeChatAppId(),
				true);
		this.scene = scene;

		LogUtils.e(url);
		this.shareWebpage(url, title, desc);
	}

	public ShareTask2(ActivityHost aty, String title, String desc, int type,
			long articleid, String imgUrl, int scene) {
		activity = aty;
		api = WXAPIFactory.createWXAPI(aty.getContext(), AppSession.config.getWeChatAppId(),
				true);

		// Type 0 picks "mix", any other "tuglie", formatted with the article id into
		// recordUrlFormat.
		String article = "tuglie";
		if (type == 0) {
			article = "mix";
		}
		String url = String
				.format(AppSession.recordUrlFormat, article, articleid + "");
		// scene must be set before the image load starts, because the callback reads it when the
		// image arrives.
		this.scene = scene;
		LogUtils.e(url);
		shareWebpageWithImage(aty, url, title, desc, imgUrl);
	}

	public void shareWebpageWithImage(final ActivityHost aty, final String url,
			final String title, final String detail, String imgUrl) {

		// Checking WeChat before the download avoids loading an image that could never be sent;
		// the callback does not check again.
		if (!api.isWXAppInstalled()) {
			activity.showMessage("你未安装微信");
			return;
		}

		if (!api.isWXAppSupportAPI()) {
			activity.showMessage("安装的微信版本不支持朋友圈！");
			return;
		}

		// The host is cast to Context, so aty must also be a Context or this throws
		// ClassCastException.
		DownloadImageUtil imgLoader = new DownloadImageUtil((Context) aty, "share");
		imgLoader.load(AppSession.imageBaseUrl + imgUrl,
				new WeChatImageShareCallback(this, url, title, detail));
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
		// E.g. a 30-character detail becomes its first 20 characters plus "..."; null or short
		// text passes unchanged.
		if (!TextUtils.isEmpty(detail) && detail.length() > 20) {
			detail = detail.substring(0, 20) + "...";
		}
		msg.description = detail;

		Bitmap thumb = BitmapFactory.decodeResource(VZyApplication.getInstance()
				.getApplicationContext().getResources(),
				AppSession.config.getIconResId());
		msg.thumbData = Util.bmpToByteArray(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId("webpage");
		req.message = msg;

		if (scene == 0) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		api.sendReq(req);
	}

	public static String createTransactionId(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return type + System.currentTimeMillis();
		}
	}
}
