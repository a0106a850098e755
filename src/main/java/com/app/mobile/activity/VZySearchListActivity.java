/*
 * Entry screen for finding books: a keyword box, buttons for barcode, grade and keyword search, a
 * way to request a missing book, and a list of keywords. onInitView measures the width left for
 * the keyword list and the horizontal space one keyword item takes. It builds the adapter with
 * those numbers and fetches keywords, all of them in add-book mode or the latest ones otherwise. A
 * search first checks the keyword. In add-book mode it then sends a book query with this client's
 * id; otherwise it opens the series search screen.
 */
package com.app.mobile.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.KeywordRowAdapter;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyKeywordList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.search_list, initParent = true)
@VNotificationTag( { "9030",
		"9024",})
public class VZySearchListActivity extends VZyTitleSearchActivity
										implements NotificationListener{
	
	public static final VParamKey<Boolean> IS_ADD_BOOK_MODE_KEY = new VParamKey<Boolean>(null);
	
	@VViewTag(R.id.edit_key_word)
	private EditText keywordEdit;
	
	@VViewTag(R.id.txt_no_book_txt)
	private TextView noBookHint;
	
	@VViewTag(R.id.btn_search_bar_code)
	private LinearLayout barCodeLayout;
	
	@VViewTag(R.id.btn_search_grade)
	private LinearLayout gradeLayout;
	
	@VViewTag(R.id.btn_search_key_word)
	private LinearLayout keywordLayout;
	
	@VViewTag(R.id.lay_enter)
	LinearLayout enterLayout;
	
	@VViewTag(R.id.grid_keyword)
	ListView keywordGrid;
	
	@VViewTag(R.id.txt_no_book)
	private TextView noBookText;
	
	@VViewTag(R.id.lay_apply_book)
	private LinearLayout applyBookLayout;
	
	@VViewTag(R.id.txt_has_book_txt)
	private TextView hasBookText;
	
	@VViewTag(R.id.no_keylist_rl)
	RelativeLayout emptyKeywordLayout;
	
	@VViewTag(R.id.ts)
	private ImageView closeImage;
	
	int screenWidth;
	
	int itemSpace;
	
	KeywordRowAdapter keywordAdapter;
	
	private boolean addBookMode;
	
	Boolean searching = false;
	
	VZyKeywordList keywordList = new VZyKeywordList();
	
	@Override
	protected void onInitData() {
		super.onInitData();
		// IS_ADD_BOOK_MODE_KEY must be supplied, because the Boolean is unboxed into a boolean
		// here.
		addBookMode = getParam(IS_ADD_BOOK_MODE_KEY);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		// The screen starts with all book-count views hidden.
		setBookViewsVisible(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels ;
		MarginLayoutParams margin=(MarginLayoutParams)keywordGrid.getLayoutParams(); 
		int margin_h = margin.leftMargin+margin.rightMargin;
		// Width for the keyword list is the screen width minus the list's left and right margins,
		// e.g. 1080 px with 24 px each side gives 1032.
		screenWidth = dm.widthPixels-margin_h;
		LogUtils.e(" dm.widthPixels:=-------"+dm.widthPixels+"------margin:==="+margin_h+"----SCREEN_WIDTH:="+screenWidth);
		itemSpace = getItemHorizontalSpace();
		SpannableStringBuilder builder = new SpannableStringBuilder("如果确认没有找到教材，点击下方的添加教材，剩下的我们来帮你"); 
		ForegroundColorSpan bookCountSpan= new ForegroundColorSpan(Color.parseColor("#0080ff"));
		// The four characters at indices 16 to 19 are colored blue; these offsets fit this exact
		// sentence and must move if it changes.
		builder.setSpan(bookCountSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		noBookText.setText(builder);
		keywordAdapter= new KeywordRowAdapter(keywordList,this,screenWidth,itemSpace,addBookMode);
		keywordGrid.setAdapter(keywordAdapter);
		SearchListCallback cb = new SearchListCallback(VZySearchListActivity.this,this);
		if(addBookMode) {
			AppSession.getRequestManager().fetchAll("h", cb);
		} else {
			AppSession.getRequestManager().fetchLatest("h", cb);
		}
	}
	
	// Inflates one keyword item without a parent and returns its left and right padding plus its
	// right margin, e.g. 10 + 10 + 8 = 28 px; the left margin is logged but not counted.
	private int getItemHorizontalSpace() {
		View view= LayoutInflater.from(this).inflate(R.layout.gv_item, null);
		TextView textView = (TextView) view.findViewById(R.id.txt_gv_item);
		int left = textView.getPaddingLeft();
		int right = textView.getPaddingRight();
		MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
		LogUtils.e(" MarginLayoutParams----------"+layoutParams.rightMargin+"---------------------"+layoutParams.leftMargin);
		LogUtils.e(left+"----------"+right);
		LogUtils.e("left+right+layoutParams.rightMargin---------:="+(left+right+layoutParams.rightMargin));
		return  left+right+layoutParams.rightMargin;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==applyBookLayout) {
			// Requesting a book needs a login; guests are sent to the login screen instead.
			if (AppSession.isLoggedIn()) {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("STATUS", true);
				startActivity(createIntent(VZyAddBookCoverActivity.class,
						createParams(VZyAddBookCoverActivity.bookParams, params)));
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if(v==barCodeLayout){
			openActivity(VZySearchBarCodeActivity.class);
		} else if(v==gradeLayout){
			openActivity(VZySearchGradeActivity.class);
		} else if(v==keywordLayout){
			HashMap<String, Object> params = new HashMap<String, Object>();
			startActivity(createIntent(VZyKeyWordSearchActivity.class,
					createParams(VZyKeyWordSearchActivity.EXTRA_PARAMS_PARAM, params)));
		} else if(v==closeImage) {
			// The close icon only hides itself.
			closeImage.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSearch(String key) {
		searchBook(key);
	}
	
	/** 
     * 显示或者隐藏与教材数量相关的View 
     *  
     * @param visibility 为 true 时全部隐藏，为 false 时显示没有找到教材的提示 
     */  
	void setBookViewsVisible(boolean visibility) {
		// In both branches enterLayout, applyBookLayout and hasBookText stay hidden, so the
		// branches differ only in the two no-book texts.
		if(visibility){
			noBookHint.setVisibility(View.GONE);
			enterLayout.setVisibility(View.GONE);
			noBookText.setVisibility(View.GONE);
			applyBookLayout.setVisibility(View.GONE);
			hasBookText.setVisibility(View.GONE);
		}else{
			noBookHint.setVisibility(View.VISIBLE);
			enterLayout.setVisibility(View.GONE);
			noBookText.setVisibility(View.VISIBLE);
			applyBookLayout.setVisibility(View.GONE);
			hasBookText.setVisibility(View.GONE);
		}
		emptyKeywordLayout.setVisibility(View.GONE);
		// The cursor goes to the trimmed length, so trailing spaces end up after it.
		keywordEdit.setSelection(keywordEdit.getText().toString().trim().length()); 
	}

	private void searchBook(String keyword) {
		if (TextUtils.isEmpty(keyword)) {
			showToast("请先输入关键词!");
		} else if(!keyword.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")){
			showToast("只能输入汉字字母或数字!");
		}else if(addBookMode) {
			// In add-book mode the keyword becomes a book name queried from page 0 at 20 per page,
			// with the user id (or -1 for guests) and this client's id; the callback keeps the
			// book and keyword.
			VZyBook book = new VZyBook();
			book.setName(keyword);
			book.setPage(0);
			book.setNumPerPage(20);
			AppSession.getRequestManager().bindBookDevice("h", book, AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1, ClientInfo.getInstance().getClientId(),
					  new SearchKeywordCallback(this, this, book, keyword));
		} else {
			// Otherwise the keyword is passed to the series search screen as its condition,
			// together with protocol code 101549.
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("protocol", 101549);
			params.put("condition", keyword);
			startActivity(createIntent(VZySearchBookSeriesActivity.class, createParams(VZySearchBookSeriesActivity.paramsKey, params)));
		}
	}
	
	@Override
	public void onNotification(String name, Object data) {
		// "9030" shows the no-book prompt and clears the keyword box, and "9024" closes the
		// screen; the data argument is not used.
		if(name.equals("9030")){
			setBookViewsVisible(false);
			keywordEdit.setText("");
		} else if(name.equals("9024")){
			finish();
		}
	}
	
	
}
