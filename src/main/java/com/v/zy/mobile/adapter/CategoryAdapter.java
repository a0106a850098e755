/*
 * Shows item categories as fixed-width cells, each with a name and an icon whose URL is
 * AppSession.imageBaseUrl plus the category's icon path. The cell width is a quarter of the screen
 * width; the constructor computes it once and getView applies it to each bound row's layout
 * params.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.ViewUtil;
import com.v.zy.model.BCItemCategory;

public class CategoryAdapter extends BaseListAdapter<BCItemCategory> {
	static class CategoryHolder {
		ImageView icon;
		TextView nameView;
		RelativeLayout menuBg;
		ImageView moreIcon;
		LinearLayout itemLayout;
	}

	// 屏幕宽
	private float screenWidth = 0;
	// 单项的宽度
	private float itemWidth = 0;

	public CategoryAdapter(Context context) {
		super(context);
		screenWidth = ViewUtil.getScreenWidth();
		// For example, a screen 1080 pixels wide gives cells 270 pixels wide. The int cast in
		// getView drops any fraction.
		itemWidth = screenWidth / 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryHolder holder;
		if (convertView == null) {
			holder = new CategoryHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_cata_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.matter_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.matter_name_tv);
			holder.menuBg = (RelativeLayout) convertView.findViewById(R.id.second_menu_bg);
			holder.moreIcon = (ImageView) convertView.findViewById(R.id.more);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.cata_item);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}
		// 设置单元格的宽度
		if (itemWidth != 0) {
			// When itemWidth is zero this step is skipped and the width from the layout file
			// stays. The cast requires the cata_item view to have RelativeLayout params.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
			lp.width = (int) itemWidth;
		}
		BCItemCategory category = items.get(position);
		if (category != null) {
			holder.nameView.setText(category.hasName() ? category.getName() : "");
			// A category without an icon passes an empty URL. The same icon_tag_moren drawable is
			// given for both placeholder arguments.
			MyBitmapUtils.displayImage(context, holder.icon, (category.hasIcon() ? AppSession.imageBaseUrl + category.getIcon() : ""),
					R.drawable.icon_tag_moren, R.drawable.icon_tag_moren);

		}
		return convertView;
	}

	@Override
	public int getCount() {
		// Counts every item, with no extra or hidden cells.
		return items.size();
	}

}
