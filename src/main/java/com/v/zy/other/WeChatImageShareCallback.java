/*
 * Finishes ShareTask2's image share. Once the picture downloads, it becomes the card thumbnail and
 * the request goes out through the owner's api and scene. On failure, the owner resends the same
 * card with the app icon.
 */
package com.v.zy.other;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.v.zy.mobile.listener.ImageLoadListener;

class WeChatImageShareCallback implements ImageLoadListener{
	final String url;
	final String title;
	final String description;
	final ShareTask2 owner;
	
	WeChatImageShareCallback(ShareTask2 owner, String url, String title, String description){
		this.owner = owner;
		this.url = url;
		this.title = title;
		this.description = description;
	}

	@Override
	public boolean onUrlCheck(String url) {
		return true;
	}

	@Override
	public void onImageLoaded(Bitmap bmp) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg1 = new WXMediaMessage(webpage);
		msg1.title = title;
		String desc = description;
		// Same 20-character limit as ShareTask2.shareWebpage, e.g. 25 characters become 20 plus
		// "...".
		if (!TextUtils.isEmpty(description) && description.length() > 20) {
			desc = description.substring(0, 20) + "...";
		}
		msg1.description = desc;
		msg1.thumbData = Util.bmpToByteArray(bmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareTask2.createTransactionId("webpage");
		req.message = msg1;

		// WeChat availability isn't rechecked here; it was checked before the download began.
		if (owner.scene == 0) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else if (owner.scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		owner.api.sendReq(req);
	}

	@Override
	public void onFailure(int errCode, String errExp) {
		// Passes the full description, since shareWebpage shortens it itself.
		owner.shareWebpage(url, title, description);
	}
}
