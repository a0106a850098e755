/*
 * First step of choosing a textbook to add: the user picks a publication year from a fixed grid
 * and records a publisher choice through onPublisherSelected. Meanwhile, the books of the given
 * sort are requested through the request manager. The book button filters suitBooks down to the
 * chosen year and publisher. It then passes that list, with the sort id, year and publisher id, to
 * VZyAddBookScreenNew2Activity. While suitBooks is still null, the button repeats the request
 * instead of moving on.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZySelectItemDialog;
import com.v.zy.mobile.listener.ListDataSource;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZySuitBookSub;
import com.v.zy.model.VZySuitBookSubList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value=R.layout.add_book_screen_new, initParent=true)
@VNotificationTag("9045")
public class VZyAddBookScreenNewActivity extends VZyTitle2Activity implements
		ListDataSource, org.vwork.mobile.ui.html.OnViewClickListener, org.vwork.mobile.ui.html.NotificationListener {

	@VViewTag(R.id.gv_version)
	private GridView versionGrid;
	@VViewTag(R.id.btn_book)
	private LinearLayout bookButton;
	@VViewTag(R.id.btn_version)
	private Button versionButton;

	public static final VParamKey<Integer> sortParam = new VParamKey<Integer>(
			null);

	/**
	 * Year labels shown in the grid; selectedVersionIndex indexes this list.
	 */
	ArrayList<String> versions;
	ArrayAdapter versionAdapter;
	VZySuitBookSubList suitBooks;
	private int sortId;
	/**
	 * Stays -1 until a year is picked. onClick and filterSuitBooks then use it as an index into
	 * versions.
	 */
	int selectedVersionIndex = -1;
	/**
	 * Position from the publisher choice. AppSession.getBookVersions() is read at this position +
	 * 1.
	 */
	private int selectedPublisherIndex = -1;

	@Override
	protected void readParams() {
		super.readParams();
		// Unboxing into an int requires sortParam to be set.
		sortId = getParam(sortParam);
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		setTitleText("教材信息");
		// The request goes out before the grid is filled, using the sortId already read in
		// readParams.
		loadBooks();
		versions = new ArrayList<String>();
		versions.add("2012");
		versions.add("2013");
		versions.add("2014");
		versions.add("2015");
		versions.add("2016");
		versionAdapter = new PublisherAdapter(this, this,
				R.layout.gv_item_1, versions);
		versionGrid.setAdapter(versionAdapter);
		versionGrid.setOnItemClickListener(new PublisherClickListener(this));
		versionButton.setText("请选择");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v); 
		if (v == bookButton) {
			if (selectedVersionIndex == -1)
				showToast("请选择出版年份!");
			else if (selectedPublisherIndex == -1)
				showToast("请选择出版社!");
			else {
				// If suitBooks is null, the click only repeats the request and does not navigate;
				// the user must click again to continue.
				if (suitBooks != null) {
					VZySuitBookSubList subBooks = filterSuitBooks();
					Intent intent=createIntent(VZyAddBookScreenNew2Activity.class,
							createParams(VZyAddBookScreenNew2Activity.suitListParam,subBooks).set(VZyAddBookScreenNew2Activity.sortParam,sortId).set(VZyAddBookScreenNew2Activity.versionParam,versions.get(selectedVersionIndex)).set(VZyAddBookScreenNew2Activity.bookVersionParam,AppSession.getBookVersions().get(selectedPublisherIndex + 1).getId()));
					startActivity(intent);
					
				} else
					loadBooks();
			}
		} else if (v == versionButton) {
			openDialog(new VZySelectItemDialog(this, 13));
		}
	}

	private void loadBooks() {
		VZyBook book=new VZyBook();
		book.setSortId(sortId);
		LogUtils.e(sortId+"------------------------------------");
		AppSession.getRequestManager().updateBook("h", book, new BookLoadCallback(this, this));
	}

	@Override
	public void onPublisherSelected(int position, int element) {
		LogUtils.e(position+"---------------"+element);
		// Only position is kept; element is logged and otherwise ignored.
		selectedPublisherIndex = position;
		versionButton.setText(AppSession.getBookVersions().get(selectedPublisherIndex+1)
				.getName());
	}

	private VZySuitBookSubList filterSuitBooks() {
		VZySuitBookSubList subBooks = new VZySuitBookSubList();
		LogUtils.e(AppSession.getBookVersions().get(selectedPublisherIndex + 1).getId() + "******************************************************************---------------"+AppSession.getBookVersions().get(selectedPublisherIndex + 1).getName());
		LogUtils.e(versions.get(selectedVersionIndex) + "******************************************************************---------------");
		for (VZySuitBookSub book : suitBooks) {
			// Both conditions must hold: the year string must equal the book's version, and the
			// publisher id must equal bookVersionId turned into text. For example, year "2015" and
			// publisher id "7" keep a book with version "2015" and bookVersionId 7, but drop one
			// with bookVersionId 17.
			if (versions.get(selectedVersionIndex).equals(book.getVersion()))
				if (AppSession.getBookVersions().get(
						selectedPublisherIndex + 1).getId().equals(book.getBookVersionId()+""))
					subBooks.add(book);
		}
		LogUtils.e(subBooks+"");
		// The filtered list may be empty; it is still passed on to the next screen.
		return subBooks;
	}

	@Override
	public void onNotification(String noteName, Object notiObj) {
		if (noteName.equals("9045")) {
			finish();
		}
	}
}
