/*
 * A home screen whose tappable views route the user to grade, keyword, bar-code, series and
 * composition searches, with login-gated entries sending anonymous users to VZyOtherLoginActivity
 * first. It reacts to two notification tags: "9003" starts a SummerActivityThread, and "9042"
 * carries a scanned code string that is sent to the request manager for binding. On prepare it
 * shows the unread-message badge and hooks the slideshow's item clicks. On resume it fetches the
 * activity list through SummerActivityCallback while activitiesList is still null or empty.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.view.SlideShowView;
import com.v.zy.model.VZyActivitesList;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.ViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

/**
 * The two tags listed in VNotificationTag are the ones onNotification branches on.
 */
@VLayoutTag(R.layout.search_homework)
@VNotificationTag({"9003", "9042"})
public class VZySearchSummerHWActivity extends AVVirtualActivity
implements ViewClickListener, NotificationListener{

	@VViewTag(R.id.lay_add_summer_homework)
	private LinearLayout addSummerHomeworkLayout;
	
	@VViewTag(R.id.btn_search_grade)
	private LinearLayout searchGradeLayout;
	
	@VViewTag(R.id.btn_search_key_word)
	private LinearLayout searchKeyWordLayout;
	
	@VViewTag(R.id.btn_search_bar_code)
	private LinearLayout searchBarCodeLayout;
	
	@VViewTag(R.id.txt_msg_num)
	private TextView msgNumView;	
	@VViewTag(R.id.image_setting)
	private ImageView settingImage;
	
	@VViewTag(R.id.image_message)
	private ImageView messageImage;
	
	@VViewTag(R.id.btn_my_keyword)
	private RelativeLayout myKeywordLayout;
	
	@VViewTag(R.id.txt_msg_num_rl)
	private RelativeLayout msgNumLayout;
	
	@VViewTag(R.id.my_book_rl)
	private RelativeLayout myBookLayout;
	
	@VViewTag(R.id.edit_code_rl)
	private RelativeLayout editCodeLayout;
	
	@VViewTag(R.id.btn_search_key_word_rl)
	private RelativeLayout searchKeyWordContainer;
	
	@VViewTag(R.id.btn_search_bar_code_rl)
	private RelativeLayout searchBarCodeContainer;
	
	@VViewTag(R.id.search_suit)
	private RelativeLayout searchSuitLayout;
	
	@VViewTag(R.id.slideshowview)
	SlideShowView slideShowView;

	VZyActivitesList activitiesList;
	
	// Returns 0 unless a user is logged in and a message center exists, so the badge stays hidden
	// for anonymous sessions; the count is written to the error log before it is read a second
	// time.
	final int getUnreadCount(){
		int count = 0;
		if (AppSession.isLoggedIn() && AppSession.hasMessageCenter()){
			LogUtils.e(AppSession.getMessageCenter().getUnreadCount() + "--------------");
			count = AppSession.getMessageCenter().getUnreadCount();
		}
		return count;
	}
	
	// Each call creates and starts a new SummerActivityThread that is given this activity.
	private void syncInBackground(){
		new SummerActivityThread(this).start();
	}

	@Override
	public void onNotification(String notificationTag, Object object){
		if (notificationTag.equals("9003")){
			syncInBackground();
		} else if (notificationTag.equals("9042")){
			// The "9042" payload is cast to String, so the sender must post the code as a String
			// or this throws ClassCastException.
			searchByBarCode((String)object);
		}
	}
	
	private void searchByBarCode(String code){
		VZyBook book = new VZyBook();
		book.setBarCode(code);
		// Anonymous users are sent with user id -1, together with ClientInfo's client id; the
		// result goes to BarCodeSearchCallback.
		AppSession.getRequestManager().bindBookDeviceWithId(book, AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1, "h", ClientInfo.getInstance().getClientId(), new BarCodeSearchCallback(this, this));
	}

	Handler handler = new Handler();

	@Override
	public void onClick(View v){
		if (v == addSummerHomeworkLayout){
			if (!AppSession.isLoggedIn())
				openActivity(VZyOtherLoginActivity.class);
			else{
				Class<VZyAddBookCoverActivity> clazz = VZyAddBookCoverActivity.class;
				HashMap<String, Object> map = new HashMap<String, Object>();
				// A logged-in user opens the add-cover screen with the one-entry map {STATUS:
				// true} under VZyAddBookCoverActivity.bookParams.
				map.put("STATUS", true);
				VParams param = createParams(VZyAddBookCoverActivity.bookParams, map); 
				startActivity(createIntent(clazz, param));
			}
		} else if (v == searchGradeLayout)
			openActivity(VZySearchGradeActivity.class);
		else if (v == searchKeyWordLayout){
			Class<VZyKeyWordSearchActivity> clazz = VZyKeyWordSearchActivity.class;
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The keyword search screen receives an empty map under its EXTRA_PARAMS_PARAM key.
			VParams param = createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, map);
			startActivity(createIntent(clazz, param));
		}
		else if (v == searchBarCodeLayout)
			openActivity(VZySearchBarCodeActivity.class);
		else if (v == searchBarCodeContainer){
			// AppSession.useBarCodeSearch picks the route: true opens VZySearchBarCodeActivity
			// with an empty book list and source type 1, false launches CaptureActivity directly
			// with the extra upload=1.
			if (AppSession.useBarCodeSearch){
				Class<VZySearchBarCodeActivity> clazz = VZySearchBarCodeActivity.class;
				VZyBookList bookList = new VZyBookList();
				VParams param = createParams(VZySearchBarCodeActivity.bookListKey, bookList).set(VZySearchBarCodeActivity.sourceTypeKey, Integer.valueOf(1));
				startActivity(createIntent(clazz, param));
			}else{
				Intent intent = new Intent();
				intent.putExtra("upload", 1);
				intent.setClass(getHostActivity(), CaptureActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is set on this intent only; the other branches build
				// intents through createIntent or openActivity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		else if (v == settingImage){
			if (AppSession.isLoggedIn()){
				// Logged-in users trigger notification "9049" with no payload and record the
				// setting_title analytics event; anonymous users get the login screen instead.
				sendNotification("9049", null);
				MobclickAgent.onEvent(getHostActivity(), "setting_title");
			}
			else
				openActivity(VZyOtherLoginActivity.class);
		} else if (v == messageImage){
			if (AppSession.isLoggedIn())
				openActivity(VZyMessageActivity.class);
			else
				openActivity(VZyOtherLoginActivity.class);
		} else if (v == myKeywordLayout || v == searchKeyWordContainer) {
			openActivity(VZySearchKeywordActivity.class);
		} else if (v == myBookLayout) {
			openActivity(VZyMyCompositionActivity.class);
		} else if (v == editCodeLayout) {
			Class<VZySearchBarCodeActivity> clazz = VZySearchBarCodeActivity.class;
			VZyBookList bookList = new VZyBookList();
			// Same target and empty book list as the bar-code container branch, differing only in
			// source type 2 instead of 1.
			VParams param = createParams(VZySearchBarCodeActivity.bookListKey, bookList).set(VZySearchBarCodeActivity.sourceTypeKey, Integer.valueOf(2));
			startActivity(createIntent(clazz, param));
		}
		else if (v == searchSuitLayout) {
			openActivity(VZySearchBookSeriesRecommendActivity.class);
		}
	}
	
	protected void onPrepare(){
		super.onPrepare();
		// The badge reflects the count at prepare time; within this class showMessageCount is
		// called only here.
		showMessageCount(this.getUnreadCount());
		slideShowView.setPagerItemClickListener(new SummerBannerClickListener(this));
	}
	
	public void onResume(){
		super.onResume();
		// Loads only while activitiesList is null or holds zero items, so a populated list is not
		// fetched again on every resume.
		if (activitiesList == null || (activitiesList != null && activitiesList.getCount() == 0))
			loadActivities();
	}
	
	public void onPause(){
		super.onPause();
	}
	
	private void loadActivities(){
		// Requests the list with the tag "h"; SummerActivityCallback is given this object in both
		// constructor arguments.
		AppSession.getRequestManager().fetchAllQuestionnaires("h", new SummerActivityCallback(this, this));
	}
	
	public void onCreate(Bundle savedInstanceState){
		// When the session is not initialized, closeActivity is requested first and super.onCreate
		// still runs afterwards.
		if (!AppSession.initialized){
			closeActivity();
		}
		super.onCreate(savedInstanceState);
	}
	
	void showMessageCount(int unreadCount){
		// INVISIBLE rather than GONE keeps the badge's space in the layout; for example 3 unread
		// shows the badge with text "3", while 0 hides it.
		if (unreadCount == 0)
			msgNumLayout.setVisibility(View.INVISIBLE);
		else{
			msgNumLayout.setVisibility(View.VISIBLE);
			msgNumView.setText(String.valueOf(unreadCount));
		}
	}
	
	@Override
	public void onDetach() {
	    super.onDetach();

	    try {
	        // After detaching, the support Fragment's private mChildFragmentManager field on this
	        // instance is set to null by reflection; if the field is missing or cannot be written,
	        // the activity is closed instead.
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        closeActivity();
	    } catch (IllegalAccessException e) {
	        closeActivity();
	    }
	}
}
