/*
 * Searches book series by keyword, lists them with pull-to-refresh paging, and requests the books
 * of a tapped series. The protocol from the launch params chooses the request in loadData. 101549
 * submits a VZySort named by the condition, with user and client ids, to SearchBookSeriesListener.
 * 101553 fetches by the normalized condition through SearchBookSeriesListListener, and any other
 * value sends nothing. performSearch, the base class's search hook, stores a non-empty keyword and
 * restarts from page 1, and refreshViews chooses between the empty and list containers by sortList
 * size.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.SeriesAdapter;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.VStringUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZySort;
import com.v.zy.model.VZySortList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 搜索书的系列
 * 
 */
@VLayoutTag(value = R.layout.layout_search_book_series, initParent = true)
public class VZySearchBookSeriesActivity extends VZyTitleSearchActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, OnViewClickListener{

	@VViewTag(R.id.lay_add_book)
	private RelativeLayout addBookLayout;
	
	@VViewTag(value = R.id.btn_add_book_2)
	private Button addBookButton;
	
	@VViewTag(value = R.id.no_series_container)
	private RelativeLayout noSeriesContainer;
	
	@VViewTag(value = R.id.list_container)
	private RelativeLayout listContainer;
	
	/**
	 * The map is read for "protocol" (an Integer) and "condition" (a String); without it, protocol
	 * stays 0 and loadData requests nothing.
	 */
	public static final VParamKey<HashMap<String,Object>> paramsKey = new VParamKey<HashMap<String, Object>>(null);

	private int protocol;
	private String condition;
	
	SeriesAdapter adapter;
	VZySortList sortList = new VZySortList();

	@VViewTag(value = R.id.pull_list)
	PullToRefreshListView pullListView;

	private int pageSize = 20;
	int page = 1;
	boolean loadingMore = false;


	@Override
	protected void initViews() {
		super.initViews();
		HashMap<String,Object> params = getParam(paramsKey);
		if(params!=null){
			// A map without "protocol" makes this unboxing throw NullPointerException.
			protocol = (Integer)params.get("protocol");
			condition = (String)params.get("condition");
		}
		
		pullListView.getRefreshableView().setDivider(null);
		adapter = new SeriesAdapter(this);
		adapter.setList(sortList.getValues());
		adapter.setType(protocol);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		loadData(protocol);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==addBookLayout || v==addBookButton){
			launchActivity(VZyScanSeriesActivity.class);
		}
	}

	@Override
	protected void performSearch(String condition) {
		// An empty keyword only shows a toast and leaves the current condition and page unchanged.
		if(condition.equals("")){
			showToast("请先输入关键词 ");
		}else{
			this.condition = condition;
			loadingMore = false;
			page = 1;
			loadData(protocol);
		}
	}

	final void refreshViews() {
		     // With zero series the empty container is shown and the list hidden; any other count
		     // does the reverse.
		     if(sortList.getValues().size()>0){
		    	 noSeriesContainer.setVisibility(View.GONE);
		    	 listContainer.setVisibility(View.VISIBLE);
		     }else{
		    	 noSeriesContainer.setVisibility(View.VISIBLE);
		    	 listContainer.setVisibility(View.GONE);
		     }
	}

	/**
	 * Load data from net
	 */
	private void loadData(int protocol) {
		// The switch has no default branch, so any other protocol, including the 0 left when no
		// params were passed, issues no request.
		switch (protocol) {
		case 101549:
			VZySort sort = new VZySort();
			sort.setName(condition);
			// -1 is sent as the user id when no one is logged in.
			long userId = AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1;

			AppSession
					.getRequestManager()
					.submitSortWithDevice(
							"h",
							sort,
							page,
							pageSize,
							
							userId,
							ClientInfo.getInstance().getClientId(),
							new SearchBookSeriesListener(this, this));
			break;
			
	        case 101553:
				
			AppSession
					.getRequestManager()
					.fetchByStringRange(
							"h",
							VStringUtil.normalize(condition),
							page,
							pageSize,
							new SearchBookSeriesListListener(this,this));
							


			break;
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadingMore = false;
		page = 1;
		loadData(protocol);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The page is raised before loading, so a pull-up while on page 1 requests page 2 with the
		// same protocol.
		loadingMore = true;
		page++;
		loadData(protocol);
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The list position is shifted down by one, so position 1 maps to the first series in
		// sortList.
		searchSeriesBooks(sortList.getValues().get(position - 1));

	}

	private void searchSeriesBooks(VZySort sort) {
		VZyBook book = new VZyBook();
		book.setSortId(sort.getId());
		LogUtils.e(sort.getId() + "----------------------------------------------");

		// The book request asks for page 0 with 20 per page, while the series list itself pages
		// from 1.
		book.setPage(0);
		book.setNumPerPage(20);

		AppSession
				.getRequestManager()
				.bindBookDevice(
						"h",
						book,
						AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1, // userId
						ClientInfo.getInstance().getClientId(),
						new SeriesBookSearchCallback(this, this, book, sort));
	}
	

}
