/*
 * Sends a WeChat webpage share for a book as soon as the object is built. The constructor creates
 * an IWXAPI with the configured app id, takes link, title and description from ShareInfoManager's
 * thirdShareInfo, and calls shareWebpage. shareWebpage first checks that WeChat is installed and
 * supports the API. It then attaches the app icon as a thumbnail and picks the timeline or a chat
 * according to scene.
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
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyShareInfo;

import org.vwork.mobile.ui.ContextHost;

public class WeChatShare {
	private ContextHost host;
	private int scene;

	public WeChatShare(ContextHost activity, VZyBook book, int paramInt) {
		this.host = activity;
		this.api = WXAPIFactory.createWXAPI(activity.getContext(), AppSession.config.getWeChatAppId(), true);
		// 0为朋友圈，1为好友分享
		this.scene = paramInt;
		// getInstance may start a new request, but thirdShareInfo is read immediately, so it must
		// already be loaded from an earlier successful fetch.
		VZyShareInfo localVZyShareInfo = ShareInfoManager.getInstance().thirdShareInfo;
		String localObject2 = AppSession.serverUrl + "/" + "html/share" + "/share.php";
		// The link follows the same rule as buildBookShareMessage: status 0 gives
		// targetUrl?book_id=..., otherwise singleUrl, otherwise empty. A book without a name gets
		// a fixed slogan as its title.
		this.shareWebpage((localVZyShareInfo.hasStatus()) && (localVZyShareInfo.getStatus() == 0)
				? localVZyShareInfo.getTargetUrl() + "?book_id=" + book.getId()
				: localVZyShareInfo.hasSingleUrl() ? localVZyShareInfo.getSingleUrl() : "",
				book.hasName() ? book.getName() : "抄作业神器这种东西,我怎么可能告诉你们呢~.",
				localVZyShareInfo.hasContent() ? localVZyShareInfo.getContent() : "");
	}

	private IWXAPI api;

	/**
	 * Appends the current milliseconds to the prefix, so "webpage" at 1000 ms gives "webpage1000".
	 * A null prefix yields the milliseconds alone, not "null1000".
	 */
	public static String createTransactionId(String paramString) {
		String str = paramString + System.currentTimeMillis();
		if (paramString == null)
			str = String.valueOf(System.currentTimeMillis());
		return str;
	}

	public void shareWebpage(String paramString1, String paramString2, String paramString3) {
		if (!api.isWXAppInstalled())
			host.showMessage("你未安装微信");
		else if (api.isWXAppSupportAPI()) {
			WXWebpageObject localWXWebpageObject = new WXWebpageObject();
			localWXWebpageObject.webpageUrl = paramString1;
			WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
			localWXMediaMessage.title = paramString2;
			localWXMediaMessage.description = paramString3;
			// The thumbnail is the app icon from config, decoded through the application context
			// rather than the host.
			Bitmap localBitmap = BitmapFactory.decodeResource(VZyApplication.getInstance().getApplicationContext().getResources(), AppSession.config.getIconResId());
			localWXMediaMessage.thumbData = Util.bmpToByteArray(localBitmap, true);
			SendMessageToWX.Req localReq = new SendMessageToWX.Req();
			localReq.transaction = createTransactionId("webpage");
			localReq.message = localWXMediaMessage;
			// 0为朋友圈，1为好友分享
			if (this.scene == 0) {
				localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
			} else {
				if (this.scene == 1) {
					localReq.scene = SendMessageToWX.Req.WXSceneSession;
				}
			}

			api.sendReq(localReq);
		} else {
			host.showMessage("安装的微信版本不支持朋友圈！");
		}
	}

}
