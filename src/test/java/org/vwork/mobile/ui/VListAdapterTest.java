package org.vwork.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vwork.mobile.ui.listener.AdapterDataSource;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * The framework adapter shows, rebinds and clicks rows made by its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class VListAdapterTest implements AdapterDataSource {
	private final String[] names = { "a", "b", "c" };
	private int clicked = -1;

	@VLayoutTag(android.R.layout.simple_list_item_1)
	class Row extends AdapterItem implements ItemClickListener {
		@VViewTag(android.R.id.text1)
		private TextView text;

		@Override
		protected void bindData(int position) {
			text.setText(names[position]);
		}

		@Override
		public void onItemClick(int position, View view) {
			clicked = position;
		}
	}

	@Override
	public AdapterItem createItem(View adapterView, int position, int viewType) {
		return new Row();
	}

	@Override
	public int getItemCount(View adapterView) {
		return names.length;
	}

	@Test
	public void showsReusesAndClicksRows() {
		ListView list = new ListView(Robolectric.setupActivity(Activity.class));
		VAdapterBinder.bind(this, list);
		// The list makes rows only after measure and layout. 800 px is tall enough for all three
		// rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("b", ((TextView) row).getText().toString());

		// Passing the row as convertView must give the same view back, now bound to position 2.
		assertSame(row, list.getAdapter().getView(2, row, list));
		assertEquals("c", ((TextView) row).getText().toString());
		// The row now shows position 2, so the click must report 2 and not the 1 it was made for.
		row.performClick();
		assertEquals(2, clicked);
	}
}
