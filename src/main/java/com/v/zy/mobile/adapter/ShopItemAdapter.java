/*
 * Binds shop items into rows showing a title, a postage flag, the original and promotion prices,
 * the sales volume and a picture. Prices and volume are formatted through string resources, and
 * missing fields fall back to empty text or zero.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.util.AppUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.BCItemAtb;

/**
 * 商品列表Adapter
 * 
 */
public class ShopItemAdapter extends BaseListAdapter<BCItemAtb> {
	static class ShopItemHolder {
		ImageView icon;
		TextView nameView;
		TextView originalPriceView;
		TextView currentPriceView;
		TextView purchaseCountView;
		TextView flagView;
		TextView totalCountView;
	}

	public ShopItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopItemHolder holder;
		if (convertView == null) {
			holder = new ShopItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_item_layout, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.top_icon);
			holder.totalCountView = (TextView) convertView.findViewById(R.id.total_count);
			holder.nameView = (TextView) convertView.findViewById(R.id.commodity_name);
			holder.originalPriceView = (TextView) convertView.findViewById(R.id.commodity_original_price);
			holder.currentPriceView = (TextView) convertView.findViewById(R.id.commodity_current_price);
			holder.purchaseCountView = (TextView) convertView.findViewById(R.id.purchase_count);
			holder.flagView = (TextView) convertView.findViewById(R.id.commodity_flag);
			convertView.setTag(holder);
		} else {
			holder = (ShopItemHolder) convertView.getTag();
		}

		// With an empty item list nothing is bound, and the view is returned as it came.
		if (items.size() > 0) {
			BCItemAtb item = items.get(position);
			// The total-count view is hidden on every row.
			holder.totalCountView.setVisibility(View.GONE);
			if (item != null) {
				String title = item.hasTitle() ? item.getTitle() : "";
				// Titles are parsed as HTML, so any markup in them is rendered instead of shown as
				// tags.
				holder.nameView.setText(Html.fromHtml(title));
				// The flag needs both the field and non-empty text. Otherwise it is hidden, which
				// also clears a flag left on a recycled row.
				if (item.hasPostFlag() && !TextUtils.isEmpty(item.getPostFlag())) {
					holder.flagView.setText(item.getPostFlag());
					holder.flagView.setVisibility(View.VISIBLE);
				} else {
					holder.flagView.setVisibility(View.GONE);
				}
				// Both prices use the same R.string.price pattern, and a missing price fills it
				// with "0".
				String original = String.format(context.getResources().getString(R.string.price),
						item.hasPrice() ? item.getPrice() + "" : 0 + "");
				holder.originalPriceView.setText(original);
				String current = String.format(context.getResources().getString(R.string.price),
						item.hasPromotionPrice() ? item.getPromotionPrice() + "" : 0 + "");
				holder.currentPriceView.setText(current);
				// With a volume, the count goes through AppUtil.formatCount into
				// R.string.purchase_count. Without one, the view shows a bare "0" with no pattern
				// around it.
				String purchaseCount = item.hasVolume() ? String
						.format(context.getResources().getString(R.string.purchase_count), AppUtil.formatCount(item.getVolume()))
						: 0 + "";

				holder.purchaseCountView.setText(purchaseCount);
				// Picture URLs are used as given, without AppSession.imageBaseUrl. A missing
				// picture passes an empty string along with the listimg_moren placeholder.
				MyBitmapUtils.displayImage(context, holder.icon, (item.hasPicUrl() ? item.getPicUrl() : ""), R.drawable.listimg_moren,
						R.drawable.listimg_moren);

			}
		}
		return convertView;
	}

}
