/*
 * Lists the options of one questionnaire question and marks each option whose id is a key in the
 * shared selected map with a checked icon. When counts are shown, each option also gets a bar
 * whose length is its answer count relative to maxNum. Only the keys of selected are read, so the
 * stored answer values do not affect the display.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.util.DisplayUtil;
import com.v.zy.model.VZyQuestionNaireAnswer;
import com.v.zy.model.VZyQuestionNaireAnswerList;

import java.util.HashMap;

public class OptionAdapter extends BaseAdapter{

	private VZyQuestionNaireAnswerList answers;
	private Context context;
	/**
	 * Shared with the click listener, which adds and removes option ids. The adapter reads it only
	 * at bind time, so changes appear after notifyDataSetChanged.
	 */
	private HashMap<Long, VZyQuestionNaireAnswer> selected;
	/**
	 * Taken from the constructor's editable argument; when true, the count and bar area is shown.
	 */
	private boolean showCount;
	private long maxNum;//highest answer count, scales the bars
	
	public void setSelected(HashMap<Long, VZyQuestionNaireAnswer> selected){
		this.selected = selected;
	}
	
	public OptionAdapter(VZyQuestionNaireAnswerList answers,
			Context context, HashMap<Long, VZyQuestionNaireAnswer> selected, boolean editable, long maxNum) {
		this.answers = answers;
		this.context = context;
		this.selected = selected;
		showCount = editable;
		this.maxNum = maxNum;
	}

	@Override
	public int getCount() {
		return answers.getCount();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder{
		private ImageView checkIcon, barIcon;
		private TextView answerText, countText;
		private View barView;
		private LinearLayout barLayout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.questionnaire_item_item_layout, null);
			holder.answerText = (TextView) convertView.findViewById(R.id.text_1);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.image_1);
			holder.barLayout = (LinearLayout) convertView.findViewById(R.id.number_rl_1);
			holder.countText = (TextView) convertView.findViewById(R.id.number_tv_1);
			holder.barIcon = (ImageView) convertView.findViewById(R.id.num_iv_1);
			holder.barView = convertView.findViewById(R.id.num_v_1);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		VZyQuestionNaireAnswer ans = answers.get(position);
		holder.answerText.setText(ans.getQuestionAnswer());
		holder.countText.setText(ans.getQuestionNum() + "人");
		holder.barLayout.setVisibility(showCount?View.VISIBLE:View.GONE);
		if(selected.containsKey(ans.getId())){
			holder.checkIcon.setImageResource(R.drawable.icon_xuanze09);
		}else{
			holder.checkIcon.setImageResource(R.drawable.icon_weixuanze09);
		}
		
		drawBar(holder.barIcon, holder.barView, ans.getQuestionNum());
		return convertView;
	}
	
	/**
	 * Sizes the bar with layout weights inside a LinearLayout; both widths are 0, so only the
	 * weights decide. With maxNum 10 and number 4 the bar gets weight 4 and the spacer 6, filling
	 * 40 percent. A number at or above maxNum gets weight maxNum and a spacer of 0, which gives a
	 * full bar.
	 */
	private void drawBar(View icon, View weightView, long number){
		icon.setLayoutParams(new LinearLayout.LayoutParams(0, DisplayUtil.dipToPx(context, 6.0F), number >= maxNum ? maxNum : number));
		weightView.setLayoutParams(new LinearLayout.LayoutParams(0, 1, number >= maxNum ? 0 : maxNum - number));
	}

}
