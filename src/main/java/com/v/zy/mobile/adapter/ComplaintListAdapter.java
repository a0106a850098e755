package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyBookComplaints;

import java.util.List;

/**
 * A book's complaints in the row the detail screen uses as its header: who, when, what and how
 * many replies; a tap opens the detail screen, where it is praised, reported and replied to.
 */
public class ComplaintListAdapter extends BaseListAdapter<VZyBookComplaints> {
	public ComplaintListAdapter(Context context) {
		super(context);
	}

	public void setComplaints(List<VZyBookComplaints> complaints) {
		setData(complaints);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are set up here. The reply tips hidden on them stay hidden when the row is
		// recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.complain_item, parent, false);
			// As in the detail's header.
			convertView.findViewById(R.id.reply_tips).setVisibility(View.GONE);
		}
		// Every field is set on every call, with empty for missing values, so a recycled row shows
		// nothing of the previous complaint. Zero replies show no count; 3 replies show "(3)".
		VZyBookComplaints complaint = items.get(position);
		((TextView) convertView.findViewById(R.id.txt_name)).setText(complaint.hasUserName() ? complaint.getUserName() : "");
		((TextView) convertView.findViewById(R.id.txt_time)).setText(complaint.hasTime() ? complaint.getTime() : "");
		((TextView) convertView.findViewById(R.id.txt_advice)).setText(complaint.hasMessage() ? complaint.getMessage() : "");
		((TextView) convertView.findViewById(R.id.comment_count)).setText(
				complaint.hasReplyCount() && complaint.getReplyCount() > 0 ? "(" + complaint.getReplyCount() + ")" : "");
		ImageView headImage = (ImageView) convertView.findViewById(R.id.img_head);
		// Without a portrait the URL is empty. The default head is passed both as the placeholder
		// and as the failure image.
		MyBitmapUtils.display(context, headImage, complaint.hasHeadPortrait() ? AppSession.imageBaseUrl + complaint.getHeadPortrait() : "",
				R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
		return convertView;
	}
}
