/*
 * A singleton that fetches share templates from the server and turns them into ShareParams
 * messages for the app, custom text, records, books, questions and chapters. Creating it calls
 * loadShareInfo, and ShareInfoListener fills the numbered VZyShareInfo fields later,
 * asynchronously. Most builders read those fields directly, so they depend on a fetch that has
 * already succeeded. Each builder sets the static shareMode as a side effect, and most also set
 * shareType. submitShare reports a completed share to the server.
 */
package com.v.zy.other;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareInfo;
import com.v.zy.model.VZyUser;

import java.util.ArrayList;

import org.vwork.social.share.ShareParams;

public class ShareInfoManager {
	/**
	 * Each template builder stores its own code here: buildShareMessage 1, question 2, chapter 3,
	 * book 4, seventh template 6. The custom and record builders leave it unchanged.
	 */
	public static int shareType;
	private static ShareInfoManager instance;
	/**
	 * Set true only by ShareInfoListener's success callback. While it is false, getInstance sends
	 * the request again.
	 */
	public static boolean initialized = false;
	/**
	 * Set by every builder: 1 when the image goes in through setImageUrls as a list, 3 when it
	 * goes in through setImageUrl as a single value.
	 */
	public static int shareMode;

	private ShareInfoManager() {
		loadShareInfo();
	}

	private void loadShareInfo() {
		// Logged-out users are sent with id -1. The reply arrives later in ShareInfoListener, so
		// the share fields are still unset when this method returns.
		AppSession.getRequestManager().fetchUserAdvices("h", AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L, new ShareInfoListener(this));
	}

	/**
	 * Each call made while initialized is false sends a new request. Several calls before the
	 * first reply arrives therefore start several requests.
	 */
	public static ShareInfoManager getInstance() {
		if (instance == null)
			instance = new ShareInfoManager();
		else if (!initialized)
			instance.loadShareInfo();
		return instance;
	}

	/**
	 * Passing true discards the current instance and flag, which forces a new instance and a new
	 * request.
	 */
	public static ShareInfoManager getInstance(boolean paramBoolean) {
		if (paramBoolean) {
			instance = null;
			initialized = false;
		}
		return getInstance();
	}

	public VZyShareInfo firstShareInfo;
	public VZyShareInfo secondShareInfo;

	/**
	 * Builds the general share entirely from secondShareInfo; missing content becomes empty text.
	 */
	public ShareParams buildShareMessage(boolean useNetImg) {
		shareType = 1;
		ShareParams msg = new ShareParams();
		msg.setTitle(secondShareInfo.getTitle());
		msg.setText(secondShareInfo.hasContent() ? secondShareInfo.getContent() : "");
		msg.setSite(AppSession.config.getSiteName());
		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(secondShareInfo.getImageUrl());
			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			msg.setImageUrl(secondShareInfo.getImageUrl());
			shareMode = 3;
		}

