/*
 * Lists the books in the session's failed-book map in a swipe list. Each row shows the book's
 * cover, subject, grade, volume name, fail state and a count, and a tap passes that book's chapter
 * parameters to ForbiddenUploadUtil.checkAndStart. Delete mode follows the swipe list's touch
 * listener: the delete button toggles it, updateDeleteMode syncs the button label and the confirm
 * button to it, and rows record checked positions in selectedPositions, which the confirm dialog
 * counts. When notification 9054 arrives, the list is rebuilt from the map and the adapter and
 * count banner are refreshed. Before launching, the session's catalog and catalog-book maps are
 * searched for the row's chapter.
 */
package com.app.mobile.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.LoadImageUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.vwork.mobile.ui.VItemAdapter;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnVItemAdapterListener;
import org.vwork.mobile.ui.listener.OnVViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(value = R.layout.uploading_book_task_list, initParent = true)
@VNotificationTag("9054")
public class VZyUploadNoCataLogTaskActivity extends VZyTitle2Activity implements
		OnVItemAdapterListener, NotificationListener {

	@VViewTag(R.id.list_book)
	SwipeListView swipeListView;
	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookSizeLayout;
	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;
	VZyBookList books;
	@VViewTag(R.id.btn_delete)
	Button deleteButton;
	@VViewTag(R.id.btn_confirm_delete)
	Button confirmDeleteButton;
	/**
	 * Adapter positions of the rows whose delete box is checked, stored as boxed Integers;
	 * updateDeleteMode empties it on every call.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	/**
	 * Mirrors the touch listener's flag as last read by updateDeleteMode.
	 */
	boolean deleteMode = true;
	private LoadImageUtil imageLoader;
	private Handler handler = new Handler();

	@Override
	protected void initData() {
		// Same copy from the map as in onNotification, except that here a null map leaves the list
		// empty.
		books = new VZyBookList();
		if (AppSession.getFailedBookMap() != null) {
			for (Map.Entry<Long, VZyBook> vo : AppSession.getFailedBookMap().entrySet()) {
				books.add(vo.getValue());
			}
		}
		super.initData();
		imageLoader = new LoadImageUtil();
	}

	@Override
	protected void loadData() {
		super.loadData();
		setTitleText("审核未通过的答案");
		// Delete mode is synced before the banner and the listeners are set up; the delete button
		// is then shown, and a runnable is queued on it to run later on the UI thread.
		updateDeleteMode();
		updateBookCount();
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.post(new DeleteButtonPostRunnable(this));
		swipeListView.setSwipeListViewListener(new BookSwipeListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The label doubles as state: while it reads "删除" the touch listener is passed true and
		// the label flips to "取消"; the next press reverses both.
		if (v == deleteButton) {
			swipeListView.getTouchListener().a(
					deleteButton.getText().equals("删除"));
			deleteButton.setText(deleteButton.getText().equals("删除") ? "取消"
					: "删除");
		} else if (v == confirmDeleteButton) {
			showDeleteConfirmDialog();
		}
	}

	private void showDeleteConfirmDialog() {
		// 确认
		int cnt = selectedPositions.size();
		// With nothing checked no dialog opens; with two checked rows the prompt names 2 books.
		if (cnt == 0)
			return;
		new AlertDialog.Builder(VZyUploadNoCataLogTaskActivity.this)
				.setTitle("确认")
				.setMessage("你确定要删除这" + cnt + "本未完成的答案吗？")
				.setPositiveButton("是", new ConfirmDeleteListener(this))
				.setNegativeButton("否", null).show();
	}

	/**
	 * Reads the touch listener's flag and makes the label, the confirm button's visibility and the
	 * deleteMode field agree with it. The selection is emptied either way, so the confirm dialog
	 * counts only rows checked after this sync.
	 */
	final void updateDeleteMode() {
		boolean deleteMode = swipeListView.getTouchListener().g();
		deleteButton.setText(deleteMode ? "取消" : "删除");
		if (deleteMode) {
			this.deleteMode = true;
			this.confirmDeleteButton.setVisibility(View.VISIBLE);
		} else {
			this.deleteMode = false;
			this.confirmDeleteButton.setVisibility(View.GONE);
		}
		selectedPositions.clear();
	}

	private void updateBookCount() {
		// Same banner rule as the help-book list: the banner is shown with the map's size only
		// when the map is non-empty.
		if (AppSession.getFailedBookMap().size() > 0) {
			bookSizeLayout.setVisibility(View.VISIBLE);
			bookSizeText.setText("共找到" + AppSession.getFailedBookMap().size() + "本书");
		} else {
			bookSizeLayout.setVisibility(View.GONE);
		}
	}

	public VZyUploadNoCataLogTaskActivity() {

	}

	@Override
	public void onNotification(String key, Object value) {
		// Only the key declared in the class's notification tag is handled; books is replaced by a
		// fresh copy of the map's values before the adapter and banner refresh.
		if (key.equals("9054")) {
			books = new VZyBookList();
			for (Map.Entry<Long, VZyBook> vo : AppSession.getFailedBookMap().entrySet()) {
				books.add(vo.getValue());
			}
			((BaseAdapter) swipeListView.getAdapter()).notifyDataSetChanged();
			updateBookCount();
		}
	}

	@Override
	public int getItemCount(View convertView) {
		return books.getCount();
	}

	/**
	 * Linear scan of the session grade list for the row book's grade id; the first match's name is
	 * returned, otherwise "全部年级".
	 */
	private String gradeNameOf(int i) {
		VZyGradeList grades = AppSession.getGrades();
		VZyGrade grade;
		long gradeId = books.get(i).getGradeId();
		for (Iterator<VZyGrade> iterator = grades.iterator(); iterator
				.hasNext();) {
			grade = iterator.next();
			if (grade.getId() == gradeId)
				return grade.getName();
		}
		return "全部年级";
	}

	@Override
	public VItemAdapter createItem(View convertView, int i, int j) {
		return new DeleteBookItem();
	}

	/**
	 * Row view with a delete check box and action areas; it reads its book from books by position
	 * and its checked state from selectedPositions.
	 */
	@VLayoutTag(R.layout.uploading_task_list_delete_item)
	public class DeleteBookItem extends VItemAdapter implements
			OnVViewClickListener {

		@VViewTag(R.id.img_head)
		private ImageView headImage;
		@VViewTag(R.id.txt_book_name)
		private TextView bookNameText;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_grade)
		private TextView gradeText;
		@VViewTag(R.id.txt_press)
		private TextView pressText;
		@VViewTag(R.id.check_delete)
		private CheckBox checkDelete;
		@VViewTag(R.id.bottom_ll)
		private LinearLayout bottomLayout;
		@VViewTag(R.id.two_ll)
		private LinearLayout twoLayout;
		@VViewTag(R.id.update_catalog_ll)
		private LinearLayout updateCatalogLayout;
		@VViewTag(R.id.upload_ll)
		private LinearLayout uploadLayout;
		@VViewTag(R.id.no_ll)
		private LinearLayout noLayout;
		@VViewTag(R.id.book_itme_ll)
		private LinearLayout bookItemLayout;
		@VViewTag(R.id.no_tv)
		private TextView noText;
		@VViewTag(R.id.like_num_tv)
		private TextView likeNumText;

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void bindData(int i) {
			VZyBook b = books.get(i);
			// Removes any background drawable left on the row layout by an earlier bind.
			bookItemLayout.setBackgroundDrawable(null);
			if (b.hasCatalogThumbnail() && !b.getCatalogThumbnail().equals("")) {
				String[] pdfPics = b.getCatalogThumbnail().split("\\|");
				int picNum = pdfPics.length;
			}

			bookNameText.setText(b.getName());
			String image_url;
			if (b.hasCoverPhotoThumbnail()) {
				image_url = AppSession.imageBaseUrl + b.getCoverPhotoThumbnail();
			} else {
				image_url = AppSession.imageBaseUrl + b.getCoverPhoto();
			}
			MyBitmapUtils.display(getContext(), headImage, image_url,
					R.drawable.img_answer, R.drawable.img_answer);
			for (VZySubject subject : AppSession.getSubjects()) {
				if (subject.getId() == b.getSubjectId())
					subjectText.setText(subject.getName());
			}
			VZySubjectColorUtil.setColor(b.getSubjectId(), subjectText);

			gradeText.setText(gradeNameOf(i));
			VZyVolumes volumes = AppSession.getVolumesMap().get(b.getVolumesId());
			pressText.setText(volumes != null ? volumes.getName() : "");


				// The action area, its upload and catalog-update entries and the fail-state line
				// are shown for every row, with new click listeners bound to this row's book on
				// each bind.
				bottomLayout.setVisibility(View.VISIBLE);
				twoLayout.setVisibility(View.VISIBLE);
				uploadLayout.setVisibility(View.VISIBLE);
				uploadLayout.setOnClickListener(new UploadClickListener(this,b));
				
				updateCatalogLayout.setVisibility(View.VISIBLE);
				updateCatalogLayout.setOnClickListener(new UpdateCatalogClickListener(this,b));
				noLayout.setVisibility(View.VISIBLE);
				noText.setText(b.getCatalogInfo().getFailState());

			// The box is set from selectedPositions on every bind, so it shows the stored
			// selection for this position, not the state from the row's previous bind.
			if (selectedPositions.contains(i)) {
				checkDelete.setChecked(true);
			} else {
				checkDelete.setChecked(false);
			}

			// Shows the concern count, or "0" when the book has none set.
			likeNumText.setText(b.hasConcernNum() ? b.getConcernNum() + "" : 0
					+ "");
		}

		@Override
		public void onViewClick(int i, View v) {
			// Toggling the box adds or removes the position; a click on any other view starts the
			// upload flow for this book.
			if (v == checkDelete) {
				if (checkDelete.isChecked()) {
					selectedPositions.add(i);
					checkDelete.setChecked(true);
				} else {
					// The cast to Integer makes remove drop the matching value instead of the
					// element at index i; e.g. with [5, 2], unchecking row 2 leaves [5].
					selectedPositions.remove((Integer) i);
					checkDelete.setChecked(false);
				}
			} else {
				VZyBook book = books.get(i);
				long bookId = book.getId();
				VZyBook book2 = new VZyBook();
				book2.setId(bookId);
				// The chapter id falls back to 0 when the book has no catalog info or the info has
				// no chapter id.
				long chapterId = book.hasCatalogInfo() ? book
						.getCatalogInfo().hasChapterId() ? book
						.getCatalogInfo().getChapterId() : 0 : 0;
				VZyCatalog catalog = findCatalogForChapter(chapterId, book);
				book2 = findBookForChapter(chapterId, book);
				// The chapter name falls back to "全部" under the same two conditions.
				String s = book.hasCatalogInfo() ? book.getCatalogInfo()
						.hasChapterName() ? book.getCatalogInfo()
						.getChapterName() : "全部" : "全部";
				// The params carry the matched book and catalog, type 3, the chapter id as a long
				// (0L when absent) and the chapter name.
				VParams params = VZyUploadNoCataLogTaskActivity.this.createParams(
						VZyAddBookAnswerWorkActivity.BOOK, book2)
						.set(VZyAddBookAnswerWorkActivity.CATALOG, catalog)
						.set(VZyAddBookAnswerWorkActivity.TYPE, 3)
						.set(VZyAddBookAnswerWorkActivity.CHAPTER_ID,
								book.hasCatalogInfo()
										&& book.getCatalogInfo()
												.hasChapterId() ? book
										.getCatalogInfo().getChapterId() : 0L)
						.set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME, s);
				// The launch goes through ForbiddenUploadUtil.checkAndStart with the value 1
				// rather than a direct startActivity.
				ForbiddenUploadUtil.checkAndStart(VZyUploadNoCataLogTaskActivity.this,1,
						params);

			}

		}

	}

	/**
	 * Scans the session catalogs for one with this book's id and the given chapter id, logging
	 * each entry checked. The first match wins; otherwise it returns the book's own catalog info,
	 * or null when the book has none.
	 */
	private VZyCatalog findCatalogForChapter(long chapterId, VZyBook book) {
		VZyCatalog catalog;
		for (Map.Entry<Long, VZyCatalog> vo : AppSession.getCatalogs().entrySet()) {
			catalog = vo.getValue();
			LogUtils.e(catalog.toString()
					+ "*************************************************************************************" + chapterId);
			if (catalog.getBookId() == book.getId()
					&& catalog.getChapterId() == chapterId) {
				return catalog;
			}
		}
		return book.hasCatalogInfo() ? book.getCatalogInfo() : null;
	}

	/**
	 * Same kind of scan over the session's catalog books, matching the book id and the catalog
	 * info's chapter id; it falls back to the book passed in.
	 */
	private VZyBook findBookForChapter(long chapterId, VZyBook book) {
		VZyBook book2;
		for (Map.Entry<Long, VZyBook> vo : AppSession.getCatalogBooks().entrySet()) {
			book2 = vo.getValue();
			LogUtils.e(book2.toString()
					+ "*************************************************************************************" + chapterId);
			if (book2.getId() == book.getId()
					&& book2.hasCatalogInfo()
					&& book2.getCatalogInfo().getChapterId() == chapterId) {
				return book2;
			}
		}
		return book;
	}

	@Override
	public void finish() {
		// Clears the loader created in initData before the activity closes.
		imageLoader.clear();
		super.finish();
	}
}
