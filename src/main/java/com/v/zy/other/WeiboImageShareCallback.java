/*
 * Completes ShareHelper's image share to Weibo. The downloaded picture becomes the webpage card's
 * thumbnail, the title goes in as text, and the request is sent through ShareHelper's static API.
 * When the download fails, it falls back to ShareHelper.shareWeibo, which uses the launcher icon
 * instead.
 */
package com.v.zy.other;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.listener.ImageLoadListener;

final class WeiboImageShareCallback implements ImageLoadListener {
	final String urldesc;
	final String title;
	final String url;
	final AVUMActivity aty;

	WeiboImageShareCallback(String urldesc, String title, String url,
			AVUMActivity aty) {
		this.urldesc = urldesc;
		this.title = title;
		this.url = url;
		this.aty = aty;
	}

	@Override
	public boolean onUrlCheck(String url) {
		return true;
	}

	@Override
	public void onImageLoaded(Bitmap bmp) {
		String content = urldesc;
		// Texts over 20 characters are cut to 20 plus "..."; the untrimmed text is kept for the
		// fallback, which trims on its own.
		if (!TextUtils.isEmpty(urldesc) && urldesc.length() > 20) {
			content = urldesc.substring(0, 20) + "...";
		}
		WeiboMultiMessage weiboMessage1 = new WeiboMultiMessage();
		TextObject te = new TextObject();
		te.text = title;
		weiboMessage1.textObject = te;
		weiboMessage1.mediaObject = ShareHelper.createWebpageObject(content,
				title, url, bmp);

		// The request id is the current time in milliseconds, so two sends in one millisecond
		// share it.
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage1;
		// 3. 发送请求消息到微博，唤起微博分享界面
		AuthInfo authInfo = new AuthInfo(
				aty,
				"YOUR_WEIBO_APP_KEY",
				"http://www.app.example",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog,"
						+ "invitation_writeheadimgurlsex");
		// Without a prior ShareHelper.initApi call the share is dropped silently.
		if (ShareHelper.weiboApi != null) {
			ShareHelper.weiboApi.sendRequest(aty, request, authInfo, "",
					new WeiboShareAuthListener(this));
		}
	}

	@Override
	public void onFailure(int errCode, String errExp) {
		ShareHelper.shareWeibo(aty, title, urldesc, url);
	}
}
