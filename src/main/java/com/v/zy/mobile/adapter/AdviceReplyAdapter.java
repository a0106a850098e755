/*
 * Binds each complaint reply in the inherited data list to one row of the advice item layout,
 * reusing recycled rows through a view holder kept in the row's tag. Each bind fills in the user
 * name (with a placeholder for unregistered users), the time, the message and a floor label taken
 * from the row position, and loads the avatar from the session's image base URL.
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
import com.v.zy.model.VZyBookComplaintsReply;

/**
 * 抱怨回复列表适配器
 */
public class AdviceReplyAdapter extends BaseListAdapter<VZyBookComplaintsReply> {

	
	public AdviceReplyAdapter(Context context) {
		super(context);
		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only a freshly inflated row looks up its child views; a recycled row takes the same
		// holder back from its tag and skips the lookups.
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.advice_info_fragment_item, null);

			holder.userNameText = (TextView) convertView.findViewById(R.id.txt_user_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
			holder.adviceText = (TextView) convertView.findViewById(R.id.txt_advice);
			holder.replyText = (TextView) convertView.findViewById(R.id.txt_reply);
			holder.replyTimeText = (TextView) convertView.findViewById(R.id.txt_reply_time);

			holder.countText = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom_ll);
			holder.floorText = (TextView) convertView.findViewById(R.id.floor_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		VZyBookComplaintsReply info = dataList.get(position);
		// These visibilities are set on every bind, not only at inflation, so every row, new or
		// recycled, hides the bottom bar and count and shows the floor label.
		holder.bottomLayout.setVisibility(View.GONE);
		holder.countText.setVisibility(View.GONE);
		holder.floorText.setVisibility(View.VISIBLE);
		
		if (info.hasUserName())
			holder.userNameText.setText(info.getUserName());
		else
			holder.userNameText.setText("未注册用户");

		holder.timeText.setText(info.getTime());
		holder.adviceText.setText(info.getMessage());
		
		// The floor label is 1-based: position 0 shows "1楼" and position 4 shows "5楼".
		holder.floorText.setText((position + 1) + "楼");
		
		String path = "";
		// With no avatar the empty path shows the default picture, so a reused row does not keep
		// the previous user's picture.
		if (info.hasHeadPortrait()) {
			 path = AppSession.imageBaseUrl+info.getHeadPortrait();
		}
		MyBitmapUtils.display(context, holder.headImage, path, R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);

		return convertView;
	}

	
	/**
	 * Caches the row's child views so getView can rebind a recycled row without searching it
	 * again.
	 */
	static class ViewHolder {
		private TextView userNameText;
		private TextView timeText;
		private TextView adviceText;
		private TextView replyText;
		private TextView replyTimeText;
		private TextView countText;
		private TextView floorText;
		private ImageView headImage;
		private LinearLayout bottomLayout;
	}
}
