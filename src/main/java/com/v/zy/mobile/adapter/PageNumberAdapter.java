/*
 * Shows page numbers as buttons, one per entry in items, labelled from 1, and highlights the page
 * at the selected position. setSelected moves the highlight and refreshes the list.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.v.zy.R;

import java.util.List;

public class PageNumberAdapter extends BaseAdapter{
	private List<String> items;
	private Context context;
	/**
	 * Zero-based position of the highlighted page, compared with getView's position.
	 */
	private int selected;
	
	public PageNumberAdapter(Context context, List<String> items, int selected) {
		this.context = context;
		this.items = items;
		this.selected = selected;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Button button = null;
		if(view == null){
			LayoutInflater inflater =  LayoutInflater.from(context);
			view = inflater.inflate(R.layout.answer_page, null);
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			button = (Button) view.findViewById(R.id.txt_page);
			// The row's tag holds the Button itself, so recycled rows skip the lookup.
			view.setTag(button);
		}else{
			button = (Button) view.getTag();
		}
		button.setText(String.valueOf(position + 1));
		// Both branches set the background and text colour, so a recycled button that was
		// highlighted is reset when it shows another page.
		if(selected == position){
			button.setBackgroundColor(Color.parseColor("#EE4848"));
			button.setTextColor(Color.parseColor("#ffffff"));
		}else{
			button.setBackgroundDrawable(null);
			button.setTextColor(Color.parseColor("#000000"));
		}
		
		
		return view;
	}

	public void setSelected(int selected) {
		this.selected = selected;
		super.notifyDataSetChanged();
	}
	
	
}
