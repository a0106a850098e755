/*
 * Loads the apply books held in AppSession into a list sorted so that later apply times come
 * first. It serves them to the framework's list through getItemCount, onCreateItemHolder and
 * BookTaskItemHolder.bindData. The delete button flips editMode, which shows or hides the confirm
 * button and clears selectedPositions when editing starts. The confirm button opens a dialog whose
 * yes-button is handled by DeleteBookConfirmListener. A "9023" notification rebuilds and re-sorts
 * books from the session, starts a BookListLoader and refreshes the count label.
 */
package com.app.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.LoadImageUtil;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.other.VZyTitle2Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.vwork.mobile.ui.ItemHolder;
import org.vwork.mobile.ui.listener.ItemViewListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(initParent = true, value = R.layout.uploading_book_task_list)
@VNotificationTag("9023")
public class VZyUploadingBookTaskActivity extends VZyTitle2Activity
		implements ListItemProvider, NotificationListener {

	@VViewTag(R.id.list_book)
	private ListView bookList;

	@VViewTag(R.id.list_book_1)
	ListView uploadingList;

	@VViewTag(R.id.btn_delete)
	private Button deleteButton;

	@VViewTag(R.id.btn_confirm_delete)
	private Button confirmDeleteButton;

	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;
	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookSizeLayout;

	private LoadImageUtil imageLoader;

	Handler handler = new Handler();
	/**
	 * Starts true so that the single toggleEditMode call in initViews leaves the screen out of
	 * edit mode, with the confirm button hidden.
	 */
	private boolean editMode = true;

	/**
	 * Holds positions into books; its size is the count shown in the delete dialog.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	ArrayList<VZyApplyBook> books = new ArrayList<VZyApplyBook>();
	/**
	 * Shared by ApplyTimeComparator; an apply time in any other format fails to parse, and that
	 * pair then compares as equal.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	protected void initData() {
		// Copies the session map's values into a new list, so the sort below reorders only this
		// list and not the map.
		books = new ArrayList<VZyApplyBook>(AppSession.getApplyBooks().values());
		Comparator comparator = new ApplyTimeComparator();
		Collections.sort(books, comparator);
		// Sorting is done before super.initData() so the adapter built there sees the final order.
		super.initData();
		imageLoader = new LoadImageUtil();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == deleteButton) {
			toggleEditMode();
		} else if (v == confirmDeleteButton) {
			confirmDelete();
		}
	}

	private void confirmDelete() {
		// Number of selected books
		int count = selectedPositions.size();
		if (count == 0) { // If user does not select any book, return
			return;
		}
		new AlertDialog.Builder(this).setTitle("确认").setMessage("你确定要删除这" + count + "本未完成的书吗？")
				.setPositiveButton("是", new DeleteBookConfirmListener(this))
				.setNegativeButton("否", null)
				.show();
	}

	/**
	 * Each call flips editMode, and entering edit mode also empties selectedPositions so no
	 * earlier choice carries over. The cast requires the adapter of uploadingList to be a
	 * BaseAdapter and throws otherwise.
	 */
	final void toggleEditMode() {
		if (editMode) {
			editMode = false;
			confirmDeleteButton.setVisibility(View.GONE);
		} else {
			editMode = true;
			confirmDeleteButton.setVisibility(View.VISIBLE);
			selectedPositions.clear();
		}
		((BaseAdapter) uploadingList.getAdapter()).notifyDataSetChanged();
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("审核中的教材");
		toggleEditMode();
		updateBookCount();
		// Only uploadingList is shown, which is why toggleEditMode refreshes that list's adapter
		// and not bookList's.
		bookList.setVisibility(View.GONE);
		uploadingList.setVisibility(View.VISIBLE);
	}

	/**
	 * Counts the session map directly; books is built from the same map's values, so the label
	 * matches the number of rows.
	 */
	public void updateBookCount() {

		if (AppSession.getApplyBooks().size() > 0) {
			bookSizeLayout.setVisibility(View.VISIBLE);
			bookSizeText.setText("共找到" + AppSession.getApplyBooks().size() + "本书");
		} else {
			bookSizeLayout.setVisibility(View.GONE);
		}
	}

	@VLayoutTag(R.layout.uploading_book_task_list_delete_item)
	public class BookTaskItemHolder extends ItemHolder
			implements ItemViewListener {
		@VViewTag(R.id.coverphoto_iv)
		private ImageView coverImage;
		@VViewTag(R.id.code_tv)
		private TextView codeText;
		@VViewTag(R.id.time)
		private TextView timeText;
		@VViewTag(R.id.cip_iv)
		private ImageView cipImage;
		@VViewTag(R.id.code_iv)
		private ImageView codeImage;
		@Override
		public void bindData(int position) {
			// position indexes books, which getItemCount also sizes, so rows and data stay aligned
			// while books is only replaced in initData and onNotification.
			VZyApplyBook currentBook = books.get(position);

			// 判断是否设置过封面照片
			if (currentBook.hasCoverPhoto()) {
				if (!TextUtils.isEmpty(currentBook.getCoverPhoto())) {
					coverImage.setVisibility(View.VISIBLE);
				} else {
					coverImage.setVisibility(View.GONE);
				}
			} else {
				coverImage.setVisibility(View.GONE);
			}

			// 判断是否设置过CIP图片
			if (currentBook.hasCip()) {
				if (!TextUtils.isEmpty(currentBook.getCip())) {
					cipImage.setVisibility(View.VISIBLE);
				} else {
					cipImage.setVisibility(View.GONE);
				}
			} else {
				cipImage.setVisibility(View.GONE);
			}

			// 判断有无条形码
			codeText.setText("");
			if (currentBook.hasBarCode()) {
				if (!TextUtils.isEmpty(currentBook.getBarCode())) {
					codeImage.setVisibility(View.VISIBLE);
					// codeText is cleared first and only filled when a barcode exists.
					codeText.setText(currentBook.getBarCode());
				} else {
					codeImage.setVisibility(View.GONE);
				}
			} else {
				codeImage.setVisibility(View.GONE);
			}
			timeText.setText(currentBook.getApplyTime());
		}

		@Override
		public void onItemClick(int position, View subView) {

		}
	}

	/**
	 * Raw Comparator that casts both arguments to VZyApplyBook and orders them by parsed apply
	 * time, with later times first.
	 */
	public class ApplyTimeComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			int result = 0;
			try {
				VZyApplyBook lhsDate = (VZyApplyBook) lhs;
				VZyApplyBook rhsDate = (VZyApplyBook) rhs;
				Date lDate = dateFormat.parse(lhsDate.getApplyTime());
				Date rDate = dateFormat.parse(rhsDate.getApplyTime());
				// Comparing right against left reverses the natural order, so a book applied later
				// gets a negative result and sorts ahead.
				result = rDate.compareTo(lDate);
			} catch (Exception e) {
			}
			// Any cast or parse failure leaves result at 0, so such a book counts as equal to
			// whatever it is compared with.
			return result;
		}
	}

	@Override
	public ItemHolder onCreateItemHolder(View convertView,
										 int viewType, int position) {
		return new BookTaskItemHolder();
	}

	@Override
	public int getItemCount(View v) {
		return books.size();
	}

	@Override
	public void onNotification(String notifyname, Object data) {
		// Matches the tag declared in @VNotificationTag; any other name is ignored.
		if (notifyname.equals("9023")) {
			// Same rebuild and sort as initData, so the list matches the session after the
			// notification.
			books = new ArrayList<VZyApplyBook>(AppSession.getApplyBooks().values());
			Comparator comparator = new ApplyTimeComparator();
			Collections.sort(books, comparator);
			new BookListLoader(VZyUploadingBookTaskActivity.this).start();
			updateBookCount();
		}
	}

	@Override
	public void finish() {
		// imageLoader is created in initData; finish relies on initData having run first.
		imageLoader.release();
		super.finish();
	}
}
