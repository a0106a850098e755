/*
 * Lists books page by page with pull-to-refresh and searches books by keyword. On start it shows
 * any books held in the session book cache, then requests page 0 from the server. Pulling down
 * reloads from page 0, pulling up asks for the next page, and the loadingMore flag tells which
 * kind of load is pending. A valid keyword sends a first-page name query, and tapping a row opens
 * VZyBookInfoActivity for that book.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.BookListAdapter;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.layout_search_keyword, initParent = true)
public class VZySearchKeywordActivity extends VZyTitleSearchActivity implements org.vwork.mobile.ui.delegate.ViewClickDelegate, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener{

	public static final VParamKey<HashMap<String, Object>> SEARCH_PARAMS = new VParamKey<HashMap<String,Object>>(null); 
	
	@VViewTag(R.id.pull_list)
	PullToRefreshListView pullListView;
	
	BookListAdapter adapter;
	VZyBookList bookList = new VZyBookList();
	
	private int pageSize = 20;		
	int page = 0;
	
	/**
	 * True while the pending request came from a pull-up, false for a pull-down or the initial
	 * load.
	 */
	boolean loadingMore = false;
	@Override
	protected void a() {
		super.a();
		pullListView.getRefreshableView().setDivider(null);
		adapter = new BookListAdapter(this);
		adapter.setItems(bookList.getValues());
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		
		// Cached books are shown at once so the list is not empty while the first request runs.
		if(AppSession.getBookCache().hasBooks()){
			VZyBookList bookList = AppSession.getBookCache().getBooks();
			if(bookList!=null&&bookList.getCount()>0){
				this.bookList.addAll(bookList);
				adapter.notifyDataSetChanged();
			}
		}
		
		// Sent with page still 0, so page 0 is requested even when cached books are shown.
		loadBooks();
	}
	
	@Override
	protected void performSearch(String condition) {
		// Blank input and any character outside ASCII letters, digits and the CJK range U+4E00 to
		// U+9FA5 are rejected with a message.
		if(TextUtils.isEmpty(condition)){
			showMessage("请先输入关键词!");
		}else if(!condition.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")){
			showMessage("只能输入汉字字母或数字!");
		}else{
			searchBooks(condition.trim());
		}
	}
	
	private void searchBooks(String content){
		
		// The query book carries only the keyword as its name and asks for the first 20 results;
		// the user id is -1 when nobody is logged in.
		VZyBook book = new VZyBook();
		book.setName(content);
		book.setPage(0);
		book.setNumPerPage(20);
		AppSession.getRequestManager().bindBookDevice("h", book, 
				AppSession.isLoggedIn()?AppSession.getUser().getId():-1l, ClientInfo.getInstance().getClientId(), 
				new KeywordSearchCallback(this, this, book,content));
		

		
	}
	
	private void loadBooks(){
		
		AppSession.getRequestManager().fetchPageOfLong("h", 0l, this.page, this.pageSize, 
				new KeywordListCallback(this, this));
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase view) {
		loadingMore = false;
		this.page = 0;
		loadBooks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase view) {
		// After page 0, the first pull-up asks for page 1, the next for page 2, and so on.
		loadingMore = true;
		this.page++;
		loadBooks();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position counts the pull-to-refresh header
		VZyBook book = this.bookList.get(position-1);

		VZyBook searchBook = new VZyBook();
		searchBook.setId(book.getId());
		// The tapped list entry itself is passed as the book parameter.
		startActivity(createIntent(VZyBookInfoActivity.class, createParams(VZyBookInfoActivity.bookKey, book)));
	}
}
