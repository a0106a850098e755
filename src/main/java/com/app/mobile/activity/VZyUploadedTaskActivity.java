/*
 * Lists the books in AppSession's approved-books map, with each book's cover, name, subject,
 * grade, volume name and concern count, under a header showing how many there are. initData copies
 * the map into bookList before the base setup, and the list framework pulls the item count and
 * TaskItemHolder rows from this activity. Tapping a row resolves a catalog and a book for that
 * row's chapter with findCatalog and findBookWithCatalog. It then hands them, a TYPE of 5, the
 * chapter id and a chapter name to ForbiddenUploadUtil.tryUpload.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.Map;

import org.vwork.mobile.ui.ItemHolder;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.uploaded_task_list)
public class VZyUploadedTaskActivity extends VZyTitle2Activity implements
		ListItemProvider {

	@VViewTag(R.id.list_book)
	private ListView bookListView;

	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;

	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookSizeLayout;

	/**
	 * Holds the approved books in the map's iteration order; positions from the list index
	 * straight into it.
	 */
	VZyBookList bookList;

	private LoadImageUtil imageLoader;

	@Override
	protected void initData() {
		// Filled before super.initData() so the list exists before the base setup runs; a null
		// approved-books map leaves it empty.
		bookList = new VZyBookList();
		if (AppSession.getApprovedBooks() != null) {
			for (Map.Entry<Long, VZyBook> entry : AppSession.getApprovedBooks()
					.entrySet()) {
				bookList.add(entry.getValue());
			}
		}

		super.initData();
		imageLoader = new LoadImageUtil();
	}

	@Override
	protected void initView() {
		super.initView();
		setTitleText("\u5ba1\u6838\u901a\u8fc7\u7684\u7b54\u6848");

		// Header visibility follows the session map's size, which is read again here; with zero
		// entries the header is hidden.
		if (AppSession.getApprovedBooks().size() > 0) {
			bookSizeLayout.setVisibility(View.VISIBLE);
			bookSizeText
					.setText("\u5171\u627e\u5230" + AppSession.getApprovedBooks().size() + "\u672c\u4e66");
		} else {
			bookSizeLayout.setVisibility(View.GONE);
		}

		((BaseAdapter) bookListView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Returns the first uploading catalog in map order whose book id and chapter id both match,
	 * else the book's own catalog info, else null. Example: a book with id 7 and chapterId 0
	 * matches an uploading catalog with book id 7 and chapter id 0.
	 */
	private VZyCatalog findCatalog(long chapterId, VZyBook book) {
		Map<Long, VZyCatalog> catalogs = AppSession.getUploadingCatalogs();
		for (Map.Entry<Long, VZyCatalog> entry : catalogs.entrySet()) {
			VZyCatalog catalog = entry.getValue();
			LogUtils.e(catalog.toString() + "*************************************************************************************" + chapterId);
			if (catalog.getBookId() == book.getId()
					&& catalog.getChapterId() == chapterId)
				return catalog;
		}
		VZyCatalog catalog = null;
		if (book.hasCatalogInfo())
			catalog = book.getCatalogInfo();

		return catalog;
	}

	/**
	 * Returns the session's catalog-carrying copy of the same book for this chapter when one
	 * exists; otherwise it returns the given book itself.
	 */
	private VZyBook findBookWithCatalog(long chapterId, VZyBook book) {
		Map<Long, VZyBook> books = AppSession.getBooksWithCatalog();
		for (Map.Entry<Long, VZyBook> entry : books.entrySet()) {
			VZyBook ebook = entry.getValue();
			LogUtils.e(ebook.toString() + "*************************************************************************************" + chapterId);
			if (ebook.getId() == book.getId()
					&& ebook.hasCatalogInfo()
					&& ebook.getCatalogInfo().getChapterId() == chapterId)
				return ebook;
		}

		return book;
	}

	private Handler handler = new Handler();

	@Override
	public ItemHolder onCreateItemHolder(View v, int viewType, int viewPosition) {
		return new TaskItemHolder();
	}

	@Override
	public int getItemCount(View view) {
		return  bookList.getCount();
	}

	//获取年级名字
	private String getGradeName(int bookPosition){
		// Falls back to fixed text when the grade id matches no grade in the session's list.
		VZyGradeList gradeList = AppSession.getGrades();
		long id = bookList.get(bookPosition).getGradeId();
		for(VZyGrade e : gradeList){
			if(e.getId()==id){
				return e.getName();
			}
		}
		return "\u5168\u90e8\u5e74\u7ea7";
	}

	@Override
	public void finish() {
		// Releases the loader created in initData; finish relies on initData having run.
		imageLoader.release();
		super.finish();
	}

	@VLayoutTag(R.layout.uploaded_task_list_item)
	public class TaskItemHolder extends ItemHolder implements ItemClickListener {

		@VViewTag(R.id.txt_book_name)
		private TextView bookNameText;

		@VViewTag(R.id.img_head)
		private ImageView coverImage;

		@VViewTag(R.id.txt_subject)
		private TextView subjectText;

		@VViewTag(R.id.txt_grade)
		private TextView gradeText;

		@VViewTag(R.id.txt_press)
		private TextView pressText;
//版本名

		@VViewTag(R.id.like_num_tv)
		private TextView likeNumText;

		@Override
		public void onBind(int position) {
			// Rows carry no click listener of their own here; taps arrive through onItemClick.
			VZyBook book = bookList.get(position);
			bookNameText.setText(book.getName());

			String url =null;
			// The thumbnail path is preferred over the full cover, and either is appended to
			// AppSession.imageBaseUrl; one drawable serves both fallback arguments.
			if (book.hasCoverPhotoThumbnail())
				url = AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
			else
				url = AppSession.imageBaseUrl
						+ book.getCoverPhoto();
			MyBitmapUtils.display(getContext(),coverImage, url,
					R.drawable.img_answer, R.drawable.img_answer);

			//科目
			for(VZySubject e : AppSession.getSubjects()){
				// Only a matching subject sets the text, and the last match wins.
				if(e.getId() == book.getSubjectId()){
					subjectText.setText(e.getName());
				}
			}
			VZySubjectColorUtil.applyColor(book.getSubjectId(),subjectText);
			//年级
			gradeText.setText(getGradeName(position));

			// Empty if the volumes map has no entry for the book's volumes id.
			VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
			pressText.setText(volumes != null ? volumes.getName() : "");


			// Shows the concern count, or 0 when the book has none.
			likeNumText.setText(book.hasConcernNum()?(""+book.getConcernNum()):(0+""));
		}

		@Override
		public void onItemClick(int clickPosition, View view) {
			VZyBook book =bookList.get(clickPosition);
			LogUtils.e(book+"------------");
			final long bookId = book.getId();
			// Stays 0 unless the book's catalog info carries a chapter id; that value drives both
			// lookups and goes into the params.
			long chapterId = 0;
			if (book.hasCatalogInfo()
					&& book.getCatalogInfo().hasChapterId()) {
				chapterId = book.getCatalogInfo().getChapterId();
			}

			VZyCatalog catalog = findCatalog(chapterId, book);
			VZyBook ebook = findBookWithCatalog(chapterId, book);
			LogUtils.e("catalog" + ebook);

			VParams params = null;
			// The chapter name comes from the original row book, not from ebook. It is the catalog
			// info's chapter name if one is set, else a fixed fallback text, which is also used
			// when there is no catalog info.
			params = VZyUploadedTaskActivity.this.createParams(VZyAddBookAnswerWorkActivity.BOOK, ebook).set(
					VZyAddBookAnswerWorkActivity.CATALOG,
					catalog).set(VZyAddBookAnswerWorkActivity.TYPE, 5).set(
					VZyAddBookAnswerWorkActivity.CHAPTER_ID, chapterId).set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME,
					book.hasCatalogInfo() ? (book.getCatalogInfo()
							.hasChapterName() ? book.getCatalogInfo()
							.getChapterName() : "\u5168\u90e8") : "\u5168\u90e8");
			// Unlike the owned-books screen, this path also sets TYPE and CHAPTER_NAME before
			// calling tryUpload with the argument 1.
			ForbiddenUploadUtil.tryUpload(VZyUploadedTaskActivity.this, 1, params);
		}

	}

}
