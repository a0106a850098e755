package com.v.zy.mobile.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.BCItemImage;
import com.v.zy.model.VZyActivites;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures that page on by themselves every four seconds; a tap on one is told to the
 * listener with its position.
 */
public class SlideShowView extends FrameLayout {
	private static final long INTERVAL = 4000;

	private final ViewPager pager;
	private final List<String> urls = new ArrayList<String>();
	private PagerItemClickListener listener;
	private final Runnable advance = new Runnable() {
		@Override
		public void run() {
			// The modulo wraps from the last page back to the first. This is only posted when
			// there are at least two URLs.
			pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
			// It reposts itself, so one post keeps the slideshow running until it is removed.
			postDelayed(this, INTERVAL);
		}
	};

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key object is its own ImageView.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				MyBitmapUtils.display(getContext(), image, urls.get(position), R.drawable.bg_sulue01, R.drawable.bg_sulue01);
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is fixed when the page is made. Because of POSITION_NONE,
						// pages are rebuilt after every URL change, which keeps it current.
						if (listener != null) {
							listener.onPagerItemClick(v, position);
						}
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// Makes notifyDataSetChanged drop and rebuild every page, so new URLs show at
				// once.
				return POSITION_NONE;
			}
		});
	}

	/**
	 * The shop's banners.
	 */
	public void setImageUrls(ArrayList<BCItemImage> banners) {
		urls.clear();
		for (BCItemImage banner : banners) {
			urls.add(banner.getImageUrl());
		}
		restart();
	}

	/**
	 * The campaigns' banners, stored on the app's server.
	 */
	public void setActivityImageUrls(ArrayList<VZyActivites> activities) {
		urls.clear();
		for (VZyActivites activity : activities) {
			// Banner paths are relative to AppSession.imageBaseUrl.
			urls.add(AppSession.imageBaseUrl + activity.getBannerLargePixels());
		}
		restart();
	}

	public void setPagerItemClickListener(PagerItemClickListener listener) {
		this.listener = listener;
	}

	private void restart() {
		pager.getAdapter().notifyDataSetChanged();
		// Removing first keeps just one advance chain running, however often the URLs are set.
		removeCallbacks(advance);
		// With one picture or none there is nothing to page to.
		if (urls.size() > 1) {
			postDelayed(advance, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so it does not go on posting after the view leaves the window.
		removeCallbacks(advance);
		super.onDetachedFromWindow();
	}

	public interface PagerItemClickListener {
		void onPagerItemClick(View view, int position);
	}
}
