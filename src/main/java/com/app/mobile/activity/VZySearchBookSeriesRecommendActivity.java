/*
 * Shows a pageable list of recommended book series and lets the user search series by keyword. On
 * start it reads a one-time preference to decide whether to show a tip image, binds a
 * SeriesAdapter to sortList and requests page 0. Pulling down reloads from page 0 and pulling up
 * asks for the next page; the callback receives this activity and the loadingMore flag tells which
 * kind of load is pending. Tapping a series requests its first 20 books, and a valid search term
 * opens VZySearchBookSeriesActivity with the protocol id and the term.
 */
package com.app.mobile.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.SeriesAdapter;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZySort;
import com.v.zy.model.VZySortList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.layout_search_book_series, initParent = true)
public class VZySearchBookSeriesRecommendActivity extends VZyTitleSearchActivity implements org.vwork.mobile.ui.delegate.ViewClickDelegate, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener{

	public static final VParamKey<HashMap<String, Object>> SEARCH_PARAMS = new VParamKey<HashMap<String,Object>>(null); 
	
	@VViewTag(R.id.lay_add_book)
	private RelativeLayout addBookLayout;
	@VViewTag(R.id.btn_add_book_2)
	private Button addBookButton;
	@VViewTag(R.id.ts)
	private ImageView tipImage;
	
	/**
	 * False only on the first launch, when the preference has not yet been written; a() reads it,
	 * so b() must have run before a().
	 */
	private boolean isFirstTime;
	
	@VViewTag(R.id.pull_list)
	PullToRefreshListView pullListView;
	
	SeriesAdapter adapter;
	VZySortList sortList = new VZySortList();
	
	/**
	 * The page index restarts at 0 on pull-down and grows by one on each pull-up; each request
	 * asks for pageSize items.
	 */
	private int pageSize = 20;		
	int page = 0;
	
	/**
	 * True while the pending request came from a pull-up, false for a pull-down or the initial
	 * load.
	 */
	boolean loadingMore = false;
	
	@Override
	protected void b() {
		super.b();
		// The first call finds no "first" key, so it reads false and then stores true; every later
		// launch reads true.
		SharedPreferences pref = getSharedPreferences("first_search_list", Context.MODE_PRIVATE);
		isFirstTime = pref.getBoolean("first", false);
		if(!isFirstTime){
			pref.edit().putBoolean("first", true).commit();			
		}
	}
	
	/**
	 * Sent to the adapter and put into the search params as "protocol", so the list and the search
	 * results use the same value.
	 */
	private int protocolId = 101549;
	private String defaultSubject = "数学";
	@Override
	protected void a() {
		super.a();
		addBookLayout.setVisibility(View.GONE);
		pullListView.getRefreshableView().setDivider(null);
		adapter = new SeriesAdapter(this);
		adapter.setItems(sortList.getValues());
		adapter.setType(protocolId);
		adapter.setTips(getResources().getString(R.string.recommend_suit_tips));
		// BOTH enables pull-down for refresh and pull-up for the next page, which the two
		// OnRefreshListener2 methods below handle.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		
		
		// The tip shows only on the first launch; a tap on it hides it through onClick.
		if(isFirstTime){
			tipImage.setVisibility(View.GONE);			
		}else{
			tipImage.setVisibility(View.VISIBLE);
		}
		
		

		// Runs the same path as a manual pull-down, which resets paging; the null view is never
		// read by that method.
		onPullDownToRefresh(null);
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==addBookLayout||v==addBookButton){
			VZySearchBookSeriesRecommendActivity.this.openActivity(VZyScanSeriesActivity.class);
		}else if(v==tipImage){
			tipImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void performSearch(String condition) {
		// Blank input and any character outside ASCII letters, digits and the CJK range U+4E00 to
		// U+9FA5 are rejected with a message, so spaces and punctuation fail too.
		if(TextUtils.isEmpty(condition)){
			showMessage("请先输入关键词!");
		}else if(!condition.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")){
			showMessage("只能输入汉字字母或数字!");
		}else{
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("protocol", protocolId);
			params.put("condition", condition);
			startActivity(createIntent(VZySearchBookSeriesActivity.class, createParams(VZySearchBookSeriesActivity.paramsKey, params)));
		}
	}
	
	private void loadRecommendList(){
		AppSession.getRequestManager().fetchByTwoInts("h", this.page, this.pageSize, new SeriesRecommendCallback(this, this));

	}
	
	
	
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		loadingMore = false;
		this.page = 0;
		loadRecommendList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		loadingMore = true;
		// After the first load at page 0, the first pull-up asks for page 1, the next for page 2,
		// and so on.
		this.page++;
		loadRecommendList();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position counts the pull-to-refresh header
		VZySort sort = sortList.getValues().get(position-1);
		this.loadSortBooks(sort);
	}
	
	private void loadSortBooks(VZySort sort){
		// The query book carries only the series id and asks for the first page of 20; the user id
		// is -1 when nobody is logged in.
		VZyBook book = new VZyBook();
		book.setSortId(sort.getId());
		LogUtils.e(sort.getId()+"----------------------------------------------");
		book.setPage(0);
		book.setNumPerPage(20);
		AppSession.getRequestManager().bindBookDevice("h", book, AppSession.isLoggedIn()?AppSession.getUser().getId():-1l, ClientInfo.getInstance().getClientId(), new SeriesRecommendSearchCallback(this, this, book,sort));
	}

}
