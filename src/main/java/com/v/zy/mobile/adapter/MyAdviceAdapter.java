/*
 * Binds the user's own advice entries to rows of the advice_fragment_item layout, with child views
 * cached in a ViewHolder on the row's tag. What a row shows depends on tabType, which setTabType
 * sets before the list is drawn. Only the value 101535 fills the row; any other value returns the
 * inflated or recycled row unchanged.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.VZyAdvice;

public class MyAdviceAdapter extends BaseListAdapter<VZyAdvice>{

	public MyAdviceAdapter(Context context) {
		super(context);
	}

	static class ViewHolder{
		private TextView nameView, replyView, replyTimeView, adviceView, timeView,countView;
		private ImageView headImage;
		private ImageView actionIcon;
	}
	
	/**
	 * Defaults to 0, which matches no case in getView, so rows stay unfilled until setTabType is
	 * called.
	 */
	private int tabType;
	
	public void setTabType(int type){
		this.tabType = type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.advice_fragment_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
			holder.adviceView = (TextView) convertView.findViewById(R.id.txt_advice);
			holder.replyView = (TextView) convertView.findViewById(R.id.txt_reply);
			holder.replyTimeView = (TextView) convertView.findViewById(R.id.txt_reply_time);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
			holder.actionIcon = (ImageView) convertView.findViewById(R.id.action_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VZyAdvice advice = items.get(position);
		
		switch (tabType) {
		case 101535:
			holder.headImage.setVisibility(View.GONE);
			// Source type 1 gets the reply icon and no counter; every other source type gets the
			// publish icon and a visible counter.
			if(advice.getSourceType() == 1){
				holder.actionIcon.setImageResource(R.drawable.reply_icon);
				// When there is no advice text the name view is cleared, so a recycled row
				// does not keep the old text.
				if(advice.hasAdvice()){
					holder.nameView.setText(advice.getAdvice());
				}else{
					holder.nameView.setText("");
				}
				holder.countView.setVisibility(View.GONE);
			}else{
				holder.actionIcon.setImageResource(R.drawable.publish_icon);
				if(advice.hasAdvice()){
					holder.nameView.setText(advice.getAdvice());
				}else{
					holder.nameView.setText("");
				}
				holder.countView.setVisibility(View.VISIBLE);
				// A missing count is shown as 0 rather than hiding the counter.
				holder.countView.setText(advice.hasCountNumber() ? advice.getCountNumber() + "" : 0 + "");
			}
			holder.actionIcon.setVisibility(View.VISIBLE);
			holder.adviceView.setVisibility(View.GONE);
			holder.replyView.setVisibility(View.GONE);
			// timeView falls back to an empty string, while replyTimeView is written only when a
			// time exists.
			holder.timeView.setText(advice.hasTime() ? advice.getTime() : "");
			if(advice.hasTime()){
				holder.replyTimeView.setText(advice.getTime());
			}
			break;
		default:
			break;
		}
		
		return convertView;
	}

}
