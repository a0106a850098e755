/*
 * Searches shop items by keyword in a pull-to-refresh list paged 20 at a time, with two sort tabs
 * and a saved keyword history. onInitData reads the keyword and an optional history list.
 * onInitView then wires the list and sends the first request. requestItems builds every request
 * from searchKeyword, sortType and pageIndex. The sort tab opens a ListPopup of orders, while the
 * sales tab switches sortType to 5 and reloads. Each valid search also moves its keyword to the
 * front of the history, which is stored and broadcast.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.ShopItemAdapter;
import com.v.zy.mobile.popup.ListPopup;
import com.v.zy.mobile.util.VZyTaobaoRequestUtil;
import com.v.zy.model.BCItemAtbList;
import com.v.zy.model.BCItemAtbSearchCounts;
import com.v.zy.model.VZyKeyword;
import com.v.zy.model.VZyKeywordList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.Arrays;
import java.util.List;

import org.vwork.mobile.ui.listener.ListHost;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 商品搜索
 * 
 */
@VLayoutTag(value = R.layout.search_keyword_shop, initParent = true)
public class VZySearchKeywordShopActivity extends VZyTitleSearchActivity implements
OnItemClickListener, ListHost, OnRefreshListener2{
	
	/**
	 * 要搜索的关键字<br>
	 * {@link String} value
	 */
	public static final VParamKey<String> KEYWORD_KEY = new VParamKey<String>(null);
	
	/**
	 * 用户搜索历史关键词<br>
	 * {@link VZyKeywordList} value
	 */
	public static final VParamKey<VZyKeywordList> KEYWORD_HISTORY_KEY = new VParamKey<VZyKeywordList>(null);
	
	@VViewTag(R.id.labe)
	ImageView sortArrow;
	
	@VViewTag(R.id.txt_grade)
	TextView sortText;
	
	@VViewTag(R.id.btn_subject)
	private LinearLayout salesLayout;
	
	@VViewTag(R.id.btn_grade)
	private LinearLayout sortLayout;
	
	@VViewTag(R.id.line_ll)
	private LinearLayout lineLayout;
	
	@VViewTag(R.id.txt_subject)
	TextView salesText;
	
	@VViewTag(R.id.edit_key_word)
	private EditText keywordEdit;
	
	@VViewTag(R.id.no_content_iv)
	private ImageView emptyImage;
	
	@VViewTag(R.id.line_view_1)
	View sortLine;
	
	@VViewTag(R.id.line_view_2)
	View salesLine;
	
	/**
	 * 要搜索的关键字
	 */
	private String searchKeyword;
	
	List<String> sortOptions;
	
	
	/**
	 * History handed in by the caller; when null, saveKeywordHistory loads it from the session
	 * store.
	 */
	private VZyKeywordList keywordHistory;
	
	@VViewTag(R.id.pull_list)
	PullToRefreshListView listView;
	
	ShopItemAdapter adapter;
	
	BCItemAtbList items = new BCItemAtbList();

	private int pageSize = 20;
	
	int pageIndex = 0;
	
	boolean loadingMore = false;
	
	/**
	 * Order code sent with each request, starting at 1; values below 5 go with the sort tab being
	 * highlighted, 5 with the sales tab.
	 */
	int sortType = 1;

	@Override
	protected void onInitData() {
		super.onInitData();
		searchKeyword = getParam(KEYWORD_KEY);
		keywordHistory = getParam(KEYWORD_HISTORY_KEY);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		keywordEdit.setText(searchKeyword);
		// KEYWORD_KEY must be supplied, since its length is used to put the cursor at the end.
		keywordEdit.setSelection(searchKeyword.length());
		if(sortOptions==null){
			String sortNames[] = getResources().getStringArray(R.array.shop_sort);
			sortOptions = Arrays.asList(sortNames);
		}
		listView.getRefreshableView().setDivider(null);
		adapter = new ShopItemAdapter(this);
		adapter.setData(items.getValues());
		listView.setMode(Mode.BOTH);	
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		requestItems();
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==sortLayout){
			if(sortOptions==null){
				String sortNames[] = getResources().getStringArray(R.array.shop_sort);
				sortOptions = Arrays.asList(sortNames);
			}
			sortArrow.setImageResource(R.drawable.icon_udrrow_r);
			// The popup gets sortType as its current choice, and the dismiss listener is attached
			// after it is shown.
			ListPopup sortPop = new ListPopup(getActivity(), new ShopFilterSelectListener(this), sortOptions, sortType);
			sortPop.showAsDropDown(lineLayout);
			sortPop.setOnDismissListener(new ShopFilterDismissListener(this));
			// Tabs are recolored to the sort tab only while sortType is below 5; with the sales
			// order (5) active they keep their colors here.
			if(sortType <5){
				sortArrow.setImageResource(R.drawable.icon_udrrow_r);
				sortText.setTextColor(getResources().getColor(R.color.text_red_color));
				sortLine.setBackgroundResource(R.color.text_red_color);
				salesLine.setBackgroundResource(R.color.text_line);
				salesText.setTextColor(getResources().getColor(R.color.color_6));
			}
			
		}else if(v == salesLayout){
			// A tap while sortType is already 5 neither recolors nor reloads.
			if(sortType != 5){
				sortArrow.setImageResource(R.drawable.icon_ddrrow_b);
				salesLine.setBackgroundResource(R.color.text_red_color);
				sortLine.setBackgroundResource(R.color.text_line);
				sortText.setTextColor(getResources().getColor(R.color.color_6));
				salesText.setTextColor(getResources().getColor(R.color.text_red_color));
				sortType = 5;
				onPullDownToRefresh(null);
			}
		}
	}

	@Override
	protected void onSearch(String key) {
		if (TextUtils.isEmpty(key)) {
			showToast("请先输入关键词 ");
		} else if(!key.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")){
			showToast("只能输入汉字字母或数字!");
		} else {
			searchKeyword = key;
			// The keyword is saved to history for every input that passes validation, independent
			// of the search result.
			onPullDownToRefresh(null);
			VZyKeyword k = new VZyKeyword();
			k.setKeyword(key);
			saveKeywordHistory(k);
		}
	}
	
	
	/**
	 * 保存搜索历史记录
	 * @param k
	 */
	public void saveKeywordHistory(VZyKeyword k){
		if(keywordHistory==null) keywordHistory = AppSession.getSessionStore().getKeywordHistory();
		int oldIndex = -1;
		// Matching uses equals, so it is exact and case-sensitive, and every stored entry needs a
		// non-null keyword.
		for(int i=0;i<keywordHistory.getCount();i++){
			if(keywordHistory.get(i).getKeyword().equals(k.getKeyword())){
				oldIndex = i;
				break;
			}
		}
		if(oldIndex!=-1){
			keywordHistory.remove(oldIndex);
		}
		// Drops index 7 until fewer than eight remain, so after the insert at the front the
		// history holds at most eight, newest first. For example, eight entries with a match at
		// index 3 drop to seven and skip this loop. Eight entries without a match lose the eighth.
		while(keywordHistory.getCount()>=8){
			keywordHistory.remove(7);
		}
		keywordHistory.getValues().add(0, k);
		// The updated list is stored and then posted with notification "9075" as its data.
		AppSession.getSessionStore().saveKeywordHistory(keywordHistory);
		sendNotification("9075",keywordHistory);
	}
	
	
	private void requestItems() {
		BCItemAtbSearchCounts search = new BCItemAtbSearchCounts();
		// Guests are sent with user id -1.
		search.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
		search.setKeyword(searchKeyword);
		search.setOrderType(sortType);
		LogUtils.e(search+"");
		AppSession.getRequestManager().submitAtbSearchCounts("h",search,pageIndex,pageSize, new ShopListCallback(VZySearchKeywordShopActivity.this,VZySearchKeywordShopActivity.this));
	
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadingMore = false;
		pageIndex = 0;
		requestItems();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// An empty list makes a pull-up reload page 0; otherwise the next page is requested with
		// loadingMore set.
		if (items == null || items.getCount() == 0) {
			loadingMore = false;
			pageIndex = 0;
		}else{
			loadingMore = true;
			pageIndex++;
		}
		requestItems();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 skips the list header row; the tapped item's open id and id are passed to
		// recordItem.
		VZyTaobaoRequestUtil.recordItem(this, items.get(position-1).getOpenIid(), items.get(position-1).getId());
	}
	

	
	/**
	 * Shows the empty-result image in place of the list when items is null or empty.
	 */
	final void updateEmptyView() {
		if (items == null || items.getCount() < 1) {
			// 空列表提示
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			emptyImage.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	
}
