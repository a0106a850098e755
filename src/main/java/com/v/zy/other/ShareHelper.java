/*
 * Shares app content to Weibo through one static share API, which initApi must create first.
 * Answer and record shares build a link from server-supplied share info or a record URL format.
 * The link is sent as a webpage card whose thumbnail is either the launcher icon or an image
 * downloaded first. When that download fails, the callback falls back to the icon version.
 */
package com.v.zy.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.utils.Utility;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.model.VZyShareInfo;

public class ShareHelper {

	/**
	 * Shared by every share path here and by WeiboImageShareCallback; created lazily, once.
	 */
	public static IWeiboShareAPI weiboApi;

	/**
	 * Only the first call creates and registers the API; later calls reuse it and return a new,
	 * stateless helper.
	 */
	public static ShareHelper initApi(AVUMActivity activity) {
		if (weiboApi == null) {
			weiboApi = WeiboShareSDK.createWeiboAPI(activity,
					"YOUR_WEIBO_APP_KEY");
			weiboApi.registerApp();
		}
		return new ShareHelper();
	}

	public static WebpageObject createWebpageObject(String content,
			String title, String url, Bitmap icon) {

		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID identifies each card, so two shares of the same link still get distinct
		// ids.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = content;

		if (icon != null) {
			mediaObject.setThumbImage(icon);
		}

		mediaObject.actionUrl = url;
		return mediaObject;
	}

	public static void shareWithType(AVUMActivity aty, String title,
			String urldesc, int type, long articleid, String imgUrl) {
		String article = "tuglie";
		// Type 0 selects "mix" and every other value "tuglie"; e.g. type 2 with id 42 formats
		// recordUrlFormat with "tuglie" and "42".
		if (type == 0) {
			article = "mix";
		}
		String url = String.format(AppSession.recordUrlFormat, article,
				articleid + "");
		shareImageWeibo(aty, title, urldesc, url, imgUrl);
	}

	public static void shareAnswer(AVUMActivity aty, long bookId,
			long singleAnswerUploader, long index, String title,
			boolean shareSingle) {
		// Uses the tenth share info; without a status the default answer link is kept with no ids
		// appended.
		VZyShareInfo shareInfo = ShareInfoManager.getInstance().tenthShareInfo;
		String content = "";
		if (shareInfo.hasContent()) {
			content = shareInfo.getContent();
		}
		String url = "http://www.app.example/h5/answer.php?";
		if (shareInfo.hasStatus()) {
			// Status 0 builds on targetUrl with book_id, any other status on singleUrl with id;
			// e.g. single share, status 1, book 7, uploader 3, index 2 gives singleUrl +
			// "?id=7&uploader=3&chapter_id=2".
			if (shareSingle) {
				if (shareInfo.getStatus() == 0) {
					url = shareInfo.getTargetUrl() + "?book_id=" + bookId
							+ "&uploader=" + singleAnswerUploader;
				} else {
					url = shareInfo.getSingleUrl() + "?id=" + bookId
							+ "&uploader=" + singleAnswerUploader
							+ "&chapter_id=" + index;
				}
			} else {
				if (shareInfo.getStatus() == 0) {
					url = shareInfo.getTargetUrl() + "?book_id=" + bookId
							+ "&chapter_id=" + index;
				} else {
					url = shareInfo.getSingleUrl() + "?id=" + bookId
							+ "&chapter_id=" + index;
				}
			}
		}
		LogUtils.e(url);
		shareWeibo(aty, title, content, url);
	}

	public static void shareWeibo(AVUMActivity aty, String title,
			String urldesc, String url) {
		String content = urldesc;
		// Texts over 20 characters are cut to their first 20 plus "..."; null or shorter text
		// passes unchanged.
		if (!TextUtils.isEmpty(urldesc) && urldesc.length() > 20) {
			content = urldesc.substring(0, 20) + "...";
		}

		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = createWebpageObject(content, title, url,
				BitmapFactory.decodeResource(aty.getResources(),
						R.drawable.ic_launcher));

		TextObject te = new TextObject();
		te.text = title;
		weiboMessage.textObject = te;

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		AuthInfo authInfo = new AuthInfo(
				aty,
				"YOUR_WEIBO_APP_KEY",
				"http://www.app.example",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog,"
						+ "invitation_writeheadimgurlsex");
		// Nothing is sent unless initApi ran earlier in the process.
		if (weiboApi != null) {
			weiboApi.sendRequest(aty, request, authInfo, "",
					new WeiboAuthLogListener());
		}
	}

	public static void shareImageWeibo(final AVUMActivity aty, final String title,
			final String urldesc, final String url, String imgUrl) {
		DownloadImageUtil imgLoader = new DownloadImageUtil(aty, "share");
		// The image path is appended to imageBaseUrl; the callback sends once the image arrives or
		// falls back to shareWeibo.
		imgLoader.load(AppSession.imageBaseUrl + imgUrl,
				new WeiboImageShareCallback(urldesc, title, url, aty));
	}
}
