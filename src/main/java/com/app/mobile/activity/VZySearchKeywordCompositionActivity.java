/*
 * Searches reference compositions by keyword, narrowed by grade, genre and word-count filters, and
 * shows them in a pull-to-refresh list that pages 20 rows at a time. onInitData takes the keyword
 * from the launch parameters. onInitView then loads the filter labels, wires the list and sends
 * the first request. requestArticles builds every request from searchKeyword, the three filter
 * indexes and pageIndex. A new search, a pull-down and a pull-up differ only in how they set
 * pageIndex and loadingMore before calling it.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.CompositionListAdapter;
import com.v.zy.mobile.popup.GridPopup;
import com.v.zy.model.VZyArticle;
import com.v.zy.model.VZyArticleList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.Arrays;
import java.util.List;

import org.vwork.mobile.ui.listener.ListHost;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.search_keyword_composition, initParent = true)
public class VZySearchKeywordCompositionActivity extends VZyTitleSearchActivity implements
		OnItemClickListener,  OnRefreshListener2, ListHost {

	
	/**
	 * 要搜索的关键字<br>
	 * {@link String} value
	 */
	public static final VParamKey<String> KEYWORD_KEY = new VParamKey<String>(null);	
	

	@VViewTag(R.id.txt_grade)
	TextView gradeText;
	
	@VViewTag(R.id.txt_subject)
	TextView genreText;
	
	
	@VViewTag(R.id.txt_type)
	TextView wordNumText;
	
	@VViewTag(R.id.btn_grade)
	private RelativeLayout gradeLayout;
	
	@VViewTag(R.id.btn_subject)
	private RelativeLayout genreLayout;
	
	@VViewTag(R.id.btn_type)
	private RelativeLayout wordNumLayout;
	
	@VViewTag(R.id.edit_key_word)
	private EditText keywordEdit;
	
	@VViewTag(R.id.no_content_iv)
	private ImageView emptyImage;
	
	@VViewTag(R.id.line_view)
	private View dividerView;
	
	/**
	 * 要搜索的关键字
	 */
	private String searchKeyword;
	
	/**
	 * Label lists for the three filters, loaded from string-array resources when still null; the
	 * same lists go to the adapter and to the popups.
	 */
	List<String> gradeOptions;
	
	List<String> genreOptions;
	
	List<String> wordNumOptions;
	
	
	@VViewTag(R.id.pull_list)
	PullToRefreshListView pullListView;
	
	CompositionListAdapter adapter;
	
	VZyArticleList articles = new VZyArticleList();

	private int pageSize = 20;
	
	/**
	 * Zero-based page number sent with each request; with pageSize 20, page 2 asks for rows 40 to
	 * 59.
	 */
	int pageIndex = 0;
	
	/**
	 * True when the current request continues the list after a pull-up, false when it restarts
	 * from page 0.
	 */
	boolean loadingMore = false;
	
	
	/**
	 * Selected filter positions, -1 before any choice; each is given to its popup as the current
	 * selection and copied into the request by requestArticles.
	 */
	int gradeIndex=-1;
	
	int genreIndex=-1;
	
	int wordNumIndex=-1;
	
	@Override
	protected void onInitData() {
		super.onInitData();
		searchKeyword = getParam(KEYWORD_KEY);		
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		keywordEdit.setText(searchKeyword);
		// Places the cursor after the keyword, which requires KEYWORD_KEY to have been supplied,
		// since length() is called on it.
		keywordEdit.setSelection(searchKeyword.length());
		
		if(gradeOptions==null){
			String gradeNames[] = getResources().getStringArray(R.array.grade);
			gradeOptions = Arrays.asList(gradeNames);
		}
		
		if(genreOptions==null){
			String categoryNames[] = getResources().getStringArray(R.array.genre);
			genreOptions = Arrays.asList(categoryNames);
		}
		
		
		if(wordNumOptions==null) {
			String categoryNames[] = getResources().getStringArray(R.array.number_of_words);
			wordNumOptions = Arrays.asList(categoryNames);
		}
		
		
		pullListView.getRefreshableView().setDivider(null);
		adapter = new CompositionListAdapter(this, gradeOptions, genreOptions, wordNumOptions);
		adapter.setData(articles.getValues());
		// BOTH enables pulling down and pulling up, which call onPullDownToRefresh and
		// onPullUpToRefresh respectively.
		pullListView.setMode(Mode.BOTH);	
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		requestArticles();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each branch loads its labels if needed and opens a GridPopup below dividerView, passing
		// the current index and a listener built on this activity.
		if(v==gradeLayout){
			if(gradeOptions==null){
				String categoryNames[] = getResources().getStringArray(R.array.grade);
				gradeOptions = Arrays.asList(categoryNames);
			}
			GridPopup gradeGridPop = new GridPopup(getActivity(), new GradeSelectListener(this), gradeOptions,gradeIndex);
			gradeGridPop.showAsDropDown(dividerView);
		}else if(v == genreLayout){
			if(genreOptions==null){
				String categoryNames[] = getResources().getStringArray(R.array.genre);
				genreOptions = Arrays.asList(categoryNames);
			}
			GridPopup genreGridPop = new GridPopup(getActivity(), new PublisherSelectListener(this), genreOptions,genreIndex);
			genreGridPop.showAsDropDown(dividerView);
		}else if(v == wordNumLayout){
			if(wordNumOptions==null) {
				String categoryNames[] = getResources().getStringArray(R.array.number_of_words);
				wordNumOptions = Arrays.asList(categoryNames);
			}
			GridPopup wordNumGridPop = new GridPopup(getActivity(), new WordCountSelectListener(this), wordNumOptions,wordNumIndex);
			wordNumGridPop.showAsDropDown(dividerView);
		}
	}



	@Override
	protected void onSearch(String key) {
		// Rejects an empty key, then any key with characters outside ASCII letters, digits and the
		// CJK range U+4E00 to U+9FA5; for example "a b" fails on the space.
		if (TextUtils.isEmpty(key)) {
			showToast("请先输入关键词 ");
		} else if(!key.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")){
			showToast("只能输入汉字字母或数字!");
		} else {
			searchKeyword = key;
			// A valid keyword restarts from page 0; passing null is fine because
			// onPullDownToRefresh never reads its argument.
			onPullDownToRefresh(null);
		}
	}
	
	
	private void requestArticles() {
		// 根据关键词查询参考作文
		VZyArticle article = new VZyArticle();
		article.setTitle(searchKeyword);
		article.setGrade(gradeIndex);
		article.setType(genreIndex) ;
		article.setWordNum(wordNumIndex);
		LogUtils.e(article+"");
		// The filter indexes are sent as they are, including -1.
		AppSession.getRequestManager().submitArticle("h",article,pageIndex,pageSize, new ArticleListCallback(VZySearchKeywordCompositionActivity.this,VZySearchKeywordCompositionActivity.this));
	
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadingMore = false;
		pageIndex = 0;
		requestArticles();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// With nothing loaded, a pull-up acts like a refresh of page 0; otherwise it asks for the
		// next page, e.g. from page 0 to page 1.
		if (articles == null || articles.getCount() == 0) {
			loadingMore = false;
			pageIndex = 0;
		}else{
			loadingMore = true;
			pageIndex++;
		}
		requestArticles();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position counts the list's header row, so position 1 opens articles.get(0); the detail
		// screen gets no skill and type 0.
		startActivity(createIntent(VZyCompositionInfoActivity.class, createParams(VZyCompositionInfoActivity.ARTICLE_KEY, articles.get(position-1))
				.set(VZyCompositionInfoActivity.ARTICLE_SKILL_KEY, null)
				.set(VZyCompositionInfoActivity.TYPE_KEY,0)
				));
	}
	

	
	/**
	 * Shows the empty-result image in place of the list when articles is null or has no entries,
	 * and the list otherwise.
	 */
	final void updateEmptyView() {
		if (articles == null || articles.getCount() < 1) {
			// 空列表提示
			emptyImage.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
		} else {
			emptyImage.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
		}
	}

	
}
