package com.app.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZySubject;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.ItemHolder;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * Lists the books whose answers were downloaded, as passed in from the local data; a book opens
 * its downloaded answers.
 */
@VLayoutTag(initParent = true, value = R.layout.uploaded_task_list)
public class VZyDownloadAnswersActivity extends VZyTitle2Activity implements ListItemProvider {

	public static final VParamKey<VZyBookList> bookListKey = new VParamKey<VZyBookList>(null);

	@VViewTag(R.id.list_book)
	private ListView bookListView;

	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;

	VZyBookList bookList;

	@Override
	protected void initData() {
		// Loaded before super.initData(), so bookList is already set for whatever the base class
		// does with the list.
		bookList = loadBooks();
		super.initData();
	}

	/**
	 * The subscribed-answers screen overrides this to build the list from the session instead of
	 * the passed parameter.
	 */
	VZyBookList loadBooks() {
		return getParam(bookListKey);
	}

	/**
	 * Overridden together with loadBooks and openBook; the subclass changes only these three.
	 */
	String getTitleName() {
		return "\u5df2\u4e0b\u8f7d\u7684\u7b54\u6848";
	}

	void openBook(VZyBook book) {
		startActivity(createIntent(VZyDowloadAnswerBookInfoActivity.class,
				createParams(VZyDowloadAnswerBookInfoActivity.BOOK_KEY, book)));
	}

	@Override
	protected void initView() {
		super.initView();
		setTitleText(getTitleName());
		// The count comes from the same list the rows read, so the text and the row count agree.
		bookSizeText.setText("\u5171\u627e\u5230" + bookList.getCount() + "\u672c\u4e66");
	}

	@Override
	public ItemHolder onCreateItemHolder(View v, int viewType, int viewPosition) {
		return new BookHolder();
	}

	@Override
	public int getItemCount(View view) {
		return bookList.getCount();
	}

	/** One book: cover, name and subject. */
	@VLayoutTag(R.layout.uploaded_task_list_item)
	public class BookHolder extends ItemHolder implements ItemClickListener {

		@VViewTag(R.id.txt_book_name)
		private TextView bookNameText;

		@VViewTag(R.id.img_head)
		private ImageView coverImage;

		@VViewTag(R.id.txt_subject)
		private TextView subjectText;

		@Override
		public void onBind(int position) {
			VZyBook book = bookList.get(position);
			bookNameText.setText(book.getName());
			// The thumbnail is used when the book has one, else the full cover; the same drawable
			// shows while loading and on failure.
			MyBitmapUtils.display(getContext(), coverImage, AppSession.imageBaseUrl
					+ (book.hasCoverPhotoThumbnail() ? book.getCoverPhotoThumbnail() : book.getCoverPhoto()),
					R.drawable.img_answer, R.drawable.img_answer);
			// A linear match on subject id; when nothing matches, the subject text is left
			// unchanged.
			for (VZySubject e : AppSession.getSubjects()) {
				if (e.getId() == book.getSubjectId())
					subjectText.setText(e.getName());
			}
			// The colour is applied by subject id even when no name matched.
			VZySubjectColorUtil.applyColor(book.getSubjectId(), subjectText);
		}

		@Override
		public void onItemClick(int clickPosition, View view) {
			// openBook is overridable, so the subscribed list opens the book detail page instead.
			openBook(bookList.get(clickPosition));
		}
	}
}
