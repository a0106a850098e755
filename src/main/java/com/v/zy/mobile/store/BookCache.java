package com.v.zy.mobile.store;

import com.v.zy.model.RelaxArticleBaseList;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import java.util.HashMap;
import java.util.Map;

/**
 * The session's in-memory cache: the last book search, each book's chapters and answers with the
 * time they were downloaded, the followed books, the downloaded books and the relax article list.
 */
public class BookCache {
	/**
	 * Holds values of several types under string keys (see has), including download times stored
	 * as Long.
	 */
	private final Map<String, Object> items = new HashMap<String, Object>();
	private VZyBookList books;
	private final VZyBookList downloadedBooks = new VZyBookList();
	private RelaxArticleBaseList relaxList;

	/**
	 * A key is the kind followed by the id, e.g. "chapters" and 42 give "chapters42". A kind must
	 * not end in a digit or minus, or two kinds could produce the same key.
	 */
	private boolean has(String kind, long id) {
		return items.containsKey(kind + id);
	}

	/**
	 * Unchecked: the caller's type must match what was stored under that kind, or a
	 * ClassCastException is thrown at the caller.
	 */
	@SuppressWarnings("unchecked")
	private <T> T get(String kind, long id) {
		return (T) items.get(kind + id);
	}

	private void put(String kind, long id, Object value) {
		items.put(kind + id, value);
	}

	public boolean hasBooks() {
		return books != null;
	}

	public VZyBookList getBooks() {
		return books;
	}

	public void setBooks(VZyBookList list) {
		books = list;
	}

	/**
	 * Only valid after setBooks with a non-null list; otherwise it throws NullPointerException.
	 */
	public void appendBooks(VZyBookList list) {
		books.addAll(list);
	}

	public boolean hasChapterList(long bookId) {
		return has("chapters", bookId);
	}

	public VZyChapterList getChapterList(long bookId) {
		return get("chapters", bookId);
	}

	public void saveChapterList(VZyChapterList list, long bookId) {
		put("chapters", bookId, list);
	}

	public boolean hasUserChapterList(long bookId) {
		return has("userChapters", bookId);
	}

	public VZyChapterList getUserChapterList(long bookId) {
		return get("userChapters", bookId);
	}

	public void saveUserChapters(VZyChapterList list, long bookId) {
		put("userChapters", bookId, list);
	}

	public boolean hasStandardAnswers(long bookId) {
		return has("standardAnswers", bookId);
	}

	public VZyStandardAnswerList getStandardAnswers(long bookId) {
		return get("standardAnswers", bookId);
	}

	public void saveStandardAnswers(VZyStandardAnswerList list, long bookId) {
		put("standardAnswers", bookId, list);
	}

	public boolean hasStandardAnswer(long answerId) {
		return has("standardAnswer", answerId);
	}

	public VZyStandardAnswer getStandardAnswer(long answerId) {
		return get("standardAnswer", answerId);
	}

	public void saveStandardAnswer(VZyStandardAnswer answer, long answerId) {
		put("standardAnswer", answerId, answer);
	}

	public boolean hasUserAnswers(long bookId) {
		return has("userAnswers", bookId);
	}

	public VZyUserAnswerList getUserAnswers(long bookId) {
		return get("userAnswers", bookId);
	}

	public void saveUserAnswers(VZyUserAnswerList list, long bookId) {
		put("userAnswers", bookId, list);
	}

	/**
	 * This kind has no has-check; null means nothing was saved.
	 */
	public VZyUserAnswerList getDownloadedUserAnswers(long bookId) {
		return get("downloadedUserAnswers", bookId);
	}

	public void saveDownloadedUserAnswers(VZyUserAnswerList list, long bookId) {
		put("downloadedUserAnswers", bookId, list);
	}

	/** When the book's standard answers were downloaded, in milliseconds; 0 if never. */
	public long getStandardAnswerTime(long bookId) {
		return has("standardTime", bookId) ? this.<Long>get("standardTime", bookId) : 0;
	}

	/**
	 * Same as getStandardAnswerTime, for the user answers; 0 if never marked.
	 */
	public long getUserAnswerTime(long bookId) {
		return has("userTime", bookId) ? this.<Long>get("userTime", bookId) : 0;
	}

	/**
	 * The time is refreshed on every call, but the book joins the downloaded list only once per
	 * id, tracked by the "downloaded" key.
	 */
	public void markAnswersDownloaded(VZyBook book) {
		put("standardTime", book.getId(), System.currentTimeMillis());
		if (!has("downloaded", book.getId())) {
			put("downloaded", book.getId(), book);
			downloadedBooks.add(book);
		}
	}

	public void markUserAnswersDownloaded(VZyBook book) {
		put("userTime", book.getId(), System.currentTimeMillis());
	}

	/**
	 * This is the live list, not a copy, so changes by callers affect the cache.
	 */
	public VZyBookList getDownloadedBooks() {
		return downloadedBooks;
	}

	public void saveConcernedBook(VZyBook book) {
		put("concerned", book.getId(), book);
	}

	public void removeConcernedBook(long bookId) {
		items.remove("concerned" + bookId);
	}

	public RelaxArticleBaseList getRelaxList() {
		return relaxList;
	}

	public void saveRelaxList(RelaxArticleBaseList list) {
		relaxList = list;
	}

	public void clearRelaxList() {
		relaxList = null;
	}
}
