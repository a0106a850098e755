/*
 * Shows a paged list of articles with pull-down refresh and pull-up loading of more. KEY_TYPE
 * selects which request loadList makes, and KEY_MATTER supplies the title and, for one category,
 * the request's category and department ids. pageIndex and loadingMore are set by the pull
 * handlers before each load, and requestMode is 1 after the upload button and 0 after any pull.
 * The chosen request mode is passed into the callback. The adapter is given articles.getValues(),
 * and a row click opens VZyCompositionInfoActivity for the article at that row.
 */
package com.app.mobile.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.ArticleAdapter;
import com.v.zy.model.VZyArticleSkillList;
import com.v.zy.other.VZyTitleBackOtherActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.writting_list_layout, initParent = true)
public class VZyWrittingListActivity extends VZyTitleBackOtherActivity implements org.vwork.mobile.ui.listener.PageListener,AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2 {

	public static final VParamKey<Integer> KEY_TYPE = new VParamKey<Integer>(null);
	public static final VParamKey<VZyWrittingMatterActivity.WrittingMatterInfo> KEY_MATTER = new VParamKey<VZyWrittingMatterActivity.WrittingMatterInfo>(null);
	
	@VViewTag(R.id.pull_list)                 PullToRefreshListView  listView;
	
	private int categoryId= 0;
	ArticleAdapter adapter;
	private VZyWrittingMatterActivity.WrittingMatterInfo matter;
	
	private int pageSize = 20;
	int pageIndex = 0;
	boolean loadingMore = false;
	
	VZyArticleSkillList articles = new VZyArticleSkillList();
	
	private int requestMode = 0;
	
	
	
	@Override
	protected void initViews() {
		super.initViews();
		matter = getParam(KEY_MATTER);
		if(matter!=null){
			setTitleText(matter.getName());
		}
		
		// getParam is unboxed into an int here, so KEY_TYPE must be set or this throws.
		categoryId = getParam(KEY_TYPE);
		
		setUploadButtonState(true, getResources().getString(R.string.write_other));
		uploadButton.setTextColor(getResources().getColor(R.color.text_color_gray));
		Drawable drawable = getResources().getDrawable(R.drawable.icon_chage_p);
		// setCompoundDrawables draws the drawable using its bounds, so the bounds are set to the
		// minimum size first or nothing would be shown.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		uploadButton.setCompoundDrawables(drawable, null, null, null);
		uploadButton.setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.padding_10px));
		
		
		listView.getRefreshableView().setDivider(null);
   		// BOTH turns on both the pull-down and the pull-up gestures, which call
   		// onPullDownToRefresh and onPullUpToRefresh.
   		listView.setMode(PullToRefreshBase.Mode.BOTH);
   		adapter = new ArticleAdapter(this);
   		adapter.setData(articles.getValues());
   		listView.setAdapter(adapter);
   		listView.setOnRefreshListener(this);
   		listView.setOnItemClickListener(this);
   		this.loadList(categoryId, requestMode);
	}
	
		
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The list's position is one ahead of the index into articles, so a click reported at
		// position 1 opens articles.get(0).
		startActivity(createIntent(VZyCompositionInfoActivity.class,
				createParams(VZyCompositionInfoActivity.ARTICLE_KEY, null).set(VZyCompositionInfoActivity.ARTICLE_SKILL_KEY, articles.get(arg2-1))
											 .set(VZyCompositionInfoActivity.TYPE_KEY, 1)));
	}
	
	@Override
	protected void onUploadClick() {
		super.onUploadClick();
		// requestMode stays 1 until the next pull resets it, and pageIndex is left as it was.
		requestMode = 1;
		this.loadList(categoryId, requestMode);
	}

	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.loadingMore = false;
		// A pull down restarts at page 0, while each pull up moves one page on; after two pull ups
		// pageIndex is 2.
		this.pageIndex = 0;
		requestMode = 0;
		this.loadList(categoryId, requestMode);
	}


	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		this.loadingMore = true;
		this.pageIndex ++;
		requestMode = 0;
		  this.loadList(categoryId, requestMode);
	}
	
	private void loadList(int category, int requestMode) {
		// Category 101581 sends only paging values and the mode. Category 101587 also reads
		// matter, so it needs KEY_MATTER, and a null department id is sent as an empty string. Any
		// other category sends no request.
		switch (category) {
		case 101581:
			AppSession.getRequestManager().submitFourParams("h", pageIndex, pageSize, requestMode, new MatterCallback(this, this, requestMode));
			break;
		case 101587:
			AppSession.getRequestManager().submitFiveParams("h",matter.getCategoryId(), pageIndex, pageSize,requestMode, matter.getDepartmentId()==null? "":matter.getDepartmentId(), new ArticleCallback(this, this, requestMode));
			
		default:
			break;
		}
		
	}
}
