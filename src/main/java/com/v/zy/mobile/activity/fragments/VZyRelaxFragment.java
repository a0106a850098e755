/*
 * Shows a pull-to-refresh feed that mixes relax articles with native ad entries. a() seeds the
 * shared items list from the cached relax list and reads paging and ad settings. b() wires the
 * list to an adapter that reads the same items list, then starts a first load. Pulling down resets
 * pageIndex and loadingMore before loadRelaxPage, and pulling up advances them. handleListResult
 * then replaces or appends rows, with ads spliced in by insertAds, and updates the footer and pull
 * mode. Clicks send usage counts and open detail screens, and notifications refresh the unread
 * badge or redraw the list.
 */
package com.v.zy.mobile.activity.fragments;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.MixedArticleAdapter;
import com.app.mobile.activity.VZyMessageActivity;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.app.mobile.activity.VZyPhotoAlbumDetailActivity;
import com.app.mobile.activity.VZyRelaxedInfoActivity;
import com.v.zy.mobile.util.AdManager;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.RelaxAdvertCounts;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxArticleBaseList;
import com.v.zy.model.RelaxCounts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.fragment_relax)
@VNotificationTag({ "9003", "9081" })
public class VZyRelaxFragment extends AVVirtualActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		org.vwork.mobile.ui.delegate.ViewClickDelegate, org.vwork.mobile.ui.listener.NotificationListener {

	@VViewTag(R.id.pull_list)
	PullToRefreshListView refreshList;
	@VViewTag(R.id.txt_msg_num_rl)
	private RelativeLayout messageBadgeLayout;
	@VViewTag(R.id.txt_msg_num)
	private TextView messageBadgeText;
	@VViewTag(R.id.image_setting)
	private ImageView settingButton;
	@VViewTag(R.id.image_message)
	private ImageView messageButton;
	private MixedArticleAdapter adapter;
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	// Stays 0 unless ads are allowed and enabled; insertAds and handleListResult skip ads while it
	// is 0.
	private int adInterval;
	RelaxArticleBaseList relaxList;
	// Handed to the adapter in b(), so every change here must be followed by
	// adapter.notifyDataSetChanged to show up.
	private CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<Object>();
	private List<NativeADDataRef> adRefs = new ArrayList<NativeADDataRef>();
	private Handler handler = new Handler();
	// Zero turns off end-of-list detection in handleListResult, so pull-up stays enabled.
	private int pageSize = 0;
	int pageIndex = 0;
	boolean loadingMore = false;
	private View noMoreFooter;
	// Row index of the first ad after a full refresh; load-more pages ignore it.
	private int firstAdPosition = 3;
	boolean adEnabled = false;
	// User id is -1 when no one is logged in.
	AdManager.AdParm adParam = new AdManager.AdParm();

	@Override
	protected void a() {
		super.a();
		RelaxArticleBaseList articleList = AppSession.getBookCache().getRelaxList();
		if (articleList != null && articleList.getCount() > 0) {
			this.items.addAll(articleList.getValues());
		}
		pageSize = AdManager.getInstance().getPageSize();
		// Ad settings are read only when the session allows ads; otherwise adEnabled stays false
		// and adInterval stays 0.
		if (AppSession.isAdAllowed()) {
			adEnabled = AdManager.getInstance().isAdEnabled();
			if (adEnabled) {
				adInterval = AdManager.getInstance().getAdInterval();
				firstAdPosition = AdManager.getInstance().getFirstAdPosition();
			}

		}
	}

	@Override
	protected void b() {
		titleText.setText("放松");
		// The badge is set once here and later only through the "9003" notification.
		int unread = getUnreadMessageCount();
		setMessageBadge(unread);
		noMoreFooter = View.inflate(getActivity(),
				R.layout.no_load_more_layout, null);
		refreshList.getRefreshableView().setDivider(null);
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		refreshList.setOnRefreshListener(this);
		refreshList.setOnItemClickListener(this);
		adapter = new MixedArticleAdapter(getActivity());
		adapter.setItems(items);
		refreshList.setAdapter(adapter);
		loadRelaxList();
		// The argument is unused, so null is enough to reset to page 0 and fetch it.
		onPullDownToRefresh(null);
	}

