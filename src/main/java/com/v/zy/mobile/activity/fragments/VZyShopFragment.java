/*
 * Runs the shop tab: a pull-to-refresh list of recommended items under a header that holds a
 * banner slideshow and a horizontal category strip. b() builds the header and adapters over the
 * recommends and categories lists, then loads banners and the first recommendation page. Pulling
 * down resets pageIndex and reloads both, while pulling up advances pageIndex and loads only
 * recommendations. Taps on list rows, categories and banners open a shop list screen or record an
 * item through VZyTaobaoRequestUtil, depending on the tapped entry's type.
 */
package com.v.zy.mobile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.adapter.CategoryAdapter;
import com.v.zy.mobile.adapter.RecommendAdapter;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.app.mobile.activity.VZyShopSearchKeywordActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.StartShopListActivityUtil;
import com.v.zy.mobile.util.VZyTaobaoRequestUtil;
import com.v.zy.mobile.view.HorizontalListView;
import com.v.zy.mobile.view.SlideShowView;
import com.v.zy.model.BCItemCategoryList;
import com.v.zy.model.BCItemImage;
import com.v.zy.model.BCItemImageList;
import com.v.zy.model.BCItemRecommend;
import com.v.zy.model.BCItemRecommendCounts;
import com.v.zy.model.BCItemRecommendList;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.shop_layout)
@VNotificationTag({ "9074" })
public class VZyShopFragment extends AVVirtualActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		SlideShowView.PagerItemClickListener,
		org.vwork.mobile.ui.delegate.ViewClickDelegate, org.vwork.mobile.ui.listener.NotificationListener {
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.image_setting)
	private ImageView settingButton;
	@VViewTag(R.id.pull_list)
	PullToRefreshListView productList;
	@VViewTag(R.id.tao_login_btn)
	private ImageView taoLoginButton;
	@VViewTag(R.id.tao_car_btn)
	private ImageView taoCartButton;
	@VViewTag(R.id.fast_scroll_btn)
	ImageView fastScrollButton;
	@VViewTag(R.id.fast_scroll_container)
	FrameLayout fastScrollContainer;
	@VViewTag(R.id.numerator_tv)
	TextView numeratorText;
	@VViewTag(R.id.denominator_tv)
	TextView denominatorText;
	@VViewTag(R.id.fast_scroll_count_container)
	RelativeLayout fastScrollCountContainer;
	@VViewTag(R.id.search_btn)
	private ImageView searchButton;
	// Found inside headerView in b() rather than bound by a tag, because it lives in the inflated
	// header.
	private HorizontalListView categoryList;
	CategoryAdapter categoryAdapter;
	private View headerView;

	RecommendAdapter recommendAdapter;
	SlideShowView slideShow;
	// The adapters keep these lists' values, so the lists must be changed in place rather than
	// replaced.
	BCItemCategoryList categories = new BCItemCategoryList();
	BCItemRecommendList recommends = new BCItemRecommendList();
	// Separate from recommends; onItemClick reorders it before handing it to the shop list screen.
	BCItemRecommendList shopRecommends = new BCItemRecommendList();
	BCItemImageList banners = new BCItemImageList();
	// Page size sent with every recommendation request, together with pageIndex.
	private int pageSize = 200;
	int pageIndex = 0;
	boolean loadingMore = false;
	private long lastRefreshTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// close() runs before super.onCreate whenever AppSession.initialized is false.
		if (!AppSession.initialized)
			close();
		// super.onCreate still runs after close().
		super.onCreate(savedInstanceState);
	}

	private void loadRecommends() {
		BCItemRecommendCounts counts = new BCItemRecommendCounts();
		// Logged-in users are identified by user id with type 1, and others by the device client
		// id with type 2.
		if (AppSession.isLoggedIn()) {
			counts.setUserId(String.valueOf(AppSession.getUser()
					.getId()));
			counts.setType(1);
		} else {
			counts.setUserId(ClientInfo.getInstance().getClientId());
			counts.setType(2);
		}
		AppSession.getRequestManager().submitRecommendCounts("h",
				pageIndex, pageSize, counts,
				new ShopImageTaskListener(this, this));
	}

	@Override
	protected void b() {
		super.b();
		titleText.setText(getResources().getString(R.string.shop));
		// The login button is hidden when VZyTaobaoRequestUtil reports it as enabled.
		if(VZyTaobaoRequestUtil.isEnabled(getActivity()))
			taoLoginButton.setVisibility(View.GONE);
		settingButton.setImageResource(R.drawable.icon_menu);
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.common_vpage_layout, null);
		slideShow = (SlideShowView) headerView.findViewById(R.id.slideshowview);
		slideShow.setPagerItemClickListener(this);
		productList.getRefreshableView().setDivider(null);
		productList.setMode(PullToRefreshBase.Mode.BOTH);
		productList.setOnRefreshListener(this);
		// The header is added before setAdapter, which older ListView versions require.
		productList.getRefreshableView()
				.addHeaderView(headerView);
		recommendAdapter = new RecommendAdapter(getActivity());
		recommendAdapter.setItems(recommends.getValues());
		productList.setAdapter(recommendAdapter);
		categoryList = (HorizontalListView) headerView
				.findViewById(R.id.catagory_list);
		categoryAdapter = new CategoryAdapter(getActivity());
		categoryAdapter.setItems(categories.getValues());
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(this);
		productList.setOnScrollListener(new ShopScrollListener(this));
		productList.setOnItemClickListener(this);
		loadBanners();
		loadRecommends();

	}

	@Override
	public void onClick(View v) {
		if (v == this.settingButton) {
			if (AppSession.isLoggedIn()) {
				sendNotification("9049", null);
				MobclickAgent.onEvent(getContext(), "setting_title");
			} else
				openActivity(VZyOtherLoginActivity.class);
		} else if (v == this.taoLoginButton) {
			VZyTaobaoRequestUtil.attachView(getActivity(), taoLoginButton);
		} else if (v == this.taoCartButton) {
			VZyTaobaoRequestUtil.useAlternateMode(getActivity());
		} else if (v == fastScrollButton) {
			// Jumps back to the first row and hides the button until something shows it again.
			productList.getRefreshableView().setSelection(0);
			fastScrollButton.setVisibility(View.GONE);
		} else if (v == searchButton) {
			openActivity(VZyShopSearchKeywordActivity.class);
		}

	}

	private void loadBanners() {
		AppSession.getRequestManager().fetchRecommendedArticles("h",
				new ShopCategoryTaskListener(this, this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore = false;
		pageIndex = 0;
		loadRecommends();
		// Only a pull-down refreshes the banners.
		loadBanners();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingMore = true;
		pageIndex++;
		loadRecommends();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == this.productList.getRefreshableView()) {
			// Rows start two positions ahead of recommends, so position 2 maps to recommends[0].
			BCItemRecommend recommend = recommends.get(position - 2);
			if (recommend.hasType()) {
				if (recommend.getType() == 0) {
					// Moves the tapped entry to the front before opening the list in mode 1. For
					// example, tapping C in [A, B, C] gives [C, A, B].
					int index = shopRecommends.getValues().indexOf(recommend);
					shopRecommends.getValues().add(
							0, shopRecommends.getValues().remove(index));
					StartShopListActivityUtil.start(
							(AVUMActivity) getActivity(), 1,
							shopRecommends);
				} else if (recommend.getType() == 1)
					VZyTaobaoRequestUtil
							.recordItem(getActivity(), recommends
									.get(position - 2).getOpenIid(), recommends
									.get(position - 2).getId());
			}
		} else if (parent == this.categoryList) {
			// A category opens the shop list in mode 0 with a single entry built from the
			// category's id and name.
			BCItemRecommend recommend = new BCItemRecommend();
			recommend.setId(categories.get(position).getId());
			recommend.setSpecialName(categories.get(position).getName());
			BCItemRecommendList list = new BCItemRecommendList();
			list.add(recommend);
			StartShopListActivityUtil
					.start((AVUMActivity) getActivity(),
							0, list);
		}
	}

	@Override
	public void onPagerItemClick(View view, int position) {
		BCItemImage image = banners.get(position);
		if (image.hasType()) {
			if (image.getType() == 0) {
				BCItemRecommend recommend = new BCItemRecommend();
				recommend.setId(banners.get(position).getItematbSpecialId());
				recommend
						.setSpecialName(banners.get(position).hasSpecialName() ? banners
								.get(position).getSpecialName() : "");
				BCItemRecommendList list = new BCItemRecommendList();
				list.add(recommend);
				StartShopListActivityUtil
						.start((AVUMActivity) getActivity(),
								1, list);
			} else if(image.getType()==1){
				// Type 1 banners fall back to the special id as text when no open id is set.
				VZyTaobaoRequestUtil.recordItem(getActivity(), banners
						.get(position).hasOpenIid() ? banners.get(position)
						.getOpenIid() : String.valueOf(banners.get(position)
						.getItematbSpecialId()),
						banners
						.get(position).getItematbSpecialId());
			}
		}
	}

	@Override
	public void onNotification(String id, Object var) {
		if (id.equals("9074")) {
			// Hides the login button and switches the cart icon when "9074" arrives.
			taoLoginButton.setVisibility(View.GONE);
			taoCartButton.setImageResource(R.drawable.but_shopping_bg);
		}
	}

}
