/*
 * Hosts a WebView that loads the activity-rules page and lets that page upload an image taken with
 * the camera or picked from the gallery; it also shares the page link to QQ, Qzone or WeChat. A
 * file request from the page is held in uploadMessage (single-Uri form) or uploadMessageLollipop
 * (array form) until onActivityResult answers it with the picked image. clearPendingCallbacks
 * answers any held request with null when the pick is cancelled, the back key is pressed while
 * chooserPending is set, or the share popup is cancelled. The share button fills shareTitle,
 * shareContent and shareLink, and onShareChannelClick then reads and rewrites them for the chosen
 * channel.
 */
package com.app.mobile.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.ShareActionListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.listener.ShareListSource;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.open.callback.OpenCallback;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.web_view_layout, initParent = true)
public class VZyMyWebView extends VZyTitle2Activity implements View.OnClickListener, ShareActionListener, ShareListSource, ShareCallback, OpenCallback{

	@VViewTag(R.id.webview)
	private WebView webView;
	@VViewTag(R.id.btn_delete)
	private ImageButton deleteButton;
    public static VParamKey<String> titleParam = new VParamKey<String>(null);
	public static VParamKey<Integer> idParam = new VParamKey<Integer>(null);
	/**
	 * Callback from the older openFileChooser overloads. It is answered once, in onActivityResult
	 * or clearPendingCallbacks, and then set to null so the page is never answered twice.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Callback from onShowFileChooser. onActivityResult reads this one instead of uploadMessage
	 * when SDK_INT is 21 or higher.
	 */
	private ValueCallback<Uri[]> uploadMessageLollipop;
	/**
	 * Recreated on every launchImageSource call. The camera branch of onActivityResult reads the
	 * crop file from this same instance, so a second launch before the result arrives changes
	 * which file is reported.
	 */
	private TempImageFiles imageFileHelper;
	private String pageUrl;
	/**
	 * Rewritten in place by onShareChannelClick, which appends a suffix and, for WeChat, wraps it
	 * in an OAuth URL. onClick resets it to pageUrl before every dialog.
	 */
	private String shareLink;
	private String shareTitle = "友谊的小船永不翻";
	private String shareContent = "我参与了友谊小船永不翻船晒照片活动，快来帮我投票吧~";
	/**
	 * When true the link is shared unchanged. When false, onShareChannelClick appends "qq" for the
	 * QQ channels or "wx" for the WeChat channels.
	 */
	private boolean shareFlag = true;

	@Override
	protected void initView() {
		super.initView();
		setTitleText("活动规则");
		// The share button starts hidden, but its listener is attached anyway, so it works as soon
		// as the button is made visible.
		deleteButton.setVisibility(View.GONE);
		deleteButton.setImageResource(R.drawable.share_icon);
		deleteButton.setOnClickListener(this);

		// The page URL is the h5_url string resource with the rules-page path appended.
		webView.loadUrl(getString(R.string.h5_url) + "activity/activity_rule.php");
		webView.setWebViewClient(new MyWebViewClient());
		// 设置WebChromeClient类
		webView.setWebChromeClient(new MyChromeClient());
		initWebSettings();
	}

	/**
	 * Enables JavaScript and DOM storage, turns off caching, and fits the page to the screen. It
	 * also defers image loading so that onPageFinished can release images after the text has
	 * loaded.
	 */
	private void initWebSettings() {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);
		webSettings.setDefaultFontSize(50);// 设置字体大小
		webSettings.setDefaultFixedFontSize(30);
		webSettings.setAllowFileAccess(true); // 设置可以访问文件
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		webSettings.setUseWideViewPort(true);// 使用广泛的视图设置
		webSettings.setSupportZoom(true); // 设置支持缩放
		webSettings.setNeedInitialFocus(false);// 当webview调用requestFocus时为webview设置节点