	/**
	 * 加载列表数据
	 */
	private void loadRelaxList() {
		AppSession.getRequestManager().reshareById("h",
				AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L, 1,
				new RelaxDataTaskListener(this));
	}

	// flag and type are passed through as given; onItemClick sends flag 1 for every article
	// opened.
	private void submitRelaxCount(long id, int flag) {
		RelaxCounts counts = new RelaxCounts();
		counts.setRelaxId(id);
		counts.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId()
				: -1L);
		counts.setFlag(flag);
		counts.setType(1);
		AppSession.getRequestManager().submitRelaxCounts("h", counts,
				new RelaxNoopTaskListener(this));
	}

	private void loadRelaxPage() {
		AppSession.getRequestManager().fetchByInt("h", pageIndex,
				new RelaxRefreshTaskListener(this,
						(org.vwork.mobile.ui.IVTaskHost) getActivity()));
	}

	// Paired with hideNoMoreFooter so the footer is attached only while the last page has been
	// reached.
	final void showNoMoreFooter() {
		refreshList.getRefreshableView()
				.addFooterView(noMoreFooter);
	}

	private void hideNoMoreFooter() {
		refreshList.getRefreshableView()
				.removeFooterView(noMoreFooter);
	}

	void handleListResult(RelaxArticleBaseList list) {
		// Load-more appends after the existing rows, while a refresh replaces them.
		if (this.loadingMore) {
			if (adEnabled && adInterval > 0) {
				CopyOnWriteArrayList<Object> oldList = new CopyOnWriteArrayList<Object>();
				oldList.addAll(list.getValues());
				this.items.addAll(insertAds(oldList, true));
			} else
				this.items.addAll(list.getValues());
			this.loadingMore = false;
			refreshList.onRefreshComplete();
			if (pageSize != 0) {
				// A short page means no more data. For example, with pageSize 20 a page of 12
				// switches to pull-down only and shows the footer, while a full page of 20
				// restores both directions.
				if (list.getCount() < pageSize) {
					refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					showNoMoreFooter();
				} else {
					refreshList.setMode(PullToRefreshBase.Mode.BOTH);
					hideNoMoreFooter();
				}
			}
		} else {
			// A refresh drops both the cached list and the visible rows before refilling.
			AppSession.getBookCache().clearRelaxList();
			items.clear();
			if (adEnabled && adInterval > 0) {
				CopyOnWriteArrayList<Object> oldList = new CopyOnWriteArrayList<Object>();
				oldList.addAll(list.getValues());
				this.items.addAll(insertAds(oldList, false));
			} else
				this.items.addAll(list.getValues());
			refreshList.onRefreshComplete();
			refreshList.setMode(PullToRefreshBase.Mode.BOTH);
			hideNoMoreFooter();
		}
		// Only the raw page just received is cached, without ads, and it replaces what
		// saveRelaxList held before.
		AppSession.getBookCache().saveRelaxList(list);
		adapter.notifyDataSetChanged();
	}

	private CopyOnWriteArrayList<Object> insertAds(
			CopyOnWriteArrayList<Object> oldList, boolean isLoadMore) {
		// Ads are looked up by the current pageIndex, so each page gets its own batch. Nothing is
		// inserted unless the page has more than adInterval rows.
		List<NativeADDataRef> list = AdManager.getInstance().getAdsByPage().get(
				pageIndex);
		if (list != null && list.size() > 0 && oldList != null
				&& oldList.size() > adInterval && adInterval > 0) {
			for (int i = 0; i < oldList.size(); i++) {
				int pos = 0;
				// The positions count earlier inserted ads, because each add shifts later rows.
				// With adInterval 5, load-more puts ads at 5, 11, 17. A refresh with
				// firstAdPosition 3 puts them at 3, 9, 15, leaving five articles between ads
				// either way.
				if (isLoadMore)
					pos = adInterval * (i + 1) + i;
				else
					pos = (firstAdPosition) + (adInterval + 1) * i;

				// The check uses the list's size as it grows. At most one ad is placed per loop
				// step, up to the number of ads available.
				if (pos <= oldList.size() && i < list.size()) {
					oldList.add(pos, list.get(i));
				}
			}
		}
		return oldList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Footer taps are ignored. Other positions are one ahead of items, so position 1 maps to
		// items[0].
		if (view != noMoreFooter) {
			Object obj = items.get(position - 1);
			if (obj instanceof RelaxArticleBase) {
				submitRelaxCount(((RelaxArticleBase) obj).getId(), 1);
				if (obj != null)
					switch (((RelaxArticleBase) obj).getType()) {
					case 0:
						startActivity(createIntent(
								VZyRelaxedInfoActivity.class,
								createParams(VZyRelaxedInfoActivity.ARTICLE_KEY,
										(RelaxArticleBase) obj)));
						break;
					case 1:
						startActivity(createIntent(
								VZyPhotoAlbumDetailActivity.class,
								createParams(VZyPhotoAlbumDetailActivity.articleParamKey,
										(RelaxArticleBase) obj)));
						break;
					}
			} else if (obj instanceof NativeADDataRef) {
				((NativeADDataRef) obj).onClicked(view);
				// The ad receives the tap before the advert count is sent.
				submitAdvertCount();
			}
		}
	}

	private void submitAdvertCount() {
		RelaxAdvertCounts counts = new RelaxAdvertCounts();
		counts.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId()
				: -1L);
		counts.setType(2);
		counts.setAppType(AppSession.config.getAppType());
		counts.setDevice(ClientInfo.getInstance().getClientId());
		AppSession.getRequestManager().submitAdvertCounts("h", counts,
				new RelaxSilentTaskListener(this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore = false;
		pageIndex = 0;
		loadRelaxPage();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore = true;
		pageIndex++;
		loadRelaxPage();
	}

	@Override
	public void onClick(View v) {
		// Both buttons send users who are not logged in to the login screen first.
		if (v == this.settingButton) {
			if (AppSession.isLoggedIn()) {
				sendNotification("9049", null);
				MobclickAgent.onEvent(getContext(), "setting_title");
			} else
				openActivity(VZyOtherLoginActivity.class);
		} else if (v == this.messageButton) {
			if (AppSession.isLoggedIn()) {
				openActivity(VZyMessageActivity.class);
			} else
				openActivity(VZyOtherLoginActivity.class);
		}
	}

	private void setMessageBadge(int unread) {
		// INVISIBLE keeps the badge's space in the layout rather than collapsing it.
		if (unread == 0)
			messageBadgeLayout.setVisibility(View.INVISIBLE);
		else {
			messageBadgeLayout.setVisibility(View.VISIBLE);
			messageBadgeText.setText(String.valueOf(unread));
		}
	}

	private int getUnreadMessageCount() {
		int unread = 0;
		// Gives 0 when no one is logged in or no message center exists, which hides the badge.
		if (AppSession.isLoggedIn() && AppSession.hasMessageCenter()) {
			LogUtils.e(AppSession.getMessageCenter().getUnreadCount() + "--------------");
			unread = AppSession.getMessageCenter().getUnreadCount();
		}
		return unread;
	}

	private void refreshMessageBadge() {
		int unread = getUnreadMessageCount();
		setMessageBadge(unread);

	}

	@Override
	public void onNotification(String id, Object var) {
		if (id.equals("9003")) {
			refreshMessageBadge();

		} else if (id.equals("9081")) {
			adapter.notifyDataSetChanged();
		}
	}

}
