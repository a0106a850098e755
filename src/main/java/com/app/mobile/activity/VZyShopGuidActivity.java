/*
 * Shows three full-screen guide images in a ViewPager and, from the last one, sends the user to
 * VZyShopListActivity with the list type and recommendation list it received. Tapping the last
 * page's image leads there, and so does a right-to-left fling on that page. dispatchTouchEvent
 * runs each touch through a GestureDetector first; when the detector takes a fling, the event is
 * rewritten to a cancel so the pager does not also act on it. initPages inflates the pages once,
 * and the adapter adds and removes those same views.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.ResUtil;
import com.v.zy.model.BCItemRecommendList;

import java.util.ArrayList;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(R.layout.activity_guid)
public class VZyShopGuidActivity extends AVUMActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Read in b(); listTypeParam is unboxed into an int, so it must be supplied.
	 */
	public static final VParamKey<Integer> listTypeParam = new VParamKey<>(null);
	public static final VParamKey<BCItemRecommendList> recommendListParam = new VParamKey<>(null);

	@VViewTag(R.id.welcome_vp)
	ViewPager welcomePager;
	private ArrayList<View> pages;

	private GestureDetector gestureDetector;
	/**
	 * Minimum horizontal fling distance in pixels, set to one third of the screen width.
	 */
	private int swipeThreshold;

	/**
	 * Reassigned for every page decoded, so after initPages it refers to the last page's bitmap,
	 * which is the one onDestroy recycles.
	 */
	private Bitmap pageBitmap = null;
	private int screenWidth;
	int screenHeight;
	private Bitmap spareBitmap = null;
	/**
	 * Index of the selected page, kept by onPageSelected and read by the fling handler.
	 */
	private int currentPage = 0;

	int defaultCount = 20;
	private BCItemRecommendList recommendList;
	private int listType = 0;

	@Override
	protected void b() {
		super.b();
		listType = getParam(listTypeParam);

		recommendList = getParam(recommendListParam);

	}
	@Override
	protected void a() {
		super.a();

		initViews();
	}

	public void initViews() {
		gestureDetector = new GestureDetector(new SwipeListener());
		// 得到屏幕宽度
		screenWidth = ResUtil.getScreenSize(VZyShopGuidActivity.this)[0];
		screenHeight = ResUtil.getScreenSize(VZyShopGuidActivity.this)[1];

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For a display 1080 pixels wide this gives 360.
		swipeThreshold = dm.widthPixels/3;

		// Posted to the pager's message queue, so the runnable runs after this method returns.
		welcomePager.post(new GuidPostRunnable(this));

		// 初始化三个layout
		initPages();
		GuidePagerAdapter adapter = new GuidePagerAdapter();
		welcomePager.setAdapter(adapter);
		welcomePager.setOnPageChangeListener(this);
	}

	/**
	 * 初始化layout
	 */
	protected void initPages() {
		// Page order is fixed; only the third page passes a click id, so only its image responds
		// to taps.
		pages = new ArrayList<>();
		pages.add(a(R.layout.welcome_first_page, R.id.iv_study_first,0, R.drawable.zy01_tb));
		pages.add(a(R.layout.welcome_second_page, R.id.iv_study_second,0,
				R.drawable.zy02_ww));
		// 最后一个图片，点击进入商品列表
		pages.add(a(R.layout.welcome_fouth_page,
				R.id.iv_study_fouth,R.id.iv_study_fouth, R.drawable.zy03_zfb));
	}

	/**
	 * Inflates the layout without a parent and sets the decoded drawable on the view found by
	 * drawId, unless backgroundId is 0. It attaches this activity as click listener only for the
	 * fourth-page layout.
	 */
	private View a(int layoutId, int drawId,int clickId, int backgroundId) {
		View view = LayoutInflater.from(VZyShopGuidActivity.this).inflate(
				layoutId, null);

		ImageView imageView = (ImageView) view.findViewById(drawId);

		if(layoutId==R.layout.welcome_fouth_page)
		{
			view.findViewById(clickId).setOnClickListener(this);
		}
		if (backgroundId != 0) {
			pageBitmap = BitmapFactory.decodeResource(getResources(),
					backgroundId);
			imageView.setImageBitmap(pageBitmap);
		}
		return view;
	}


	@Override
	protected void onDestroy() {
		// Both bitmaps are recycled before super.onDestroy; the null checks allow either one to be
		// absent.
		if (pageBitmap != null && !pageBitmap.isRecycled()) {
			pageBitmap.recycle();
			pageBitmap = null;
		}
		if (spareBitmap != null && !spareBitmap.isRecycled()) {
			spareBitmap.recycle();
			spareBitmap = null;
		}
		if (pages != null) {
			for (int i = 0; i < pages.size(); i++) {
				View view = pages.get(i);
			}

		}
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		if (position < pages.size()) {
		}
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_study_fouth) {
			// Forwards both parameters unchanged and then finishes, so going back skips the guide.
			startActivity(createIntent(VZyShopListActivity.class,
					createParams(VZyShopListActivity.listTypeParam, listType).
							set(VZyShopListActivity.recommendListParam, recommendList)));
			finish();
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 滑动响应
		if (gestureDetector.onTouchEvent(ev)) {
			// Turning the consumed event into a cancel stops the pager and other child views from
			// treating the same touch as a drag or a tap.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 *
	 * 手势滑动监听器
	 *
	 */
	private class SwipeListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
							   float velocityY) {

			// Acts only on the last page, for mostly horizontal motion of at least swipeThreshold
			// to the left. With a threshold of 360, a fling from x 900 to x 400 gives 500 and
			// opens the list. A rightward fling passes the distance check but not the direction
			// check, so it returns false.
			boolean handled = false;

			// 只有在最后一页才响应滑动,进入商品列表
			if (currentPage == pages.size() - 1) {

				// 当滑动方向上的偏移量大于垂直方向的偏移量时,水平滑动
				if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY()
						- e2.getY())) {

					// 当手指通过手势移动的方向大于设定阈值时视为移动有效
					if (e1.getX() - e2.getX() <= -swipeThreshold
							|| e1.getX() - e2.getX() >= swipeThreshold) {

						// 从右向左
						if (e1.getX() - e2.getX() >= swipeThreshold) {
							VParams params = createParams(VZyShopListActivity.listTypeParam, listType).
							set(VZyShopListActivity.recommendListParam, recommendList);

							startActivity(createIntent(VZyShopListActivity.class, params));
							finish();

							handled = true;
						}

					}

				}
			}

			// Returning true makes dispatchTouchEvent cancel the event.
			return handled;
		}
	}

	/**
	 *
	 * ViewPager 适配器
	 *
	 */
	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page view serves as its own key object.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the container only; it stays in pages and instantiateItem adds
			// it again.
			container.removeView(pages.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}
	}

}
