/*
 * Lists schools in a pull-to-refresh list so the user can pick one, starting from a school list
 * and a query passed in as parameters. b() copies the parameters into fields, and a() builds the
 * adapter over schoolList and wires the refresh and click listeners. Submitting a keyword writes
 * it into the shared schoolQuery and reloads from page 0, while a pull-up advances pageIndex. Both
 * paths end in loadSchools, whose callback receives the results. A picked school reaches
 * pickListener as a new VObjectModel deserialized from the school's JSON, and a "9000"
 * notification closes the screen.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.SchoolListAdapter;
import com.v.zy.model.VZyNewSchool;
import com.v.zy.model.VZyNewSchoolList;
import com.v.zy.other.VZyTitleSearchActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.model.VObjectModel;
import org.vwork.model.serialize.json.VJSONSerializeFactory;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * 选择学校页面
 */
@VLayoutTag(value = R.layout.select_school, initParent = true)
@VNotificationTag("9000")
public class VZySelectSchoolActivity extends VZyTitleSearchActivity
		implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		org.vwork.mobile.ui.listener.IVListItemSource, org.vwork.mobile.ui.listener.NotificationListener {

	/**
	 * Keys for the values b() reads; userId and source are unboxed into primitive fields, so those
	 * two must be supplied.
	 */
	public static final VParamKey<VZyNewSchoolList> schoolListParam = new VParamKey<>(null);
	public static final VParamKey<VZyChooseUserSchoolActivity.SchoolSelectListener> pickListenerParam = new VParamKey<>(null);
	public static final VParamKey<String> keywordParam = new VParamKey<>(null);
	public static final VParamKey<Long> userIdParam = new VParamKey<>(null);
	public static final VParamKey<Integer> sourceParam = new VParamKey<>(null);
	public static final VParamKey<VZyNewSchool> schoolParam = new VParamKey<>(null);

	/**
	 * Rows requested per page; it is static, so every instance sends the same size.
	 */
	public static int pageSize=20;
	/**
	 * 学校查询条件
	 */
	private VZyNewSchool schoolQuery;

	@VViewTag(R.id.list)
	private ListView schoolListView;

	@VViewTag(R.id.lay_error)
	private LinearLayout errorLayout;

	@VViewTag(R.id.mongolia_rl)
	private RelativeLayout hintLayout;
	@VViewTag(R.id.pull_list)
	PullToRefreshListView refreshListView;
	@VViewTag(R.id.lay_add_book)
	private RelativeLayout addBookLayout;
	@VViewTag(R.id.right_iv)
	private TextView searchButtonText;

	@VViewTag(R.id.left_text)
	private TextView emptyText;

	@VViewTag(R.id.search_key_word_tv_rl)
	private RelativeLayout keywordTitleLayout;
	@VViewTag(R.id.search_key_word_et_rl)
	private RelativeLayout keywordInputLayout;

	@VViewTag(R.id.title_name)
	private TextView titleText;

	@VViewTag(R.id.btn_search)
	private Button searchButton2;

	VZyNewSchoolList schoolList;

	private VZyChooseUserSchoolActivity.SchoolSelectListener pickListener;
	private String keyword;
	private long userId;
	private int source;
	SchoolListAdapter schoolAdapter;
	/**
	 * Zero-based page sent by loadSchools; loadingMore is true only after a pull-up has advanced
	 * the page, and false after any reset to page 0.
	 */
	int pageIndex=0;
	boolean loadingMore=false;
	@Override
	protected void b() {
		super.b();
		schoolList = getParam(schoolListParam);
		pickListener = getParam(pickListenerParam);
		keyword = getParam(keywordParam);
		userId = getParam(userIdParam);
		source = getParam(sourceParam);
		schoolQuery = getParam(schoolParam);
	}

	@Override
	protected void a() {
		super.a();
		// searchMode starts false, so the screen opens in title mode showing the passed keyword.
		updateSearchMode();
		((BaseAdapter) schoolListView.getAdapter()).notifyDataSetChanged();

		emptyText.setText(getResources().getString(R.string.no_school_text));
		searchButtonText.setText("立即搜索");
		refreshListView.getRefreshableView().setDivider(null);


		schoolAdapter = new SchoolListAdapter(this);
		// schoolList must be non-null here; the adapter starts with its values.
		schoolAdapter.setItems(schoolList.getValues());
		// BOTH enables pull-down, which restarts at page 0, and pull-up, which asks for the next
		// page.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setAdapter(schoolAdapter);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnItemClickListener(this);
	}

	private boolean searchMode = false;

	/**
	 * Search mode shows the keyword input, the search button and the hint overlay; title mode
	 * shows only the title with the keyword. No code in this class sets searchMode back to false,
	 * so search mode lasts for the rest of the screen's life.
	 */
	private void updateSearchMode() {
		if (searchMode) {
			keywordTitleLayout.setVisibility(View.GONE);
			keywordInputLayout.setVisibility(View.VISIBLE);
			searchButton2.setVisibility(View.VISIBLE);
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			keywordTitleLayout.setVisibility(View.VISIBLE);
			titleText.setText(keyword);

			keywordInputLayout.setVisibility(View.GONE);
			searchButton2.setVisibility(View.GONE);
			hintLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onNotification(String act, Object param) {
		if(act.equals("9000"))
			finish();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view == errorLayout) {
			// The error view opens the add-school screen, passing userId as the parent id and
			// source as the school type.
			VParams params = createParams(VZyAddSchoolActivity.parentIdParam, userId);
			params.set(VZyAddSchoolActivity.schoolTypeParam,source);
			startActivity(createIntent(VZyAddSchoolActivity.class,
					params));
		}
		else if (view == addBookLayout) {
			// The add view switches to search mode and then hides itself.
			searchMode = true;
			updateSearchMode();
			addBookLayout.setVisibility(View.GONE);
		} else if (view == hintLayout) {
			hintLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void a(String keyWord) {
		// Empty input only shows a message, and so does anything outside ASCII letters, digits and
		// CJK ideographs U+4E00 to U+9FA5; for example "北京1" passes, while "a b" fails on the
		// space.
		if (TextUtils.isEmpty(keyWord)) {
			showMessage("请先输入关键词!");
		} else if (!keyWord.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")) {
			showMessage("只能输入汉字字母或数字!");
		} else {
			// Mutates the shared query, so schoolQuery must be non-null; onPullDownToRefresh does
			// not use refreshView, which is why null is passed.
			schoolQuery.setSchoolName(keyWord);
			onPullDownToRefresh(null);
			hintLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore=false;
		pageIndex=0;
		loadSchools();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With rows already loaded the page advances, say from 0 to 1; with a null or empty list
		// it falls back to page 0 as a fresh load.
		if(schoolList!=null&&schoolList.getCount()>0)
		{
			loadingMore=true;
			pageIndex++;
		}else
		{
			loadingMore=false;
			pageIndex=0;
		}
		loadSchools();
	}
	private void loadSchools() {
		// Every load goes through here with the current query, page and size; SchoolSearchCallback
		// handles the response.
		AppSession.getRequestManager().submitNewSchool("h",schoolQuery,pageIndex,pageSize,new SchoolSearchCallback(this,this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one because the refreshable list counts its header row in the position, so
		// position 1 maps to schoolList index 0.
		pickListener.onSchoolSelected(position,
				VJSONSerializeFactory.getInstance()
						.deserialize(VJSONSerializeFactory.getInstance().serialize(schoolList.get(position-1)), new VObjectModel()));
	}

	@Override
	public org.vwork.mobile.ui.ListItem a(View itemView, int viewType, int position) {
		return new SchoolItemHolder();
	}

	@Override
	public int a(View itemView) {
		// The row count comes straight from schoolList, so it must be non-null.
		return schoolList.getCount();
	}

	@VLayoutTag(R.layout.list_item)
	private class SchoolItemHolder extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemClickListener {
		@Override
		public void a(int position) {
			// Binds the school name and the student count; for example, 35 becomes "35位同学".
			titleView.setText(schoolList.get(position).getSchoolName());
			countView.setVisibility(View.VISIBLE);
			countView.setText(schoolList.get(position).getStuNum()+"位同学");
		}
		@Override
		public void onItemClick(int position, View view) {

			// Unlike the list click above, this uses the position directly, with no header offset.
			pickListener.onSchoolSelected(position,
					VJSONSerializeFactory.getInstance()
							.deserialize(VJSONSerializeFactory.getInstance().serialize(schoolList.get(position)), new VObjectModel()));
		}
		@VViewTag(R.id.txt_item)
		private TextView titleView;
		@VViewTag(R.id.txt_sum)
		private TextView countView;
	}

}
