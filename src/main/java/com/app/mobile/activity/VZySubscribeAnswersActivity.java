package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

/**
 * Lists the books the user subscribed to; a book opens its detail page.
 */
public class VZySubscribeAnswersActivity extends VZyDownloadAnswersActivity {

	@Override
	VZyBookList loadBooks() {
		VZyBookList list = new VZyBookList();
		for (VZyBook book : AppSession.getSubscribedBooks().values())
			list.add(book);
		return list;
	}

	@Override
	String getTitleName() {
		return "\u8ba2\u9605\u7684\u7b54\u6848";
	}

	@Override
	void openBook(VZyBook book) {
		startActivity(createIntent(VZyBookInfoActivity.class,
				createParams(VZyBookInfoActivity.bookKey, book)));
	}
}
