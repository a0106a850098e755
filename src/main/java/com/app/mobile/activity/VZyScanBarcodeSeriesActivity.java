/*
 * Shows a pull-to-refresh list of series that match a text condition, fetched 20 at a time.
 * initViews reads protocol and condition from the launch params, binds a SeriesAdapter to the
 * values list of sortList and sends the first request. Pulling down resets to page 1, pulling up
 * moves to the next page, and notification "9068" swaps in a new condition and reloads from page
 * 1. Each response goes to a ScanSeriesListListener built with this activity, and loadingMore
 * records whether the latest request was an append. Tapping a row opens the screen for that series
 * when logged in, otherwise the login screen, and "9045" closes the activity.
 */
package com.app.mobile.activity;

import android.content.Intent;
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
import com.v.zy.mobile.util.VStringUtil;
import com.v.zy.model.VZySortList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * The two notification names listed here are exactly the ones onNotification branches on.
 */
@VLayoutTag(value = R.layout.layout_scan_series_top, initParent = true)
@VNotificationTag(value = { "9068",
		"9045" })
public class VZyScanBarcodeSeriesActivity extends VZyTitle2Activity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,
		OnViewClickListener, NotificationListener {

	// The map is read for "protocol" (an Integer) and "condition" (a String), which is what
	// VZyScanSeriesActivity puts in it.
	public static final VParamKey<HashMap<String, Object>> paramsKey = new VParamKey<HashMap<String, Object>>(
			null);
	private int protocol;
	private String condition;

	SeriesAdapter adapter;
	// The adapter is handed this object's values list in initViews, so the rows shown and the list
	// indexed in onItemClick are the same list.
	VZySortList sortList = new VZySortList();

	private int pageSize = 20;
	// Page number sent with each request; it starts at 1, returns to 1 on pull-down or a new
	// condition, and goes up by one on pull-up.
	int page = 1;
	boolean loadingMore = false;

	@VViewTag(value = R.id.pull_list)
	PullToRefreshListView pullListView;

	@VViewTag(R.id.lay_add_book)
	private RelativeLayout addBookLayout;

	@VViewTag(R.id.btn_refresh)
	private Button refreshButton;

	@Override
	protected void initViews() {
		super.initViews();
		HashMap<String, Object> params = getParam(paramsKey);
		if (params != null) {
			// A map without "protocol" makes this unboxing throw NullPointerException, because
			// null cannot become an int.
			protocol = (Integer) params.get("protocol");
			condition = (String) params.get("condition");
		}

		pullListView.getRefreshableView().setDivider(null);
		adapter = new SeriesAdapter(this);
		adapter.setList(sortList.getValues());
		// If no params were passed, protocol keeps its default of 0 and that is what the adapter
		// receives.
		adapter.setType(protocol);
		// BOTH turns on the pull-down and pull-up gestures, which drive onPullDownToRefresh and
		// onPullUpToRefresh.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(this);

		loadList();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == addBookLayout) {
			if (AppSession.isLoggedIn()) {
				HashMap<String,Object> hashmapA = new HashMap<String,Object>();
				hashmapA.put("STATUS",true);
				startActivity(createIntent(VZyAddBookCoverActivity.class,createParams(VZyAddBookCoverActivity.bookParams, hashmapA)));
			} else {
				launchActivity(VZyOtherLoginActivity.class);

			}
		} else if (v == refreshButton) {
			Intent intent = new Intent();
			intent.putExtra("upload", 4);
			intent.setClass(this, CaptureActivity.class);
			// Upload value 4 sets this caller apart from the 2 and 3 sent by the other scan entry
			// points here.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}
	}

	/**
	 * Load data from net
	 */
	private void loadList() {
		String strCondition = VStringUtil.normalize(condition);

		LogUtils.e(strCondition + "----------------------------------------------");

		AppSession
				.getRequestManager()
				.fetchByStringRange(
						"h",
						strCondition,
						page,
						pageSize,

						new ScanSeriesListListener(this, this));

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		loadingMore = false;
		page = 1;
		loadList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadingMore = true;
		// The page is raised before the request, so a pull-up while on page 1 asks for page 2.
		page++;
		loadList();
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (AppSession.isLoggedIn()) {


			// The list position is shifted down by one, so position 1 reads sortList index 0; the
			// series id is narrowed to int for sortParam.
			startActivity(createIntent(
					VZyAddBookScreenNewActivity.class,
					createParams(VZyAddBookScreenNewActivity.sortParam,
							(int) sortList.getValues().get(position - 1)
									.getId())));

		} else {
			launchActivity(VZyOtherLoginActivity.class);
		}

	}

	@Override
	public void onNotification(String notification, Object obj) {
		// The new condition arrives as the String payload and the list restarts from page 1.
		if (notification.equals("9068")) { // update condition
			condition = (String) obj;
			loadingMore = false;
			page = 1;

			loadList();
		} else if (notification.equals("9045")) {
			finish();
		}
	}

}
