/*
 * Shows one book's detail page, with its header, concern and subscribe buttons and sections for
 * standard and user-uploaded answers, and downloads those answers' images behind a progress
 * dialog. initData reads the book and the session state, loadData fills the chapters from the book
 * cache or a request, onResume fills the header, and refreshChapterList or updateAnswerViews
 * choose which sections and download buttons show. The activity is also the item factory and type
 * provider for both list views, whose rows read the chapters, userChapters and standardAnswerMap
 * fields. A download runs one answer and one image at a time. The step methods read their position
 * from the answerIndex and pathIndex fields and stop once downloadCancelled is set, so the entry
 * points reset these fields before each run.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.dialog.VZyDownloadUserAnswerDialog;
import com.v.zy.mobile.dialog.VZyErrorCorrectionDialog;
import com.v.zy.mobile.listener.AnswerListener;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.ConcernListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.DateUtil;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.mobile.util.VZyTimeUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPathList;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.WeChatShare;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.vwork.common.listener.ResultListener;
import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListItemCreator;
import org.vwork.mobile.ui.listener.ListItemTypeProvider;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.VViewsTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * The class is its own click delegate, its own list item factory and type provider for both lists,
 * and the receiver of dialog, share and notification callbacks, so most behaviour is reached
 * through the interface methods below rather than called directly.
 */
