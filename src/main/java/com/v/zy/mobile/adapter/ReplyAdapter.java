/*
 * Binds comment replies to rows of the composition_comment_layout_item layout, showing each
 * reply's nickname, text and avatar. The row count comes from the count field set through
 * setCount, not from the size of items.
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
import com.v.zy.model.VZyArticleSkillCommentReply;

public class ReplyAdapter extends BaseListAdapter<VZyArticleSkillCommentReply>{
	
	private int count = 0;

	public ReplyAdapter(Context context) {
		super(context);
	}
	
	static class ViewHolder{
		private TextView countView;
		private TextView userNameView, contentView;
		private ImageView avatarView;
	}

	public void setCount(int count){
		this.count = count;
	}
	
	/**
	 * getView reads items.get(position) for every position below this value, so count must not
	 * exceed the number of items. setCount does not refresh the list.
	 */
	public int getCount(){
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.composition_comment_layout_item, null);
			holder.userNameView = (TextView) convertView.findViewById(R.id.txt_user_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.txt_advice);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.img_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VZyArticleSkillCommentReply replyResult = items.get(position);
		holder.countView.setVisibility(View.GONE);

        if(replyResult.hasNickname()){
            holder.userNameView.setText(replyResult.getNickname());
        }else{
            holder.userNameView.setText("未注册用户");
        }

        // Only a reply with a parent id above 0 and a reply user name gets the 回复 prefix, giving
        // 回复name ：text; otherwise just the content is shown.
        if(replyResult.getReplyParentId() > 0 && replyResult.hasReplyUserName()){
            holder.contentView.setText("回复" + replyResult.getReplyUserName() + " ：" + replyResult.getContent());
        }else{
            holder.contentView.setText(replyResult.getContent());
        }

		// An empty url is passed when there is no portrait, so the default avatar replaces
		// whatever a recycled row showed.
		String headImageUrl = "";
		if(replyResult.hasHeadPortrait()){
			headImageUrl = AppSession.imageBaseUrl + replyResult.getHeadPortrait();
		}
		MyBitmapUtils.displayImage(context, holder.avatarView, headImageUrl, R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
		return convertView;
	}
}
