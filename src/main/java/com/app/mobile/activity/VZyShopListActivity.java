/*
 * Shows a grid of shop items for the recommendations passed in, with a title header and a footer.
 * a() loads the first recommendation: listType 1 goes through loadItemPage, and any other value
 * goes through loadAtbList, each handing this activity to its callback. When listType is 1 and
 * there is more than one recommendation, the footer's next button moves currentIndex forward and
 * loads each following recommendation. The Taobao buttons log in and show the cart, and a "9074"
 * notification hides the login button and swaps the cart icon.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.ShopListAdapter;
import com.v.zy.mobile.util.VZyTaobaoRequestUtil;
import com.v.zy.mobile.view.GridViewWithHeaderAndFooter;
import com.v.zy.model.BCItemAtbList;
import com.v.zy.model.BCItemRecommendList;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.shop_list_layout, initParent = true)
@VNotificationTag("9074")
public class VZyShopListActivity extends VZyTitle2Activity implements View.OnClickListener, AdapterView.OnItemClickListener, org.vwork.mobile.ui.listener.NotificationListener
{
	/**
	 * Read in b(); listTypeParam is unboxed into an int, so it must be supplied.
	 */
	public static final VParamKey<Integer> listTypeParam = new VParamKey<>(null);
	public static final VParamKey<BCItemRecommendList> recommendListParam = new VParamKey<>(null);

	@VViewTag(R.id.gv)
	GridViewWithHeaderAndFooter gridView;
	@VViewTag(R.id.tao_login_btn)
	private ImageView taobaoLoginButton;
	@VViewTag(R.id.tao_car_btn)
	private ImageView cartButton;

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

	BCItemRecommendList recommendList;
	ShopListAdapter shopAdapter;
	BCItemAtbList itemList = new BCItemAtbList();
	/**
	 * Holds the next-button layout or, in every other case, a second copy of the title layout.
	 */
	View footerView;

	int listType = 0;
	/**
	 * Index into recommendList of the recommendation being shown.
	 */
	int currentIndex=0;

	@Override
	protected void b()
	{
		super.b();
		listType = getParam(listTypeParam);
		recommendList = getParam(recommendListParam);
	}
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// Advances only while currentIndex is below the last index. With 3 recommendations it goes
		// from 0 to 1 to 2, hides the footer on reaching 2, and ignores further presses. The 200
		// ms delayed task is posted on every press, whether or not the index moves.
		if (v.getId() == R.id.btn_next)
		{

			LogUtils.e("---------------------------------------------------");
			Handler handler = new Handler();
			handler.postDelayed(new ShopListDelayedTask(this), 200);
			if (recommendList != null && currentIndex < recommendList.getCount() - 1)
			{
				currentIndex=currentIndex + 1;
				// The fast-scroll button is hidden each time a new recommendation loads.
				fastScrollButton.setVisibility(View.GONE);
				if(listType == 1 && recommendList != null && recommendList.getCount()>1)
				{
					if(currentIndex > 0 && currentIndex >= recommendList.getCount()-1)
					{
						footerView.setVisibility(View.GONE);
					}
				}
				loadItemPage(recommendList.get(currentIndex).getId());
			}
		}
		else if (v == taobaoLoginButton)
		{

			VZyTaobaoRequestUtil.login(VZyShopListActivity.this,taobaoLoginButton);
		}
		else if (v == cartButton)
		{
			VZyTaobaoRequestUtil.showCart(VZyShopListActivity.this);
		}
		else if(v == fastScrollButton)
		{
			// Scrolls back to the first grid entry.
			gridView.setSelection(0);
			fastScrollButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void a()
	{
		super.a();

		// The title is the first recommendation's special name if it has one, and empty otherwise;
		// a non-null recommendList must contain at least one entry.
		setTitleText((recommendList != null)? (recommendList.get(0).hasSpecialName()? recommendList.get(0).getSpecialName():"") : "");

		if (VZyTaobaoRequestUtil.isLoggedIn(VZyShopListActivity.this))
		{
			//已登录淘宝
			taobaoLoginButton.setVisibility(View.GONE);
		}

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.shop_list_title_layout, null);
		// The header is added before setAdapter is called.
		gridView.addHeaderView(view);

		if(listType == 1 && recommendList != null && recommendList.getCount()>1)
		{
			footerView = layoutInflater.inflate(R.layout.shop_list_button_layout, null);
			Button nextButton = ((Button) footerView.findViewById(R.id.btn_next));
			nextButton.setOnClickListener(this);
		}
		else {
			footerView = layoutInflater.inflate(R.layout.shop_list_title_layout, null);
		}
		gridView.addFooterView(footerView);

		shopAdapter = new ShopListAdapter(this, itemList.getValues());
		gridView.setAdapter(shopAdapter);

		gridView.setOnScrollListener(new ShopListScrollListener(this));
		gridView.setOnItemClickListener(this);
		// Both branches start from index 0 and read recommendList, so it must be non-null and
		// non-empty here.
		if(listType == 1)
		{
			currentIndex =0;
			loadItemPage(recommendList.get(currentIndex).getId());
		}
		else
		{
			currentIndex =0;
			loadAtbList(recommendList.get(currentIndex).getId());
		}
	}

	private void loadAtbList(long recommendId)
	{
		AppSession.getRequestManager().fetchUnreadReminders("h", recommendId, new ShopAtbListCallback(this, this));
	}

	private void loadItemPage(long recommendId)
	{
		AppSession.getRequestManager().fetchUnreadQaCounts("h", recommendId, new ShopItemPageCallback(this, this));
	}

	@Override
	public void onNotification(String act, Object param)
	{
		if(act.equals("9074"))
		{
			taobaoLoginButton.setVisibility(View.GONE);
			cartButton.setImageResource(R.drawable.but_shopping_bg);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.e(position + "----------------------------------");
		// position indexes itemList directly.
		VZyTaobaoRequestUtil.showItemDetail(VZyShopListActivity.this, itemList.get(position).getOpenIid(), itemList.get(position).getId());
	}
}
