/*
 * Shows string options as radio buttons in a popup grid, highlighting the preselected one. Each
 * bound button gets an OptionClickListener for its index, which reports the index and text to the
 * selection callback and dismisses the popup, so selectedIndex never changes after construction.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.v.zy.R;
import com.v.zy.mobile.popup.GridPopup;

import java.util.List;

public class OptionAdapter2 extends BaseAdapter {

	private Context context;

	List<String> options;
	GridPopup.ItemSelectCallback selectionListener;
	PopupWindow popupWindow;
	/**
	 * 0, or a number above the option count, matches no row, so nothing is highlighted.
	 */
	private int selectedIndex;  // 已经选中的项

	public OptionAdapter2(Context context, List<String> options,
			GridPopup.ItemSelectCallback callback, PopupWindow popupWindow, int selectedIndex) {
		this.context = context;
		this.options = options;
		selectionListener = callback;
		this.popupWindow = popupWindow;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_item_1,
					null);
		}
		RadioButton button = (RadioButton) convertView.findViewById(R.id.txt_gv_item);
		button.setText(options.get(i));
		button.setOnClickListener(new OptionClickListener(this, i));

		// -1 表示选中最后一项，其余按从1开始的序号
		int selectionId = selectedIndex == -1? options.size() - 1: selectedIndex - 1;
		if (i == selectionId) {
			button.setBackgroundResource(R.drawable.k_red_bg);
			button.setTextColor(context.getResources().getColor(R.color.text_red_color));
		} else {
			button.setBackgroundResource(R.drawable.k_back_bg);
			button.setTextColor(context.getResources().getColor(R.color.text_color_6));
		}
		return convertView;
	}
}
