/*
 * Binds series entries into list rows that show the name with an icon, the book and concern counts
 * and up to four cover images. The first row also shows a tips bar whose text depends on the type
 * set through setType, and setTips replaces the default tip text read from resources. Rows are
 * recycled through a view holder, so every cover is reset to its default before the new covers
 * load.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VStringUtil;
import com.v.zy.model.VZySort;

public class SeriesAdapter extends BaseListAdapter<VZySort> {
	/**
	 * Default tip text from R.string.choose_series_tips, shown for type 101549.
	 */
	private String tips = "";
	/**
	 * Compared only against 101549 and 101553 in getView; any other value leaves the tips text
	 * unchanged.
	 */
	private int type;

	public SeriesAdapter(Context context) {
		super(context);
		tips = context.getResources().getString(R.string.choose_series_tips);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	static class SeriesViewHolder {
		TextView name, bookNum, concernNum, bookSize;
		ImageView cover1, cover2, cover3, cover4;
		LinearLayout tipsLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SeriesViewHolder holder;
		if (convertView == null) {
			holder = new SeriesViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.series_item, null);
			holder.bookSize = (TextView) convertView
					.findViewById(R.id.book_size_tv);
			holder.name = (TextView) convertView
					.findViewById(R.id.txt_book_name);
			holder.bookNum = (TextView) convertView
					.findViewById(R.id.txt_book_num);
			holder.concernNum = (TextView) convertView
					.findViewById(R.id.txt_concern_num);
			holder.cover1 = (ImageView) convertView
					.findViewById(R.id.img_cover1);
			holder.cover2 = (ImageView) convertView
					.findViewById(R.id.img_cover2);
			holder.cover3 = (ImageView) convertView
					.findViewById(R.id.img_cover3);
			holder.cover4 = (ImageView) convertView
					.findViewById(R.id.img_cover4);
			holder.tipsLayout = (LinearLayout) convertView
					.findViewById(R.id.tips);

			convertView.setTag(holder);
		} else {
			holder = (SeriesViewHolder) convertView.getTag();
		}
		// Nothing is bound when the list is empty, so the view is returned as inflated.
		if (items.size() > 0) {
			if (position == 0) {
				if(type==101549){
					holder.bookSize.setText(tips);
				}else if(type==101553){
					holder.bookSize.setText(context.getResources().getString(
							R.string.search_series_tips));
				}
				// The tips bar shows only at position 0 and is hidden elsewhere, so a recycled
				// first row does not carry it to other positions.
				holder.tipsLayout.setVisibility(View.VISIBLE);
			} else {
				holder.tipsLayout.setVisibility(View.GONE);
			}

			// This local items is the single entry; this.items is the list.
			VZySort items = this.items.get(position);
			if (items != null) {

				holder.name.setText(VStringUtil.withIcon(
						items.getName(),
						R.drawable.icon_xilie_re));
				// Missing counts display as "0".
				holder.bookNum
						.setText(items.hasBookNum() ? ""
								+ items.getBookNum() : "0");
				holder.concernNum
						.setText(items.hasConcernNum() ? ""
								+ items.getConcernNum() : "0");

				// An empty url shows the default cover and drops an earlier series' pending load.
				MyBitmapUtils.display(context, holder.cover1, "", R.drawable.sl_book_re, R.drawable.sl_book_re);
				MyBitmapUtils.display(context, holder.cover2, "", R.drawable.sl_book_re, R.drawable.sl_book_re);
				MyBitmapUtils.display(context, holder.cover3, "", R.drawable.sl_book_re, R.drawable.sl_book_re);
				MyBitmapUtils.display(context, holder.cover4, "", R.drawable.sl_book_re, R.drawable.sl_book_re);

				if (items.hasCoverPhoto()) {
					// Cover photos are joined with "|"; up to four are shown
					String coverPhoto = items.getCoverPhoto().toString();
					// Example: "a.jpg|b.jpg" splits into two paths shown in cover1 and cover2,
					// while cover3 and cover4 keep the default; paths beyond the fourth are
					// ignored. The pipe is escaped because split takes a regex.
					String[] covers = coverPhoto.split("\\|");
					if (covers != null) {
						for (int i = 0; i < covers.length; i++) {
							if (i == 0) {
								// Each path is prefixed with imageBaseUrl.
								MyBitmapUtils
										.display(context,
												holder.cover1,
												AppSession.imageBaseUrl
														+ covers[0],
												R.drawable.sl_book_re,
												R.drawable.sl_book_re);
							} else if (i == 1) {
								MyBitmapUtils
										.display(context,
												holder.cover2,
												AppSession.imageBaseUrl
														+ covers[1],
												R.drawable.sl_book_re,
												R.drawable.sl_book_re);
							} else if (i == 2) {
								MyBitmapUtils
										.display(context,
												holder.cover3,
												AppSession.imageBaseUrl
														+ covers[2],
												R.drawable.sl_book_re,
												R.drawable.sl_book_re);
							} else if (i == 3) {
								MyBitmapUtils
										.display(context,
												holder.cover4,
												AppSession.imageBaseUrl
														+ covers[3],
												R.drawable.sl_book_re,
												R.drawable.sl_book_re);
							}
						}
					} else {
						MyBitmapUtils.display(context, holder.cover1,
								AppSession.imageBaseUrl + items.getCoverPhoto(),
								R.drawable.sl_book_re,
								R.drawable.sl_book_re);
					}

				}
			}
		}

		return convertView;
	}
}
