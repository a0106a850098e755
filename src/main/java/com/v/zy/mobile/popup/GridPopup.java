/*
 * Full-screen popup that shows option strings in a grid over a translucent dark background. The
 * grid's adapter receives the items, the selection callback, the popup itself and the selected
 * index. The close area dismisses the popup through GridDismissListener.
 */
package com.v.zy.mobile.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.v.zy.R;
import com.v.zy.mobile.VZyGridView;
import com.v.zy.mobile.adapter.OptionAdapter2;

import java.util.List;

public class GridPopup extends PopupWindow{
	private LayoutInflater inflater;
	private List<String> items;
	 private int selectedIndex;

	public GridPopup(final Context mContext, ItemSelectCallback itemCb, List<String> items, int selectedIndex) {
		this.items = items;
		this.selectedIndex=selectedIndex;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.gridview_layout,null);
        VZyGridView gridview=(VZyGridView) view.findViewById(R.id.gridview);
        LinearLayout close_ll=(LinearLayout) view.findViewById(R.id.close_ll);
        close_ll.setOnClickListener(new GridDismissListener(this));
        OptionAdapter2 adapter=new OptionAdapter2(mContext, this.items, itemCb, this,this.selectedIndex);
        gridview.setAdapter(adapter);
        setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Being focusable lets the popup take touches and key input while it is open.
		setFocusable(true);
		setAnimationStyle(R.style.popupAnimation);
		// An alpha of 0x44 over black gives a partly see-through dark backdrop behind the grid.
		ColorDrawable dw = new ColorDrawable(0x44000000); 
		setBackgroundDrawable(dw);
	}
	/**
	 * Receives an index into the items list together with that item's string.
	 */
	public interface ItemSelectCallback {
		public void onSelect(int index, String name);
	}
	
}