		msg.setUrl(secondShareInfo.getTargetUrl());
		return msg;
	}

	/**
	 * Title, text and URL come from the caller, but the image still comes from secondShareInfo.
	 */
	public ShareParams buildCustomShareMessage(boolean useNetImg, String shareContentTitle, String shareContent, String shareUrl) {
		ShareParams msg = new ShareParams();
		msg.setTitle(shareContentTitle);
		msg.setText(shareContent);
		msg.setSite(AppSession.config.getSiteName());
		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(secondShareInfo.getImageUrl());
			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			msg.setImageUrl(secondShareInfo.getImageUrl());
			shareMode = 3;
		}
		msg.setUrl(shareUrl);
		return msg;
	}

	public ShareParams buildRecordShareMessage(boolean useNetImg, String shareContentTitle, String shareContent,
			int type, long id, String resource) {
		ShareParams msg = new ShareParams();
		msg.setTitle(shareContentTitle);
		// Text longer than 20 characters is cut to its first 20 plus "...", so a 25-character text
		// becomes 23 characters. Null or empty text passes through unchanged.
		msg.setText(!TextUtils.isEmpty(shareContent)&&shareContent.length() > 20 ? (shareContent.substring(0, 20) + "...") : shareContent);
		msg.setSite(AppSession.config.getSiteName());

		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			// resource is appended to AppSession.imageBaseUrl. When it is empty, the
			// secondShareInfo image is used instead.
			if (TextUtils.isEmpty(resource)) {
				listTemp.add(secondShareInfo.getImageUrl());
			} else {
				listTemp.add(AppSession.imageBaseUrl + resource);
			}

			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			if (TextUtils.isEmpty(resource)) {
				msg.setImageUrl(secondShareInfo.getImageUrl());
			} else if (resource.contains("|")){
				// Only the first of several "|"-separated images is shared
				String[] resources = resource.split("\\|");
				// Splitting a string made only of separators, such as "|" or "||", yields zero
				// elements because Java drops trailing empty strings. In that case the code falls
				// back to the template image. For "a|b", "a" is used.
				if(resources.length > 0){
					msg.setImageUrl(AppSession.imageBaseUrl + resources[0]);
				}else{
					msg.setImageUrl(secondShareInfo.getImageUrl());
				}
			}else{
				msg.setImageUrl(AppSession.imageBaseUrl + resource);
			}
			shareMode = 3;
		}

		// recordUrlFormat gets two string arguments: "mix" when type is 0, "tuglie" for any other
		// type, then the id as text.
		String url = String.format(AppSession.recordUrlFormat, type == 0 ? "mix" : "tuglie",
				id + "");
		msg.setUrl(url);
		return msg;
	}

	public VZyShareInfo thirdShareInfo;
	public VZyShareInfo fourthShareInfo;
	public VZyShareInfo fifthShareInfo;
	public VZyShareInfo sixthShareInfo;

	/**
	 * Works like buildShareMessage but reads seventhShareInfo and sets shareType 6.
	 */
	public ShareParams buildSeventhShareMessage(boolean useNetImg) {
		shareType = 6;
		ShareParams msg = new ShareParams();
		msg.setTitle(seventhShareInfo.getTitle());
		msg.setText(seventhShareInfo.hasContent() ? seventhShareInfo.getContent() : "");
		msg.setSite(AppSession.config.getSiteName());
		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(seventhShareInfo.getImageUrl());
			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			msg.setImageUrl(seventhShareInfo.getImageUrl());
			shareMode = 3;
		}

		msg.setUrl(seventhShareInfo.getTargetUrl());
		return msg;
	}

	public VZyShareInfo seventhShareInfo;
	public VZyShareInfo eighthShareInfo;
	public VZyShareInfo ninthShareInfo;
	public VZyShareInfo tenthShareInfo;

	/**
	 * Filled from reply argument 1 by ShareInfoListener; it is empty when that argument is absent.
	 */
	String extraText = "";

	/**
	 * The title is the book name. Text, image and link rules come from fourthShareInfo.
	 */
	public ShareParams buildBookShareMessage(boolean useNetImg, VZyBook book) {
		shareType = 4;
		ShareParams msg = new ShareParams();
		msg.setTitle(book.getName() + "");
		msg.setText(fourthShareInfo.hasContent() ? fourthShareInfo.getContent() : "");
		msg.setSite(AppSession.config.getSiteName());
		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(fourthShareInfo.getImageUrl() );
			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			msg.setImageUrl(fourthShareInfo.getImageUrl());
			shareMode = 3;
		}

		String url = "";
		// With status 0, the link is the target URL plus the book_id query. Otherwise it is
		// singleUrl if present; if not, it stays empty.
		if ((fourthShareInfo.hasStatus()) && (fourthShareInfo.getStatus() == 0)) {
			url = fourthShareInfo.getTargetUrl() + "?book_id=" + book.getId();
		} else {
			if (fourthShareInfo.hasSingleUrl()) {
				url = fourthShareInfo.getSingleUrl();
			}
		}
		msg.setUrl(url);
		return msg;
	}

	public ShareParams buildQuestionShareMessage(boolean useNetImg, long questionId, int qNum) {
		shareType = 2;
		ShareParams msg = new ShareParams();
		// The title is the current book's name followed by a fixed phrase that contains qNum.
		msg.setTitle(AppSession.getCurrentBook().getName() + "第" + qNum + "题的答案");
		msg.setText(sixthShareInfo.hasContent() ? sixthShareInfo.getContent() : "");
		msg.setSite(AppSession.config.getSiteName());

		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(sixthShareInfo.getImageUrl());
			msg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			msg.setImageUrl(sixthShareInfo.getImageUrl());
			shareMode = 3;
		}

		// For example, questionId 42 and qNum 3 give targetUrl + "?type=0&cid=42&num=3".
		String url = sixthShareInfo.getTargetUrl() + "?type=0&cid=" + questionId + "&num=" + qNum;
		msg.setUrl(url);
		return msg;
	}

	public ShareParams buildChapterShareMessage(boolean useNetImg, long bookId, long qid, long bid, String title, boolean isOption) {
		shareType = 3;
		ShareParams localMsg = new ShareParams();
		localMsg.setTitle(title);
		localMsg.setText(sixthShareInfo.hasContent() ? sixthShareInfo.getContent() : "");
		localMsg.setSite(AppSession.config.getSiteName());
		if (useNetImg) {
			ArrayList<String> listTemp = new ArrayList<String>();
			listTemp.add(sixthShareInfo.getImageUrl());
			localMsg.setImageUrls(listTemp);
			shareMode = 1;
		} else {
			localMsg.setImageUrl(sixthShareInfo.getImageUrl());
			shareMode = 3;
		}

		String localHomePage = "http://www.share.example/h5/answer.php?";
		// Without a status, the default page set above is kept. Example: status 0, isOption false,
		// bookId 7, qid 9 gives targetUrl?book_id=7&chapter_id=9. A non-zero status uses singleUrl
		// with id= in place of book_id=. isOption adds uploader=bid and drops chapter_id in the
		// status-0 branch.
		if (sixthShareInfo.hasStatus()) {
			if (isOption) {
				if (sixthShareInfo.getStatus() == 0) {
					localHomePage = sixthShareInfo.getTargetUrl() + "?book_id=" + bookId + "&uploader=" + bid;
				} else {
					localHomePage = sixthShareInfo.getSingleUrl() + "?id=" + bookId + "&uploader=" + bid
							+ "&chapter_id=" + qid;
				}
			} else {
				if (sixthShareInfo.getStatus() == 0) {
					localHomePage = sixthShareInfo.getTargetUrl() + "?book_id=" + bookId + "&chapter_id=" + qid;
				} else {
					localHomePage = sixthShareInfo.getSingleUrl() + "?id=" + bookId + "&chapter_id=" + qid;
				}
			}

		}
		LogUtils.e(localHomePage);

		localMsg.setUrl(localHomePage);
		return localMsg;
	}

	/**
	 * Reads AppSession.getUser().getId() directly, whereas loadShareInfo checks isLoggedIn first.
	 * tap becomes the share type, and the reply goes to ShareSubmitListener.
	 */
	public void submitShare(int tap, int shareClickTag) {
		VZyShare localVZyShare = new VZyShare();
		localVZyShare.setUserId(AppSession.getUser().getId());
		localVZyShare.setAppType(AppSession.config.getAppType());
		localVZyShare.setShareType(tap);
		localVZyShare.setClickTag(shareClickTag);
		VZyUser localVZyUser = new VZyUser();
		AppSession.getRequestManager().shareWithUser("h", localVZyShare, localVZyUser, new ShareSubmitListener(this));
	}

	public String getExtraText() {
		return this.extraText;
	}
}
