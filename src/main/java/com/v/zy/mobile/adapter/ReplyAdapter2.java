/*
 * Adapts a comment's RelaxCommentReply list for the nested list inside RelaxCommentAdapter rows.
 * getCount reports replyCount rather than the list size, so only the first replyCount replies
 * appear; bindReplies sets it from the expansion state before setting the items.
 */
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
import com.v.zy.model.RelaxCommentReply;

public class ReplyAdapter2 extends BaseListAdapter<RelaxCommentReply> {
	
	/**
	 * Starts at 0, showing no rows until set, and must not exceed the item count because getView
	 * indexes items directly.
	 */
	private int replyCount = 0;

	public ReplyAdapter2(Context context) {
		super(context);
	}
	
	public void setReplyCount(int count) {
		replyCount = count;
	}
	
	@Override
	public int getCount() {
		return replyCount;
	}
	
	static class ReplyViewHolder {
		private TextView nameView;// 名称
		private TextView contentView;// 内容
		private TextView countView;// 点赞数量
		private ImageView headView;// 头像
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder holder;
		if (convertView == null) {
			holder = new ReplyViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.relaxed_info_item_item_layout, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txt_user_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.txt_advice);
			holder.countView = (TextView) convertView
					.findViewById(R.id.count_tv);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.img_head);
			convertView.setTag(holder);
		} else {
			holder = (ReplyViewHolder) convertView.getTag();
		}
		
		final RelaxCommentReply reply = items.get(position);

		// Reply rows never show a praise count.
		holder.countView.setVisibility(View.GONE);

		if (reply.hasNickname()) {
			holder.nameView.setText(reply.getNickname());
		} else {
			holder.nameView.setText("未注册用户");
		}
		
		// A reply to another reply (replyParentId above 0) with a known target name gets a "reply
		// to name:" prefix; others show the bare content.
		if (reply.getReplyParentId() > 0 && reply.hasReplyUserName()) {
			holder.contentView.setText("回复 " + reply.getReplyUserName() + " ：" + reply.getContent());
		} else {
			holder.contentView.setText(reply.getContent());
		}
		
		// An empty url lets the loader fall back to the default head drawable.
		String headUrl = "";
		if (reply.hasHeadPortrait()) {
			headUrl = AppSession.imageBaseUrl + reply.getHeadPortrait();
		}

		MyBitmapUtils.displayImage(context, holder.headView, headUrl, R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);

		return convertView;
	}
}
