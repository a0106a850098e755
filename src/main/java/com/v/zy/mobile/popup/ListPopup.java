/*
 * Full-screen popup that lists strings over a translucent dark background. The adapter receives
 * the items and the selected index. A row tap goes through ListItemClickListener to the
 * ListItemCallback and then closes the popup, and the close area dismisses it through
 * ListDismissListener.
 */
package com.v.zy.mobile.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.v.zy.R;
import com.v.zy.mobile.adapter.PopupItemAdapter;

import java.util.List;

public class ListPopup extends PopupWindow {
	private LayoutInflater inflater;
	/**
	 * Package-visible so that ListItemClickListener can map a tapped row to its string. The
	 * caller's list is kept by reference.
	 */
	List<String> items;
	private int selectedIndex;
	public ListPopup(Context context, ListItemCallback itemCb,
			List<String> items, int selectedIndex) {
		this.items = items;
		this.selectedIndex = selectedIndex;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.search_shop_pop_layout, null);
		ListView listView = (ListView) view.findViewById(R.id.list_view);
		LinearLayout close_ll = (LinearLayout) view.findViewById(R.id.close_ll);
		close_ll.setOnClickListener(new ListDismissListener(this));
		final PopupItemAdapter adapter = new PopupItemAdapter(context,
				this.items, selectedIndex);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this,
				itemCb));
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Being focusable lets the popup hold input focus and take touches while it is shown.
		setFocusable(true);
		setAnimationStyle(R.style.popupAnimation);
		ColorDrawable dw = new ColorDrawable(0x44000000);
		setBackgroundDrawable(dw);
	}

	public interface ListItemCallback {
		public void onSelect(int index, String name);
	}
}