		// 多窗口
		webSettings.setSupportMultipleWindows(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 设置排给布局方式
		// 低版本先不自动加载图片，页面加载完成后再打开
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		// Network images are blocked on every API level. onPageFinished lifts the block, so remote
		// images appear only once a page has finished loading.
		webSettings.setBlockNetworkImage(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	

	@Override
	public void onClick(View v) {
		// The back button steps through the WebView history first and returns without calling
		// super. It finishes the activity only when there is no history, and in that case
		// super.onClick still runs.
		if (v == this.backButton){
			if (webView.canGoBack()) {
				webView.goBack();
				return;
			}
			finish();
		}else if (v == this.deleteButton){
			// Resetting the fields here means each share starts from pageUrl, not from a link
			// already rewritten by an earlier channel click.
			shareFlag = true;
			shareTitle = "友谊的小船永不翻";
			shareContent = "参与小互友谊永不翻船晒照活动，获大奖。";
			shareLink = pageUrl;
			// This activity implements the share listener interfaces, so the channel choice and a
			// cancel are handled by onShareChannelClick and onSharePopupCancel below.
			showPopup(new VZyShareDialog(null, VZyMyWebView.this));
		}
		super.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A chooser still marked pending is answered with null first, so the page's file input
			// is released before navigation or exit.
			if(chooserPending){
				clearPendingCallbacks();
			}
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public String getListItem(int pos, int whichList) {
		// Returns the label at pos from AppSession.choiceLabels and ignores whichList.
		return AppSession.choiceLabels.get(pos);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Every URL is loaded into this same WebView. Returning true stops the system from handing
		 * the link to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		// 页面加载完成后使用js得到标题
		@Override
		public void onPageFinished(WebView view, String url) {
			// Turns on image loading for devices below API 19 (where initWebSettings left it off)
			// and lifts the network-image block set in initWebSettings.
			if(!webView.getSettings().getLoadsImagesAutomatically()){
				webView.getSettings().setLoadsImagesAutomatically(true);
			}
			webView.getSettings().setBlockNetworkImage(false);
			// Runs after the load finishes, so the document's title element already exists when
			// the script reads it.
			injectTitleScript();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogUtils.e("\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86\u51fa\u9519\u4e86");
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

	private void injectTitleScript() {
		// Calls the page-side window.js.refreshTitle with the first title element wrapped in head
		// tags. If the page has no title element, the index lookup yields undefined, the script
		// throws inside the page, and refreshTitle is not called.
		String js = "javascript:window.js.refreshTitle('<head>'+document.getElementsByTagName('title')[0].innerHTML+'</head>');";
		webView.loadUrl(js);
	}

	private class MyChromeClient extends WebChromeClient {

		// 处理webview上传文件
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			LogUtils.e("openFileChooser-----2---------------------------------");
			uploadMessage = uploadMsg;
			VZyMyWebView.this.startImageSelect();
		}

		public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
			LogUtils.e("openFileChooser--------3------------------------------");
			uploadMessage = uploadMsg;
			VZyMyWebView.this.startImageSelect();
		}


		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			LogUtils.e("openFileChooser --4------------------------------------");
			uploadMessage = uploadMsg;
			VZyMyWebView.this.startImageSelect();
		}

		// 新版本webview的文件上传，先取消尚未完成的选择
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
			boolean ret = true;
			// An earlier unanswered request is closed with null before the new callback replaces
			// it, so the page is not left waiting on a callback that would never fire.
			if (uploadMessageLollipop != null) {
				uploadMessageLollipop.onReceiveValue(null);
				uploadMessageLollipop = null;
			}
			uploadMessageLollipop = callback;
			try {
				VZyMyWebView.this.startImageSelect();
			} catch (ActivityNotFoundException e) {
				// If the picker cannot start, the callback is dropped and false is returned, which
				// tells WebView the chooser was not shown.
				uploadMessageLollipop = null;
				Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
				ret = false;
			}
			return ret;
		}

		// 网页加载进度处理
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				LogUtils.e("\u6210\u529f!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			} else {
				LogUtils.e("\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d\u52a0\u8f7d\u4e2d");
			}
		}

	}

	/**
	 * Read by onKeyDown. onActivityResult and clearPendingCallbacks reset it to false.
	 */
	boolean chooserPending = false; 

	private void startImageSelect() {
		LogUtils.e("selectImage--------------------------------------");
		// Runs a WebViewPhotoDialogRunnable for this activity. launchImageSource below opens
		// whichever image source is chosen.
		VZyMyWebView.this.execute(new WebViewPhotoDialogRunnable(VZyMyWebView.this));
	}

