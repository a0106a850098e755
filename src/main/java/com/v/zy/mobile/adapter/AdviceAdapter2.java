/*
 * Binds VZyAdvice records into list rows, inflating the row layout once per recycled view and
 * caching its child views in an AdviceViewHolder kept as the view's tag. The value given to
 * setAdviceType picks the rendering in getView. 101414 shows name, time, advice, reply and praise
 * count. 101533 and 101528 show the same without the reply line. 101535 hides the portrait and
 * advice text and puts either the reply or the advice into the name slot, with a matching icon.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyAdvice;

public class AdviceAdapter2 extends BaseListAdapter<VZyAdvice> {
	
	/**
	 * Selects the rendering branch in getView; it starts at 0, which matches no case, so rows get
	 * no content until setAdviceType is called with a handled value.
	 */
	private int adviceType;
	
	/**
	 * Child views of one row, looked up once at inflate time so later binds skip findViewById.
	 */
	static class AdviceViewHolder {
		private TextView nameView;// 名称
		private TextView timeView;// 时间
		private TextView adviceView;// 评论
		private TextView replyView;// 回复
		private TextView replyTimeView;// 评论回复时间
		private TextView countView;// 点赞数量
		private ImageView headView;// 头像
		private ImageView actionIcon;
	}
	
	public void setAdviceType(int adviceType) {
		this.adviceType = adviceType;
	}
	
	public AdviceAdapter2(Context context) {
		super(context);
	}

	/**
	 * A recycled convertView keeps whatever the previous row set, so a branch must set or clear
	 * every view it relies on.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviceViewHolder holder;
		if (convertView == null) {
			holder = new AdviceViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.advice_fragment_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txt_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.txt_time);
			holder.adviceView = (TextView) convertView
					.findViewById(R.id.txt_advice);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.txt_reply);
			holder.replyTimeView = (TextView) convertView
					.findViewById(R.id.txt_reply_time);
			holder.countView = (TextView) convertView
					.findViewById(R.id.count_tv);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.img_head);
			holder.actionIcon = (ImageView) convertView
					.findViewById(R.id.action_icon);
			// Single-line ellipsizing survives recycling, so it is set only once at inflate; a
			// long advice or reply is cut with a trailing ellipsis instead of growing the row.
			holder.replyView.setSingleLine(true);
			holder.replyView.setEllipsize(TextUtils.TruncateAt.END);
			holder.adviceView.setSingleLine(true);
			holder.adviceView.setEllipsize(TextUtils.TruncateAt.END);
			convertView.setTag(holder);
		} else {
			holder = (AdviceViewHolder) convertView.getTag();
		}
		
		VZyAdvice item = items.get(position);
		switch (adviceType) {
		case 101414:
			// Rows without a user name show a fixed placeholder meaning unregistered user.
			if (item.hasUserName()) {
				holder.nameView.setText(item.getUserName());
			} else {
				holder.nameView.setText("未注册用户");
			}
			holder.timeView.setText(item.getTime());
			holder.adviceView.setText(item.getAdvice());
			if (item.hasReply()) {
				holder.replyView.setVisibility(View.VISIBLE);
				// The reply gets a fixed label prefix; GONE rather than INVISIBLE lets the row
				// shrink when there is no reply.
				holder.replyView.setText("作业小互回复：" + item.getReply());
			} else {
				holder.replyView.setVisibility(View.GONE);
			}
			// With no reply time the view is cleared, so a recycled row shows no stale time.
			if (item.hasReplyTime()) {
				holder.replyTimeView.setText(item.getReplyTime());
			} else {
				holder.replyTimeView.setText("");
			}
			String countNumber = "";
			// A missing praise count is shown as "0"; a count of 12 becomes the text "12".
			if (item.hasCountNumber()) {
				countNumber = item.getCountNumber() + "";
			} else {
				countNumber = 0 + "";
			}
			holder.countView.setText(countNumber);
			// Without a portrait an empty url shows the default avatar, so a recycled row does not
			// keep an earlier user's picture.
			if (item.hasHeadPortrait()) {
				MyBitmapUtils.displayImage(context, holder.headView, AppSession.imageBaseUrl + item.getHeadPortrait(), R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
			} else {
				MyBitmapUtils.displayImage(context, holder.headView, "", R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
			}
			break;
		// Both codes share the 101414 rendering with the reply line always hidden.
		case 101533:
		case 101528:
			if (item.hasUserName()) {
				holder.nameView.setText(item.getUserName());
			} else {
				holder.nameView.setText("未注册用户");
			}
			holder.timeView.setText(item.getTime());
			holder.adviceView.setText(item.getAdvice());
			holder.replyView.setVisibility(View.GONE);
			if (item.hasReplyTime()) {
				holder.replyTimeView.setText(item.getReplyTime());
			} else {
				holder.replyTimeView.setText("");
			}
			String countNumber101533 = "";
			if (item.hasCountNumber()) {
				countNumber101533 = item.getCountNumber() + "";
			} else {
				countNumber101533 = 0 + "";
			}
			holder.countView.setText(countNumber101533);
			if (item.hasHeadPortrait()) {
				MyBitmapUtils.displayImage(context, holder.headView, AppSession.imageBaseUrl + item.getHeadPortrait(), R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
			} else {
				MyBitmapUtils.displayImage(context, holder.headView, "", R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
			}

			break;

		case 101535:
			// The name slot carries the main text here, so the portrait and advice views are
			// hidden.
			holder.headView.setVisibility(View.GONE);
			// With no count the row is drawn as a reply, with the reply icon, the reply text and
			// no count; with a count it is drawn as published advice, with the publish icon, the
			// advice text and the count.
			if (!item.hasCountNumber()) {  // 没有评论数量时
				holder.actionIcon.setImageResource(R.drawable.reply_icon);
				if (item.hasReply()) {
					holder.nameView.setText(item.getReply());
				}
				holder.countView.setVisibility(View.GONE);
			} else {  // 有评论数量时
				holder.actionIcon.setImageResource(R.drawable.publish_icon);
				if (item.hasAdvice()) {
					holder.nameView.setText(item.getAdvice());
				}
				holder.countView.setVisibility(View.VISIBLE);
				String countNumber101535 = "";
				if (item.hasCountNumber()) {
					countNumber101535 = item.getCountNumber() + "";
				} else {
					countNumber101535 = 0 + "";
				}
				holder.countView.setText(countNumber101535);
			}
			holder.actionIcon.setVisibility(View.VISIBLE);
			holder.adviceView.setVisibility(View.GONE);
			holder.timeView.setText(item.getTime());
			holder.replyView.setVisibility(View.GONE);
			if (item.hasReplyTime()) {
				holder.replyTimeView.setText(item.getReplyTime());
			}
			
			break;

		default:
			break;
		}

		return convertView;
	}
}
