package com.app.mobile.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;

import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.listener.CountProvider;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ItemCreator;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * 写作素材: the writing-material categories in a grid; a tap opens the materials of one.
 */
@VLayoutTag(value = R.layout.writting_matter_layout, initParent = true)
public class VZyWrittingMatterActivity extends VZyTitle2Activity implements ItemCreator, CountProvider {
	@VViewTag(R.id.grid_writting)
	GridView matterGrid;

	ArrayList<WrittingMatterInfo> matters = new ArrayList<WrittingMatterInfo>();

	@Override
	protected void initData() {
		super.initData();
		// Category ids follow the string array order from 1: the first name gets 1, the third gets
		// 3, so reordering the array changes the ids.
		String[] names = getResources().getStringArray(R.array.writting_matter);
		for (int i = 0; i < names.length; i++) {
			WrittingMatterInfo info = new WrittingMatterInfo();
			info.setTitle(names[i]);
			info.categoryId = i + 1;
			matters.add(info);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitleText(getResources().getString(R.string.write_sucai));
	}

	@Override
	public int getCount(View view) {
		return matters.size();
	}

	@Override
	public ListItem createItemHolder(View view, int position, int viewType) {
		return new MatterItem();
	}

	/**
	 * One category of the grid.
	 */
	@VLayoutTag(R.layout.writtig_matter_item)
	class MatterItem extends ListItem implements ItemClickListener {
		@VViewTag(R.id.bg2)
		private TextView nameText;

		@Override
		public void bindItem(int index) {
			nameText.setText(matters.get(index).getName());
		}

		@Override
		public void onItemClick(int index, View view) {
			// Every category opens its list with type 101587 and the chosen WrittingMatterInfo.
			startActivity(createIntent(VZyWrittingListActivity.class, createParams(VZyWrittingListActivity.KEY_MATTER, matters.get(index))
					.set(VZyWrittingListActivity.KEY_TYPE, Integer.valueOf(101587))));
		}
	}

	/**
	 * A category handed to the list screen: its name, id and the school stage it is for (null:
	 * every stage).
	 */
	public static class WrittingMatterInfo {
		private String name;
		private int categoryId;
		/**
		 * Never set in this class, so every category built here carries null, meaning every stage.
		 */
		private String departmentId;

		public void setTitle(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public int getCategoryId() {
			return categoryId;
		}

		public String getDepartmentId() {
			return departmentId;
		}
	}
}