	@Override
	public void launchImageSource(int from) {
		imageFileHelper = new TempImageFiles(VZyMyWebView.this);
		if (from == 0) {
			Intent getImagesFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the photo to the crop file given here. That is why the camera
			// branch of onActivityResult reports that file's URI rather than the returned intent's
			// data.
			getImagesFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFileHelper.getCropFile()));
			VZyMyWebView.this.startActivityForResult(getImagesFromCameraIntent, 0);
		} else {
			Intent getImagesFromAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			getImagesFromAlbumIntent.setType("image/*");
			Intent chooserIntent = Intent.createChooser(getImagesFromAlbumIntent, "请选择图片");
			VZyMyWebView.this.startActivityForResult(chooserIntent, 1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		chooserPending = false; 
		// Any result other than RESULT_OK, such as a cancel, answers both callbacks with null so
		// the page's file input is freed.
		if (resultCode != Activity.RESULT_OK) {
			clearPendingCallbacks();
			return;   
		} 
		// From API 21 the array callback is used. parseResult turns a RESULT_OK intent carrying
		// one data URI into a one-element Uri array. For the camera case, an intent is built
		// around the crop file so it takes the same route. A request code other than 0 or 1
		// matches neither case and leaves the callback set.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			if (uploadMessageLollipop == null) {
				return;
			}
			switch (requestCode) {
			case 0:
				LogUtils.e(Uri.fromFile(imageFileHelper.getCropFile()) + ":------------------------------------");
				Intent data = new Intent();
				data.setData(Uri.fromFile(imageFileHelper.getCropFile()));
				uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data)); 
				uploadMessageLollipop = null;
				break;
			case 1:
				LogUtils.e(intent.getData() + "----------------------------------");
				uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
				uploadMessageLollipop = null;
				break;
			}
		} else {
			// Before API 21 the single-Uri callback gets either the crop file (camera) or the
			// returned intent's data URI (gallery).
			if (uploadMessage == null) {
				return;
			}
			switch (requestCode) {
			case 0:
				LogUtils.e(Uri.fromFile(imageFileHelper.getCropFile()) + ":------------------------------------");
				uploadMessage.onReceiveValue(Uri.fromFile(imageFileHelper.getCropFile()));
				uploadMessage = null;
				break;
			case 1:
				Uri result = intent.getData();
				LogUtils.e(result + "----------------------------------");
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
				break;
			}
		}
	}

	/**
	 * Resets chooserPending and answers whichever callback is set with null, then clears it. When
	 * neither callback is set, only the flag changes.
	 */
	private void clearPendingCallbacks() {
		chooserPending = false;  
		if (uploadMessage != null) { 
			uploadMessage.onReceiveValue(null);
			uploadMessage = null;
		}
		if (uploadMessageLollipop != null) { 
			uploadMessageLollipop.onReceiveValue(null);
			uploadMessageLollipop = null;
		}
	}

	// 分享
	@Override
	public void onSharePopupCancel() {
		// Closing the share popup also releases any pending file request from the page.
		clearPendingCallbacks();
	}

	@Override
	public void onShareChannelClick(int channel) {
		// Channels 0 and 1 (events tagged qzone and qq) need secondShareInfo to be loaded.
		// Channels 2 and 3 (moments and wechat) need firstShareInfo. Any other channel does
		// nothing.
		if (channel == 0) {
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				shareLink = shareFlag ? shareLink : shareLink + "qq";
				MobclickAgent.onEvent(getContext(), "qzone_share_setting");
				AppSession.qqShareHelper.shareToQzone(this,
						ShareInfoManager.getInstance().buildCustomShareMessage(true, shareTitle, shareContent, shareLink), this);
			}
		} else if (channel == 1) {
			if (ShareInfoManager.getInstance().secondShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				shareLink = shareFlag ? shareLink : shareLink + "qq";
				MobclickAgent.onEvent(getContext(), "qq_share_setting");
				AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildCustomShareMessage(false, shareTitle,
						shareContent, shareLink), this);
			}
		} else if (channel == 2) {
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				shareLink = shareFlag ? shareLink : shareLink + "wx";
				// For WeChat the link becomes the redirect_uri of an OAuth authorize URL, inserted
				// without URL-encoding.
				shareLink = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=" + shareLink
						+ "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
				LogUtils.e(shareLink);
				MobclickAgent.onEvent(getContext(), "moments_share_setting");
				// The static shareType and shareMode are set before the ShareTask2 is created. The
				// last ShareTask2 argument is 0 for channel 2 and 1 for channel 3.
				ShareInfoManager.shareType = 1;
				ShareInfoManager.shareMode = 2;
				new ShareTask2(VZyMyWebView.this, shareTitle, shareContent, shareLink, 0);
			}
		} else if (channel == 3) {
			if (ShareInfoManager.getInstance().firstShareInfo == null) {
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			} else {
				shareLink = shareFlag ? shareLink : shareLink + "wx";
				shareLink = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=" + shareLink
						+ "&response_type=code&scope=snsapi_userinfo&state=123&connect_redirect=1#wechat_redirect";
				LogUtils.e(shareLink);
				MobclickAgent.onEvent(getContext(), "wechat_share_setting");
				ShareInfoManager.shareType = 5;
				ShareInfoManager.shareMode = 0;
				new ShareTask2(VZyMyWebView.this, shareTitle, shareContent, shareLink, 1);
			}
		}

	}

	@Override
	public void onResult(int status, Object arg) {
	}

	@Override
	public void onFailure(String txt) {
		// A failure message containing the browser-open failure text is replaced by a "QQ not
		// installed" toast. Any other message is shown as it is.
		showToast(txt.contains("打开浏览器失败") ? "你未安装QQ" : txt);
	}

	@Override
	public void onCancelled() {
	}
}
