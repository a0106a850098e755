/*
 * Feeds a gallery of image slots, filled either from remote paths joined to
 * AppSession.imageBaseUrl or from up to three bitmaps placed by a fixed slot mapping. One slot,
 * chosen by wideIndex, is stretched to 60 percent of the screen width. Each setter stores its
 * value and calls notifyDataSetChanged, so the gallery redraws right after setImagePaths,
 * setBitmaps or setWideIndex.
 */
package com.v.zy.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	private List<String> imagePaths;
	private Context context;
	private LayoutInflater inflater;
	List<Bitmap> bitmaps;
	private boolean remoteImages = false;
	/**
	 * Position of the slot that getView widens; it starts at 1.
	 */
	private int wideIndex = 1;
	private Activity activity;
	
	@Override
	public Object getItem(int position) {
		return getImagePath(position);
	}
	
	public GalleryAdapter(Context context, boolean remoteImages, Activity activity) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.remoteImages = remoteImages;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Without a path list three slots are reported, the positions 0 to 2 that the bitmap
		// mapping in getView fills.
		return imagePaths != null ? imagePaths.size() : 3;
	}

	public void setImagePaths(List<String> imagePaths) {
		this.imagePaths = imagePaths;
		this.notifyDataSetChanged();
	}

	/**
	 * 图片路径或网络地址
	 */
	public String getImagePath(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.gallery_item, null);
		}
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.llay_item);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image_item);
		if(position == 1){
			linearLayout.setBackgroundResource(R.drawable.daa_imgage01);
		}
		// The wide slot's width comes from the activity's display metrics. On a 1080-pixel-wide
		// screen it gets (int)(1080 * 0.6) = 648 pixels, and its height fills the parent.
		if(position == wideIndex){
			
			DisplayMetrics dm = new DisplayMetrics();
			
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			int height = dm.heightPixels;
			
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.6f), LinearLayout.LayoutParams.FILL_PARENT  ));
			
		}
		
		if(remoteImages){
			if(imagePaths != null){
					String path = AppSession.imageBaseUrl + imagePaths.get(position);
					MyBitmapUtils.displayImage(context, imageView, path, R.drawable.img_answer, R.drawable.img_answer);
			}
		}
		// Bitmaps go to slots in a fixed order. With one bitmap only slot 0 is filled; with two,
		// slots 0 and 2; with three, slot 0 gets the first, slot 2 the second and the middle slot
		// 1 the third. Lists of any other size fill nothing.
		if(bitmaps != null){
			switch(bitmaps.size()){
			case 1:
				if(position == 0){
					imageView.setImageBitmap(bitmaps.get(position));
				}
				break;
			case 2:
				if(position == 0){
					imageView.setImageBitmap(bitmaps.get(position));
				}else if(position == 2){
					imageView.setImageBitmap(bitmaps.get(1));
				}
				break;
			case 3:
				if(position == 0){
					imageView.setImageBitmap(bitmaps.get(position));
				}else if(position == 2){
					imageView.setImageBitmap(bitmaps.get(1));
				}else if(position == 1){
					imageView.setImageBitmap(bitmaps.get(2));
				}
				break;
			}
		}
		
		return convertView;
	}

	public void setWideIndex(int wideIndex) {
		this.wideIndex = wideIndex;
		this.notifyDataSetChanged();
	}

	public void setBitmaps(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
		this.notifyDataSetChanged();
	}

}