@VLayoutTag(com.v.zy.R.layout.practice_page)
@VNotificationTag({"9021","9046"})
public class VZyBookInfoActivity extends AVUMActivity implements AnswerListener,AnswerListener2,
	ConcernListener, ShareCallback,ResultListener,ListItemCreator,ListItemTypeProvider,NotificationListener,ViewClickDelegate{
	
	// Parameter keys read in initData. bookKey must carry a non-null book, because nearly every
	// method dereferences it, while for sourceKey only whether a value is present matters.
	public final static VParamKey<VZyBook> bookKey = new VParamKey<VZyBook>(null);
	public final static VParamKey<String> sourceKey =new VParamKey<String>(null);

	VZyBook book;
	boolean hasSourceParam;
	VZyUserAnswerList userAnswers;//用户的答案
	VZyStandardAnswerList standardAnswers;//书的标准答案
	VZyUserAnswerList cachedUserAnswers;
	// Maps chapter id to its standard answer. It is rebuilt from scratch in each updateAnswerViews
	// call and stays null until then, which isChapterAnswered checks for.
	private HashMap<Long,VZyStandardAnswer> standardAnswerMap;
	
	VZyChapterList chapters = new VZyChapterList();
	VZyChapterList userChapters = new VZyChapterList();
	boolean concerned =false;
	private boolean firstVisit;
	VZySubscribe subscribe;
	// Holds, keyed by answer id, the user answers already in the downloaded cache; filled in
	// updateAnswerViews and handed to the multi-answer download dialog.
	HashMap<Long, VZyUserAnswer> downloadedUserAnswerMap=new HashMap<Long, VZyUserAnswer>();
	
	@VViewTag(com.v.zy.R.id.btn_back)
	private ImageView backButton;
	@VViewTag(com.v.zy.R.id.txt_name)
	private TextView nameText;
	@VViewTag(com.v.zy.R.id.title_txt_name)
	private TextView titleText;
	@VViewTag(com.v.zy.R.id.text_version)
	private TextView versionText;	
	@VViewTag(com.v.zy.R.id.img_head)
	private ImageView headImage;
	@VViewTag(com.v.zy.R.id.txt_subject)
	private TextView subjectText;
	@VViewTag(com.v.zy.R.id.txt_grade)
	private TextView gradeText;
	@VViewTag(com.v.zy.R.id.txt_press)
	private TextView pressText;
	@VViewTag(com.v.zy.R.id.btn_concern)
	private Button concernButton;
	@VViewTag(com.v.zy.R.id.lay_image)
	private FrameLayout imageLayout;
	@VViewTag(com.v.zy.R.id.img_first)
	private ImageView firstImage;
	
	// Index order follows this list: 0 is the concern button, 1 subscribe, 2 upload, 3 error
	// correction and 4 complaint, as onClick and the update methods use them.
	@VViewsTag({
			com.v.zy.R.id.btn_bottom_1,com.v.zy.R.id.btn_bottom_2,
			com.v.zy.R.id.btn_bottom_3,com.v.zy.R.id.btn_bottom_5,
			com.v.zy.R.id.btn_bottom_6,
			})
	private Button[] bottomButtons;
	@VViewTag(com.v.zy.R.id.ts2)
	private ImageView tipImageFirst;
	@VViewTag(com.v.zy.R.id.ts3)
	private ImageView tipImageSecond;
	@VViewTag(com.v.zy.R.id.ts4)
	private ImageView tipImageThird;
	@VViewTag(com.v.zy.R.id.chapter_ll)
	private LinearLayout chapterLayout;
	@VViewTag(com.v.zy.R.id.standard_answer_rl)
	private RelativeLayout standardAnswerLayout;
	@VViewTag(com.v.zy.R.id.no_answer_rl)
	private RelativeLayout noAnswerLayout;
	@VViewTag(com.v.zy.R.id.yes_answer_sv)
	private ScrollView yesAnswerScrollView;
	@VViewTag(com.v.zy.R.id.list_chapter)
	private ListView chapterList;
	@VViewTag(com.v.zy.R.id.list_user_answer)
	private ListView userAnswerList;
	@VViewTag(com.v.zy.R.id.btn_upload)
	private LinearLayout uploadLayout;
	@VViewTag(com.v.zy.R.id.txt_chapter)
	private TextView chapterText;
	@VViewTag(com.v.zy.R.id.txt_user_answer)
	private TextView userAnswerText;
	@VViewTag(com.v.zy.R.id.user_book_size)
	private TextView userBookSizeText;
	@VViewTag(com.v.zy.R.id.txt_chapter_name)
	private TextView chapterNameText;
	@VViewTag(com.v.zy.R.id.like_num_tv)
	TextView likeNumText;
	@VViewTag(com.v.zy.R.id.btn_upload_in_answer)
	private LinearLayout uploadInAnswerLayout;
	
	//用户上传答案
	@VViewTag(com.v.zy.R.id.download_bt_1)
	Button userAnswerDownloadButton;
	@VViewTag(com.v.zy.R.id.download_bt_no_1)
	Button userAnswerDownloadNoButton;
	@VViewTag(com.v.zy.R.id.user_answer_ll)   //用户自己上传作业时的LL
	private LinearLayout userAnswerLayout;
	@VViewTag(com.v.zy.R.id.download_bt)    //下载标准答案的按钮
	Button downloadButton;
	@VViewTag(com.v.zy.R.id.download_bt_no)
	Button downloadNoButton;
	
	
	private int selectedChapterIndex = -1;
	private int selectedUserIndex = -1;
	Handler handler=new Handler();
	
	// downloadStep is set to 0 when a download starts and gates onDownloadCancelled;
	// subscribeState is 1 when the session lists the book as subscribed, else 0.
	int downloadStep=0, subscribeState=0;
	// isSubscriptionExpired treats a gap of more than this many days as expired, so with 2 a
	// three-day gap counts and a two-day gap does not.
	private int daysLimit=2;//订阅的天数
	int answerMode=0;
	
	// Shared by the concern and subscribe buttons, so an accepted tap on either blocks both for
	// three seconds.
	private long lastClickTime = 0;
	private long lastActionTime =0; 
	int downloadSucceeded=0;
	int downloadedAnswerCount=0;
	// Checked at the top of every download step method, so once it is true no further step starts;
	// both download entry points clear it.
	boolean downloadCancelled;
		
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Finishes at once when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT.
		if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
			finish();
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Any exception from releasing the activity stack is logged and swallowed so that teardown
		// still completes.
		try{
		com.v.zy.mobile.listener.ActivityStack.release();
		}catch(Exception e){
			LogUtils.e("出错了----------------------------------------------然并卵");
			
		}
	}
		
	@Override
	protected void initData() {
		super.initData();
		
		book =getParam(bookKey);
		hasSourceParam =(getParam(sourceKey)!=null);
		
		// Both states are read from the session's cached maps, so a logged-out user always starts
		// as not concerned and not subscribed.
		concerned =AppSession.isLoggedIn()&&
				AppSession.getConcernedBooks().containsKey(book.getId());
		subscribeState =AppSession.isLoggedIn()&&
				AppSession.getSubscribedBooks().containsKey(
						book.getId())?1:0;
		// Stored in the session so that submitErrorCorrection can later read the book back from
		// there.
		AppSession.setCurrentBook(book);
		
		// The flag is written on the first open and read on later ones, so firstVisit is false
		// only the very first time this page opens and true afterwards; loadData shows the first
		// tip image only when it is false. commit() writes synchronously, so the flag is saved
		// before the page continues.
		SharedPreferences prefer=getSharedPreferences("first_book_info", MODE_PRIVATE);
        boolean first=prefer.getBoolean("first", false);
        if(first==false){
        	prefer.edit().putBoolean("first", true).commit();
        	firstVisit=false;
        }else{
        	firstVisit=true;
        }
        
	}
	@Override
	protected boolean shouldFinishOnBack(){
		return super.shouldFinishOnBack();
	}
	@Override
	protected void loadData() {
		super.loadData();
		final long bookId=book.getId();
		
		// Type 0 books need only their chapter list, taken from the book cache when present or
		// else requested by id; other types go through the full book info request.
		if(book.getType()==0){
			LogUtils.e("VZyApplyBookType.TAG_BOOK:----------------------");
			if(AppSession.getBookCache().hasChapterList(bookId)){
				chapters=AppSession.getBookCache().getChapterList(bookId);
				refreshChapterList();
			}else{
				// The request carries a fresh book holding only the id rather than the full book
				// object.
				VZyBook requestBook=new VZyBook();
				requestBook.setId(bookId);
				VZyGetChapterListUtil.loadChapterList(requestBook, this, new ChapterListLoadCallback(this, bookId));
			}
		}else{
			LogUtils.e("nonononononono----------------------");
			// Cached data is copied into the fields only when the standard pair (chapters and
			// standard answers) or the user pair (user chapters and user answers) is complete; the
			// request below is sent whether or not the cache matched.
			if((AppSession.getBookCache().hasChapterList(bookId)&&AppSession.getBookCache().hasStandardAnswers(bookId))||(
					AppSession.getBookCache().hasUserChapterList(bookId)
					&&AppSession.getBookCache().hasUserAnswers(bookId))){
				chapters =AppSession.getBookCache().getChapterList(bookId);
				userChapters =AppSession.getBookCache().getUserChapterList(bookId);
				standardAnswers =AppSession.getBookCache().getStandardAnswers(bookId);
				cachedUserAnswers =AppSession.getBookCache().getUserAnswers(bookId);
			}
			//进行网络请求图书的下载
			AppSession.getRequestManager().fetchByTwoIds("h", bookId, AppSession.isLoggedIn()?
					AppSession.getUser().getId():-1L,new 
					BookInfoLoadCallback(this,bookId));
		}
		
		LogUtils.e(""+book);
		
		// Shows 0 when the book carries no concern count.
		likeNumText.setText(book.hasConcernNum()? book.getConcernNum()+"" : 0+"");
		if(firstVisit){
			tipImageFirst.setVisibility(View.GONE);
		}else{
			tipImageFirst.setVisibility(View.VISIBLE);}
		chapterNameText.setText("查看答案");
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// A new touch listener is attached on every resume, and one instance is shared by both
		// lists.
		ListTouchListener touchListener =new ListTouchListener(this);
		chapterList.setOnTouchListener(touchListener);
		userAnswerList.setOnTouchListener(touchListener);
		// The first-image overlay is hidden on every resume; a tap on it in onClick hides it as
		// well.
		firstImage.setVisibility(View.GONE);
		updateConcernButton();
		updateSubscribeButton();
		
		nameText.setText(book.getName());
		titleText.setText(book.getName());
		// Assumes getVolumes maps volume id to VZyVolumes; a map with no entry for this book's
		// volume id leaves the version text empty.
		Object volumes=AppSession.getVolumesMap()!=null?AppSession.getVolumesMap().get(book.getVolumesId()):null;
		versionText.setText(volumes!=null?((VZyVolumes)volumes).getName():"");
		gradeText.setText(getGradeName(book.getGradeId()));
		subjectText.setText(getSubjectName(book.getSubjectId()));
		VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);
		// Falls back to a placeholder label when the book has no press.
		String press=book.hasPress()?book.getPress():"未知";
		
		pressText.setText(press);
		VZyTimeUtil.refresh(40);
			// Prefers the cover thumbnail, then the full cover photo; with neither, the URL is
			// just the image base URL.
			String centerImage=book.hasCoverPhotoThumbnail()?(AppSession.imageBaseUrl+book.getCoverPhotoThumbnail()):(AppSession.imageBaseUrl+(book.hasCoverPhoto()?book.getCoverPhoto():""));
			MyBitmapUtils.display(getContext(), headImage, centerImage, com.v.zy.R.drawable.img_loading, com.v.zy.R.drawable.img_no_read);
			
		// Runs only when the page was opened with a source parameter and a user is logged in; the
		// request passes no callback, so its result is not handled here.
		if (hasSourceParam&&AppSession.isLoggedIn()){
			AppSession.getRequestManager().fetchByIdRank("h", AppSession.getUser().getId(), null);
		}
	}
	
	@Override
	protected boolean isDataReady(){
		return super.isDataReady();
	}
	
	
	// Used for type 0 books. With no chapters the empty layout replaces the scroll view; otherwise
	// the standard-answer section shows and the whole user-answer section is hidden. The chapter
	// list itself stays hidden even though its height is still fixed.
	final void refreshChapterList(){
		
		uploadInAnswerLayout.setVisibility(View.GONE);
		if (chapters.getCount()==0){
			yesAnswerScrollView.setVisibility(View.GONE);
			noAnswerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			
			chapterText.setVisibility(View.VISIBLE);
			chapterLayout.setVisibility(View.VISIBLE);
			standardAnswerLayout.setVisibility(View.VISIBLE);
			chapterList.setVisibility(View.GONE);
			
			userAnswerText.setVisibility(View.GONE);
			userAnswerLayout.setVisibility(View.GONE);
			userAnswerList.setVisibility(View.GONE);
						
			fixListViewHeight(chapterList);
			yesAnswerScrollView.setVisibility(View.VISIBLE);
			noAnswerLayout.setVisibility(View.GONE);
		}
	}
	
	final void updateAnswerViews(VZyStandardAnswerList mStandardAnswers
			,VZyUserAnswerList mUserAnswers,String time){
		
		// Null inputs become empty lists, so the rest of the method can count and iterate them
		// without null checks.
		if(mStandardAnswers==null){
			mStandardAnswers=new VZyStandardAnswerList();
		}
		if(mUserAnswers==null){
			mUserAnswers=new VZyUserAnswerList();
		}
		
		// If two standard answers share a chapter id, the later one in the list replaces the
		// earlier one.
		standardAnswerMap=new HashMap<Long, VZyStandardAnswer>();
		for(VZyStandardAnswer answer:mStandardAnswers){
			standardAnswerMap.put(answer.getChapterId(), answer);
		}
		this.userAnswers=mUserAnswers;
		if (userChapters==null){
			userChapters=new VZyChapterList();
		}
		// l and user are the cached download times for the book's standard and user answers; a
		// value of zero or below is treated as never downloaded when choosing buttons.
		final long l=AppSession.getBookCache().getStandardAnswerTime(book.getId());
		LogUtils.e("数据接口--------------------------------------："+l);
		final long user =AppSession.getBookCache().getUserAnswerTime(book.getId());
		LogUtils.e("数据接口--------------------------------------："+user);
		// The empty layout shows when the book has neither standard answers nor user chapters, or
		// in answerMode 2 when both kinds exist but neither was downloaded. Either case applies
		// only while the subscription is unexpired, because the && binds the whole disjunction.
		// Example: with answerMode 0, five standard answers and no user chapters, neither case
		// matches, so the scroll view shows.
		if((standardAnswerMap.size()==0&&userChapters.getCount()==0)||(answerMode==2&&standardAnswerMap.size()>0&&
				(l<=0)&&userChapters.getCount()>0&&user<=0)
				&&!isSubscriptionExpired(time)){
			yesAnswerScrollView.setVisibility(View.GONE);
			noAnswerLayout.setVisibility(View.VISIBLE);
		}else{
			
			yesAnswerScrollView.setVisibility(View.VISIBLE);
			noAnswerLayout.setVisibility(View.GONE);
			// Continuing the example with l at 0: the map is non-empty and answerMode is 0, so the
			// standard section stays visible, downloadButton shows and downloadNoButton is hidden.
			// In a non-zero answerMode the section is hidden instead, while the subscription is
			// unexpired and nothing is downloaded.
			if((standardAnswerMap.size()==0)||(answerMode!=0&&!isSubscriptionExpired(time)&&
					standardAnswerMap.size()>0&&l<=0)){
				this.chapterText.setVisibility(View.GONE);
				chapterLayout.setVisibility(View.GONE);
				standardAnswerLayout.setVisibility(View.GONE);
				chapterList.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				downloadNoButton.setVisibility(View.GONE);
				
			}else{
				
				if(l<=0){
					downloadNoButton.setVisibility(View.GONE);
					downloadButton.setVisibility(View.VISIBLE);
				}else{
					downloadNoButton.setVisibility(View.VISIBLE);
					downloadButton.setVisibility(View.GONE);
				}
				this.chapterText.setVisibility(View.VISIBLE);
				chapterLayout.setVisibility(View.VISIBLE);
				standardAnswerLayout.setVisibility(View.VISIBLE);
				chapterList.setVisibility(View.GONE);
				((BaseAdapter)chapterList.getAdapter()).notifyDataSetChanged();
				fixListViewHeight(chapterList);
			}
			// Because && binds tighter than ||, the user section hides when there are no user
			// chapters at all, or in answerMode 2 with user chapters present, the subscription
			// unexpired and no user answers downloaded.
			if(userChapters.getCount()==0||answerMode==2&&
					
					!isSubscriptionExpired(time)&&
					userChapters.getCount()>0&&
					user<=0){
				
				userAnswerText.setVisibility(View.GONE);
				userAnswerLayout.setVisibility(View.GONE);
				userAnswerList.setVisibility(View.GONE);
				userAnswerDownloadButton.setVisibility(View.GONE);
				userAnswerDownloadNoButton.setVisibility(View.GONE);
				

			}
			else
			{
				//确认用户上传答案都已下载
				if(user>0){
					VZyUserAnswerList downloadedList=AppSession.getBookCache().getDownloadedUserAnswers(book.getId());
					if(userAnswers.getCount()==downloadedList.getCount()){
						userAnswerDownloadButton.setVisibility(View.GONE);
						userAnswerDownloadNoButton.setVisibility(View.VISIBLE);
					}else{
						for(VZyUserAnswer u:downloadedList){
							downloadedUserAnswerMap.put(u.getId(), u);
						}
						userAnswerDownloadButton.setVisibility(View.VISIBLE);
						userAnswerDownloadNoButton.setVisibility(View.GONE);
					}
				}else{
					
					// When nothing was downloaded, the download button appears only if there is at
					// least one user answer.
					if(userAnswers==null||userAnswers.getCount()==0){
						userAnswerDownloadButton.setVisibility(View.GONE);
						userAnswerDownloadNoButton.setVisibility(View.GONE);
					}else{
						userAnswerDownloadButton.setVisibility(View.VISIBLE);
						userAnswerDownloadNoButton.setVisibility(View.GONE);
					}
					
				}
				
				// The count label reflects userAnswers, while the list rows come from userChapters
				// through getItemCount.
				userBookSizeText.setText("共" + userAnswers.getCount() + "份");
				userAnswerText.setVisibility(View.VISIBLE);
				userAnswerLayout.setVisibility(View.VISIBLE);
				userAnswerList.setVisibility(View.VISIBLE);
				((BaseAdapter)userAnswerList.getAdapter()).notifyDataSetChanged();
				fixListViewHeight(userAnswerList);
			}
		}	
	}
	// Returns false whenever no subscription with a time is set. Otherwise it compares the day
	// count that DateUtil.getDaysBetween gives for time and the subscription time against
	// daysLimit, and only a strictly greater count means expired.
	private boolean isSubscriptionExpired(String time){
		return subscribe!=null&&subscribe.hasTime()&&
			DateUtil.getDaysBetween(time, subscribe.getTime())>daysLimit;
	}
	
	// Linear scan of the session's subjects: the first id match wins, and an unknown id yields the
	// placeholder name.
	private String getSubjectName(long l){
		String name="未知";
		for(VZySubject subject:AppSession.getSubjects()){
			if(subject.getId()==l){
				name=(subject.getName());break;
			}
		}
		return name;
	}	
	
	// Same scan as getSubjectName, over the session's grades.
	private String getGradeName(long l){
		String name="未知";
		for(VZyGrade grade:AppSession.getGrades()){
			if(l==grade.getId()){
				name=(grade.getName());break;
			}
		}
		return name;
	}
	
	// The long blank text only sizes the toast. Its default background is removed and the icon
	// inserted before the text, so only the icon is visible. Text toasts have no view of their
	// own since Android 11, so the toast gets one.
	final void showIconToast(int iconRes){
		Toast t=Toast.makeText(this, 
				"                                                                                                                       "
			,Toast.LENGTH_SHORT);
		// Centred on screen with no offset.
		t.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout mNView=new LinearLayout(this);
		t.setView(mNView);
		mNView.setBackgroundResource(0);
		ImageView iconView=new ImageView(this);
		iconView.setImageResource(iconRes);
		mNView.addView(iconView,0);
		
		t.show();
	}
	
	// Only bottomButtons[1] changes; its text and top drawable switch on subscribeState, where 0
	// means not subscribed.
	final void updateSubscribeButton(){
		
		if(subscribeState==0){
			bottomButtons[1].setText("订阅");
			Drawable topDrawable=getResources().getDrawable(com.v.zy.R.drawable.icon_dingyue);  
			bottomButtons[1].setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
		}else{
			bottomButtons[1].setText("已订阅");
			Drawable topDrawable=getResources().getDrawable(com.v.zy.R.drawable.icon_dingyuer);  
			bottomButtons[1].setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
		}		
	}
	
	// Keeps the header concern button and bottomButtons[0] in step, since both trigger the same
	// toggle in onClick.
	final void updateConcernButton(){
		if(!concerned){
			concernButton.setText("关注此书");
			bottomButtons[0].setText("关注");
			Drawable topDrawable=getResources().getDrawable(com.v.zy.R.drawable.guanzhuicon);  
			bottomButtons[0].setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
		
		}else{
			concernButton.setText("取消关注");
			bottomButtons[0].setText("已关注");
			Drawable topDrawable=getResources().getDrawable(com.v.zy.R.drawable.concern_ok_ic);  
			bottomButtons[0].setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
			
		}
	}
		
	@Override
	public void onClick(View v){
		
		// Dispatches on view identity. The concern, subscribe, upload and error-correction actions
		// need a login and otherwise open the login page, and a tap on the image layout does
		// nothing.
		if(v==backButton){
			finish();
		}else if(v==concernButton||v==bottomButtons[0]){
			//防止快速点击
			long currentTime = System.currentTimeMillis(); 
			// Taps within 3000 ms of the last accepted concern or subscribe tap are dropped. A tap
			// 1000 ms after an accepted one returns here without updating lastClickTime, so the
			// window still runs from the first tap.
			if(currentTime-lastClickTime<3000){ 
				return ; 
			}
			lastClickTime=currentTime;
			if(AppSession.isLoggedIn()){
				// No request starts while the activity is finishing or while isBusy reports work
				// in progress.
				if(!this.isFinishing()){
				if(isBusy())return;
				toggleConcern();
				}
			}
			else{
				openActivity(VZyOtherLoginActivity.class);
			}			
		}else if(v==firstImage){
			firstImage.setVisibility(View.GONE);
		}else if(v==imageLayout){
			
		}else if(v==uploadLayout||v==uploadInAnswerLayout||v==bottomButtons[2]){
			if(AppSession.isLoggedIn()){
				// Chapter id 0 is used for the whole book here, matching the chapter id and name
				// passed below. When no catalog matches, findCatalog returns null and that null is
				// passed on.
				VZyCatalog catalog=findCatalog(0L);
				VZyBook uploadBook=findBook(0L);
				LogUtils.e(uploadBook+"-----------------------");
				ForbiddenUploadUtil.startUpload(this, 1, createParams(VZyAddBookAnswerWorkActivity.BOOK,uploadBook).set(VZyAddBookAnswerWorkActivity.CATALOG,catalog)
						.set(VZyAddBookAnswerWorkActivity.TYPE,1).set(VZyAddBookAnswerWorkActivity.CHAPTER_ID,(long) 0)
						.set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME,"全部"));
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
		else if(v==bottomButtons[4]){
			// bottomButtons[4] opens the complaint page with only the book id.
			startActivity(createIntent(VZyBookComplainActivity.class, createParams(VZyBookComplainActivity.bookIdKey, book.getId())));
		}else if(v==bottomButtons[1]){
//			订阅
			
			//防止快速点击
			long currentTime = System.currentTimeMillis(); 
			if(currentTime-lastClickTime<3000){ 
				return ; 
			}
			lastClickTime=currentTime;
			if(AppSession.isLoggedIn()){
				if(!this.isFinishing()){
				if(isBusy())return;
				// Requests the opposite of the current state: 1 to subscribe when subscribeState
				// is 0, otherwise 0.
				subscribeBook((subscribeState==0)?1:0);
				}
			}
			else{
				openActivity(VZyOtherLoginActivity.class);
			}
		}else if(v==bottomButtons[3]){
			//纠错
			if(AppSession.isLoggedIn()){
				openDialog(new VZyErrorCorrectionDialog(this));
			}
			else{
				openActivity(VZyOtherLoginActivity.class);
			}
		}else if(v==downloadButton){
			//下载
			downloadStandardAnswers();
		}else if(v==userAnswerDownloadButton){
			showUserAnswers();
		}else if(v==tipImageFirst){
			// The three tip images form a chain: each tap hides the current one and shows the
			// next, and a tap on the third only hides it.
			tipImageFirst.setVisibility(View.GONE);
			tipImageSecond.setVisibility(View.VISIBLE);
		}else if(v==tipImageSecond){
			tipImageSecond.setVisibility(View.GONE);
			tipImageThird.setVisibility(View.VISIBLE);
		}else if(v==tipImageThird){
			tipImageThird.setVisibility(View.GONE);
		}else if(v == standardAnswerLayout){
			// With a single chapter, its answer opens directly as view type 0; otherwise the
			// chapter list and the answer map go to the standard-answer overview page.
			if(chapters.getCount()==1){
				showChapterAnswer(0, 0);
			}else{
				startActivity(createIntent(VZyStandardInfoActivity.class, 
						createParams(VZyStandardInfoActivity.bookParam, book).set(VZyStandardInfoActivity.chapterListParam, chapters).set(VZyStandardInfoActivity.standardAnswerParam, standardAnswerMap)));
			}
		}
	}
	
	// Returns the first session catalog whose book and chapter ids both match, or null; if several
	// match, map iteration order decides which one wins.
	private VZyCatalog findCatalog(long l){
		VZyCatalog c = null;
		for(Map.Entry<Long, VZyCatalog> entry:AppSession.getCatalogs().entrySet()){
			c =entry.getValue();
			LogUtils.e(c.toString()+"*************************************************************************************"+l);
			if(c.getBookId()==book.getId()&&c.getChapterId()==l){
				return c;
			}
		}
		return null;
	}
	
	// Works like findCatalog but over catalog books, and requires catalog info with the given
	// chapter id; it falls back to the page's own book rather than null.
	private VZyBook findBook(long l){
		VZyBook c = null;
		for(Map.Entry<Long, VZyBook> entry:AppSession.getCatalogBooks().entrySet()){
			c =entry.getValue();
			LogUtils.e(c.toString()+"*************************************************************************************"+l);
			if(c.getId()==book.getId()&&c.hasCatalogInfo()&&c.getCatalogInfo().getChapterId()==l){
				return c;
			}
		}
		return book;
	}
	// A single answer is downloaded straight away, and several open a selection dialog that also
	// receives downloadedUserAnswerMap; a null or empty list does nothing for a logged-in user.
	private void showUserAnswers(){
		if(!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
		}else if(userAnswers !=null&&userAnswers.getCount()==1){
	        downloadUserAnswers(userAnswers);
			
		}else if(userAnswers!=null&&userAnswers.getCount()>1){
			VZyDownloadUserAnswerDialog downloadUserAnswerDialog=
				new VZyDownloadUserAnswerDialog(VZyBookInfoActivity.this,userAnswers,downloadedUserAnswerMap);
			openDialog(downloadUserAnswerDialog);
		}
	}
	
	private void downloadStandardAnswers(){
		if(!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
		}else{
			LogUtils.e("-------------下载---------------------");
			// Nothing happens when there are no standard answers. Each answer's share of the
			// progress is 1 divided by the answer count, rounded half up to four decimals, so
			// three answers give 0.3333. The counters and indexes are reset first because the step
			// methods read them from fields.
			if(standardAnswers!=null&&standardAnswers.getCount()>0){
				downloadCancelled=false;
				answerIndex=0;
				pathIndex=0;
				downloadSucceeded=0;
			int count=standardAnswers.getCount();
			VZyDownloadAnswerDialog downloadAnswerDialog=
					new VZyDownloadAnswerDialog
					(VZyBookInfoActivity.this,"答案下载中",10000);
			
			openDialog(downloadAnswerDialog);
			// Set after the dialog opens; onDownloadCancelled acts only while this is 0.
			downloadStep=0;
			downloadStandardAnswerStep(downloadAnswerDialog,
					new DownloadImageUtil(this,"standard_answer/"+book.getId()),
			new BigDecimal(String.valueOf(1)).divide(new BigDecimal(String.valueOf(count)),4,BigDecimal.ROUND_HALF_UP).toString());
		
			}
		}	
	}
	
	// Same flow as downloadStandardAnswers, but over the given list and saving into a per-book
	// user-answer folder; the list comes either from showUserAnswers or from the dialog's
	// selection.
	private void downloadUserAnswers(VZyUserAnswerList mAnswers){
		if(!AppSession.isLoggedIn()) {
			openActivity(VZyOtherLoginActivity.class);
		}else{
			LogUtils.e("-------------下载---------------------");
			if(mAnswers!=null&&mAnswers.getCount()>0){
			downloadCancelled=false;
			answerIndex=0;
			pathIndex=0;
			downloadSucceeded=0;
		
			int count=mAnswers.getCount();
			VZyDownloadAnswerDialog downloadAnswerDialog=
					new VZyDownloadAnswerDialog
					(VZyBookInfoActivity.this,"答案下载中",10000);
			
			openDialog(downloadAnswerDialog);
			downloadStep=0;
			
			downloadUserAnswerStep(mAnswers,downloadAnswerDialog,
					new DownloadImageUtil(this,"user_answer/"+book.getId()),
					new BigDecimal(String.valueOf(1)).divide(new BigDecimal(String.valueOf(count)),4,BigDecimal.ROUND_HALF_UP).toString());
		}
		}	
	}
	
	// Positions of the current answer and of the current image within it. The step methods read
	// them here rather than taking them as arguments, so they must be valid indexes whenever a
	// step runs.
	int answerIndex=0;
	int pathIndex=0;
	
	// Splits this answer's share evenly over its images. Example: a share of 0.3333 over 2 images
	// gives 0.16665, rounded to 0.1667; times 10000, the same figure the dialog is built with,
	// that is pro 1667, and downloadedAnswerCount grows by 1667 times 2, which is 3334. Each
	// answer needs at least one image path, since a divide by a count of zero throws
	// ArithmeticException.
	final void downloadUserAnswerStep(VZyUserAnswerList mAnswerList,final VZyDownloadAnswerDialog dialog,
			final DownloadImageUtil mDownloadUtil, final String currentProcess){
		if (downloadCancelled) return;
		final VZyUserAnswer answer=mAnswerList.get(answerIndex);
		//根据该答案答案的长度，计算进度增量
		String nextProcess=new BigDecimal(String.valueOf(currentProcess)).divide(new BigDecimal(String.valueOf
				(answer.getAnswerList().getCount())),4,BigDecimal.ROUND_HALF_UP).toString();
		BigDecimal b=new BigDecimal(String.valueOf(nextProcess)).multiply(new BigDecimal(String.valueOf(10000)));
		final int pro=b.intValue();//当前的进度
		downloadedAnswerCount+=new BigDecimal(String.valueOf(b.toString())).multiply(new BigDecimal(String.valueOf(String.valueOf(answer.getAnswerList().getCount())))).intValue();
		//接下来下载该答案对应的图片
		downloadUserAnswerPathStep(mAnswerList,mDownloadUtil,answer.getAnswerList(),pro,dialog,currentProcess);
	}
	
	// Requests the standard answer at answerIndex; the callback receives that answer, the current
	// share, the image util and the dialog.
	final void downloadStandardAnswerStep(final VZyDownloadAnswerDialog mDialog, 
			final DownloadImageUtil mDownloadUtil, final String currentProcess){
		if (downloadCancelled) return;
		final VZyStandardAnswer mAnswer=standardAnswers.get(answerIndex);
		
		AppSession.getRequestManager().submitStandardAnswer("h", mAnswer,
				new AnswerDownloadCallback(this, mAnswer, currentProcess, mDownloadUtil, mDialog));
	}
	
	// Downloads one image, paths[pathIndex] appended to the image base URL; the listener receives
	// the scaled progress, the whole path array, the dialog and the util.
	final void downloadImageStep(final DownloadImageUtil mDownloadUtil ,final String[] paths, final int pro, 
		final VZyDownloadAnswerDialog dialog, final String currentProcess){
		if (downloadCancelled) return;
		mDownloadUtil.download(AppSession.imageBaseUrl+paths[pathIndex],
				new ImageDownloadListener(this, pro, paths, dialog, mDownloadUtil, currentProcess));
	}
	
	// User-answer counterpart of downloadImageStep: the image path is the answer field of the
	// entry at pathIndex in this answer's path list.
	final void downloadUserAnswerPathStep(final VZyUserAnswerList mAnswerList,final DownloadImageUtil mDownloadUtil, 
			final VZyUserAnswerPathList answerPathList, final int pro, 
			final VZyDownloadAnswerDialog dialog, final String currentProcess){
		if (downloadCancelled) return;
		mDownloadUtil.download(AppSession.imageBaseUrl+answerPathList.get(pathIndex).getAnswer(),
				new UserAnswerImageListener(this, pro, answerPathList, dialog, mAnswerList, mDownloadUtil, currentProcess));
	}
	
	// Reads the user from the session, so a user must be logged in; the book's id and name travel
	// with the status.
	private void sendBookStatus(final int status){
		AppSession.getRequestManager().fetchByIdsAndText("h", AppSession.getUser().getId(),book.getId(),book.getName(), status, new RequestLogCallback(this));
	}
	
	// state is 1 to subscribe and 0 to cancel, as onClick passes it; the callback receives the
	// same state.
	private void subscribeBook(final int state){
		VZySubscribe sub=new VZySubscribe();
		sub.setUid(AppSession.getUser().getId());
		sub.setBookId(book.getId());
		AppSession.getRequestManager().submitSubscribe("h", sub, state, new ToggleSubscribeCallback(this,VZyBookInfoActivity.this,state));
	}
	
	// Builds one tag per subscribed book id, such as subscribe_12 and subscribe_40 for books 12
	// and 40, and sends them with the user id as the alias; an empty subscription map sends an
	// empty tag set.
	final void updateJPushTags(){
		Set<String> tags=new HashSet<String>();
		Iterator iterator=AppSession.getSubscribedBooks().entrySet().iterator();
		while(iterator.hasNext()){
			tags.add("subscribe_"+((Map.Entry) iterator.next()).getKey());
		}
		JPushInterface.setAliasAndTags(getApplicationContext(), String.valueOf(AppSession.getUser().getId()), tags, new JPushTagCallback(this));
	}
	
	// Chooses remove or add from the current concerned flag; the flag itself is not changed here.
	private void toggleConcern(){
		final VZyConcern concern =new VZyConcern();
		concern.setUid(AppSession.getUser().getId());
		concern.setBookId(book.getId());
		if(concerned){
			AppSession.getRequestManager().removeConcern("h", concern,	new CancelConcernCallback(this, this));
		}else{
			AppSession.getRequestManager().addConcern("h", concern, new AddConcernCallback(this, this));
		}
	}
	
	@Override
	public void onNotification(String name,Object value){
		// The two names match those on the class annotation. On either one, the chapter list is
		// written back to the book cache and the concern state is re-read from the session.
		if(name.equals("9021")||name.equals("9046")){
			AppSession.getBookCache().saveChapterList(chapters,book.getId());
			concerned =AppSession.isLoggedIn()&&
					AppSession.getConcernedBooks().containsKey(book.getId());
			updateConcernButton();
		}
	}
	
	// Returns false until updateAnswerViews has built the map; after that it checks the chapter at
	// index i by its id.
	private boolean isChapterAnswered(int i){
		return standardAnswerMap != null && standardAnswerMap.containsKey(chapters.get(i).getId());
	}
	
	@Override
	public ListItem createItem(View parent,
			int position, int viewType) {
		// For type 0 books, view type 0 gives a plain heading row and any other type a clickable
		// chapter row; every other book type uses the check row, and the user list always uses the
		// user check row.
		if(parent == chapterList)
			return book.getType()==0?viewType==0?new BigChapterHolder():new ChapterItemHolder():new ChapterCheckHolder();
		else
			return new UserChapterCheckHolder();
	}

	@Override
	public int getItemCount(View parent) {
		if(parent == chapterList) return chapters.getCount();
		else return userChapters.getCount();
	}
	
	@Override
	public int getItemType(View parent,int position) {
		// Mirrors createItem: on a type 0 book, a chapter type of 0 maps to 0 and anything else to
		// 1; other books always get 1, and the user list gets 0.
		if(parent == chapterList) 
			return book.getType()==0?chapters.get(position).getType()==0?0:1:1;
		else return 0;
	}
	
	@Override
	public int getItemTypeCount(View parent) {
		if(parent == chapterList){
			if(book.getType()==0) return 2;
			else return 1;
		}
		else return 1;
	}
	
	@VLayoutTag(com.v.zy.R.layout.big_chapter_list_item)
	public class BigChapterHolder extends ListItem{
		@VViewTag(com.v.zy.R.id.txt_chapter_name)
		private TextView nameText;
		
		@Override
		public void bind(int idx) {
			nameText.setText(chapters.get(idx).getName());
		}
		

	}

	@VLayoutTag(com.v.zy.R.layout.chapter_item)
	public class ChapterItemHolder extends ListItem implements ItemClickListener{
		
		@VViewTag(com.v.zy.R.id.txt_chapter_name)
		private TextView nameText;
		@VViewTag(com.v.zy.R.id.txt_solve_num)
		private TextView solveCountText;
		

		@Override
		public void bind(int idx) {
			nameText.setText(chapters.get(idx).getName());
			// Shows the chapter's question solve count next to its name.
			solveCountText.setText(String.valueOf(chapters.get(idx).getQuestionSolveCount()));
		}
		
		
		@Override
		public void onItemClick(int position, View view) {
			// Logged-out users go to the login page instead of loading the chapter.
			if(!AppSession.isLoggedIn()) {
				VZyBookInfoActivity.this.openActivity(VZyOtherLoginActivity.class);
			}else{
				openChapter(position);
			}
			
		}
	}
	
	@VLayoutTag(com.v.zy.R.layout.big_chapter_list_item_check)
	public class ChapterCheckHolder extends ListItem implements ItemClickListener{
		
		@VViewTag(com.v.zy.R.id.txt_chapter_name)
		private TextView nameText;
		@VViewTag(com.v.zy.R.id.btn_check)
		private ImageView checkImage;
		

		@Override
		public void bind(int idx) {
			nameText.setText(chapters.get(idx).getName());
			// The icon depends on whether standardAnswerMap holds an answer for this chapter.
			if(isChapterAnswered(idx)){
				checkImage.setImageResource(com.v.zy.R.drawable.icon_correct);
				}else{
					checkImage.setImageResource(com.v.zy.R.drawable.icon_error_1);
				}
		}
		
		
		@Override
		public void onItemClick(int position, View view) {
			int viewType=getAdapter().getItemViewType(position);
			
			showChapterAnswer(position, viewType);
		}
	}
	@VLayoutTag(com.v.zy.R.layout.big_chapter_list_item_check)
	public class UserChapterCheckHolder extends ListItem implements ItemClickListener{
		
		@VViewTag(com.v.zy.R.id.txt_chapter_name)
		private TextView nameText;
		

		@Override
		public void bind(int idx) {
			// Rows whose answer flag is exactly -1 use color_c; rows with no flag or any other
			// value use color_3.
			if(userChapters.get(idx).hasAnswerFlag()&&userChapters.get(idx).getAnswerFlag()==-1L){
				nameText.setTextColor(VZyBookInfoActivity.this.getResources().getColor(com.v.zy.R.color.color_c));
				}else{
					nameText.setTextColor(VZyBookInfoActivity.this.getResources().getColor(com.v.zy.R.color.color_3));
				}
			nameText.setText(userChapters.get(idx).getName());
		}
		
		
		@Override
		public void onItemClick(int position, View view) {
			// The adapter's view type for the row is passed on to the upload page.
			int viewType=getAdapter().getItemViewType(position);
			
			openUserAnswerUpload(position, viewType);
		}
	}
	
	// When the chapter has a standard answer, the answer page gets the full chapter list, the
	// answer map, the position, the book's name and id, the view type and a true STATUS flag;
	// otherwise a toast shows and nothing opens.
	private void showChapterAnswer(int position, int viewType){
		VZyChapter c=chapters.get(position);
		if(isChapterAnswered(position)){
			
			HashMap<String, Object> m=new HashMap<String, Object>();
			m.put("key_chapter_list", chapters);
			m.put("key_standard_answer", standardAnswerMap);
			m.put("key_position", position);
			m.put("key_titel_name", book.getName());
			m.put("key_book_id", book.getId());
			m.put("key_view_type", viewType);
			// Looks up the chapter's standard answer by chapter id, like the map entry above.
			m.put("standardanswer", standardAnswerMap.get(c.getId()));
			m.put("STATUS", true);
			startActivity(createIntent(VZyAnswerInfoActivity.class, createParams(VZyAnswerInfoActivity.params, m)));
		}else{
			showToast("还没有人传答案");
		}
	}
	
	// Sends a chapter holding only the id, and the callback receives the full chapter c from the
	// list.
	private void openChapter(int position){
		
		VZyChapter c=chapters.get(position);
		VZyChapter k=new VZyChapter();
		k.setId(c.getId());
		AppSession.getRequestManager().uploadChapter("h", k, new ChapterLoadCallback(this, this, c));
	}
	
	// The answer list is passed only for the first row when its chapter id is 0, the whole-book
	// row; for any other row the key is set to null.
	private void openUserAnswerUpload(int position,int viewType){
		VParams params=createParams(VZyUserAnswerUploadSActivity.KEY_BOOK,book)
				.set(VZyUserAnswerUploadSActivity.KEY_CHAPTER,userChapters.get(position));
		
		VZyUserAnswerList aList=null;
		LogUtils.e("mUserChapterList.get(i):= "+String.valueOf(userChapters.get(position)));
		if(position==0&&userChapters.get(position).getId()==0L){//全部
			aList=userAnswers;
		}
		params=params.set(VZyUserAnswerUploadSActivity.KEY_ANSWER_LIST,aList)
		.set(VZyUserAnswerUploadSActivity.KEY_VIEW_TYPE,viewType);
		
		startActivity(createIntent(VZyUserAnswerUploadSActivity.class,params));
	}

	// Types 0 and 1 share to Qzone and QQ and need the fourth share info; types 2 and 3 go through
	// WeChatShare and need the third share info, after setting the static share type and mode.
	// Each branch that shares logs an analytics event first, and any other type does nothing.
	@Override
	public void shareBook(int type) {
		if(type==0){
			if (ShareInfoManager.getInstance().fourthShareInfo!=null){
				MobclickAgent.onEvent(getContext(), "qzone_share_practice");
				AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildBookShareMessage(true, book), this);
			}else{
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
		}else if(type==1){
			if (ShareInfoManager.getInstance().fourthShareInfo!=null){
				MobclickAgent.onEvent(getContext(), "qq_share_practice");
				AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildBookShareMessage(false, book), this);
			}else{
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
		}else if(type==2){
			if (ShareInfoManager.getInstance().thirdShareInfo!=null){
				MobclickAgent.onEvent(getContext(), "moments_share_practice");
				ShareInfoManager.shareType = 4;
				ShareInfoManager.shareMode = 2;
				new WeChatShare(this, book, 0);
			}else{
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
		}else if(type==3){
			if (ShareInfoManager.getInstance().thirdShareInfo!=null){
				MobclickAgent.onEvent(getContext(), "wechat_share_practice");
				ShareInfoManager.shareType = 4;
				ShareInfoManager.shareMode = 0;
				new WeChatShare(this, book, 1);
			}else{
				showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			}
			
		}
	}
	
	@Override
	public void onShareResult(int type, Object value){
		// Only result types 4 and 3 are reported, as submitShare(2, 4) and submitShare(3, 4); any
		// other type is ignored.
		if(type==4){
			ShareInfoManager.getInstance().submitShare(2, 4);
		}else if(type==3){
			ShareInfoManager.getInstance().submitShare(3, 4);
		}
	}


	@Override
	public void showMessage(String msg) {
		//错误信息微调
		msg = msg.contains("打开浏览器失败") ? "你未安装QQ" : msg;
		super.showMessage(msg);	
	}


	@Override
	public void onEmptyCallback() {
	}


	@Override
	public void submitErrorCorrection(String errorText) {
		// The book comes from the session's current book, set in initData, and the user from the
		// session, so a user must be logged in; onClick opens the correction dialog only for
		// logged-in users.
		VZyErrorCorrection e = new VZyErrorCorrection();
		e.setBookId(AppSession.getCurrentBook().getId());
		e.setUserId(AppSession.getUser().getId());
		e.setInfo(errorText);
		
		AppSession.getRequestManager().submitErrorCorrection("h", e, new ErrorCorrectionCallback(this, this));
	}
	
	/**
	 * to cancel downloading task
	*/
	@Override
	public void onDownloadCancelled() {
		// Cancellation is recorded only while downloadStep is 0. Nothing here stops an image
		// download or request already in progress, but the next step method returns at once.
		if (downloadStep != 1 && downloadStep == 0) {
			downloadCancelled = true;
		}
	}
	
	@Override
	public void downloadAnswersFromMap(HashMap<Integer,Object> selectedAnswers){
		//这里收到下载的通知
		if(selectedAnswers!=null){
		LogUtils.e(selectedAnswers.size()+"-------------------------");
		if(selectedAnswers.size()>0){
		VZyUserAnswerList mUserAnswerList=new VZyUserAnswerList();
		for(Map.Entry<Integer, Object> r:selectedAnswers.entrySet()){
			mUserAnswerList.add((VZyUserAnswer) r.getValue());
		}
		downloadUserAnswers(mUserAnswerList);
		}
		}
	}
	
	// Sizes the list to show every row at once: each row is built and measured with an unspecified
	// size, the heights are summed, and a divider is added between each pair of rows. Three rows
	// of 100 px with 2 px dividers give 300 + 2*2 = 304. The list's layout params must be
	// MarginLayoutParams or the cast throws ClassCastException, and their margins are zeroed too.
	public void fixListViewHeight(ListView listView) {
		ListAdapter listAdapter=listView.getAdapter();
		// Returns early when the list has no adapter, leaving its height unchanged.
		if (listAdapter == null) {  
			return;
		}
		int totalHeight=0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  
			// listAdapter.getCount()返回数据项的数目  
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度  
		}  
			
		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		//listView.getDividerHeight()获取子项间分隔符占用的高度  
		//params.height最后得到整个ListView完整显示需要的高度  
		ViewGroup.MarginLayoutParams marginParams=(ViewGroup.MarginLayoutParams)params; 
		marginParams.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
	}
	
}
