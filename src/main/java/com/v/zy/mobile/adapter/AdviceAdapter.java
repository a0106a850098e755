/*
 * Binds advice entries from the list inherited from BaseListAdapter to rows of the
 * advice_info_fragment_item layout. Each row is inflated once and its child views are cached in a
 * ViewHolder stored as the row's tag. Every later bind reuses those views and overwrites what the
 * previous item left in them.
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
import com.v.zy.model.VZyAdvice;

public class AdviceAdapter extends BaseListAdapter<VZyAdvice>{

	public AdviceAdapter(Context context) {
		super(context);
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated, not on
	 * every bind.
	 */
	static class ViewHolder{
		private LinearLayout bottomLayout;
		private TextView userNameView, replyView, replyTimeView, adviceView, timeView,countView, floorView;
		private ImageView headImage;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.advice_info_fragment_item, null);
			holder.userNameView = (TextView) convertView.findViewById(R.id.txt_user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
			holder.adviceView = (TextView) convertView.findViewById(R.id.txt_advice);
			holder.replyView = (TextView) convertView.findViewById(R.id.txt_reply);
			holder.replyTimeView = (TextView) convertView.findViewById(R.id.txt_reply_time);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom_ll);
			holder.floorView = (TextView) convertView.findViewById(R.id.floor_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position indexes straight into items, so it must be below the item count the list
		// reports.
		VZyAdvice advice = items.get(position);
		
		// These three visibilities are set on every bind, so a recycled row always shows the floor
		// label and hides the bottom area and counter, whatever item it held before.
		holder.bottomLayout.setVisibility(View.GONE);
		holder.countView.setVisibility(View.GONE);
		holder.floorView.setVisibility(View.VISIBLE);
		
		// Rows without a user name get a fixed fallback label instead of an empty field.
		if(advice.hasUserName()){
			holder.userNameView.setText(advice.getUserName());
		}else{
			holder.userNameView.setText("未注册用户");
		}
		holder.timeView.setText(advice.getTime());
		
		holder.adviceView.setText(advice.getAdvice());
		// Floor numbers are one-based: the item at position 0 shows 1楼, and position 4 shows 5楼.
		holder.floorView.setText((position + 1) + "楼");
		
		// Without a head portrait an empty url shows the default avatar, so a recycled row
		// does not keep the previous row's avatar.
		if(advice.hasHeadPortrait()){
			MyBitmapUtils.displayImage(context, holder.headImage, AppSession.imageBaseUrl + advice.getHeadPortrait(),
					R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
		}else{
			MyBitmapUtils.displayImage(context, holder.headImage, "", R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
		}

		return convertView;
	}

}
