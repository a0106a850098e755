/*
 * Shows a paged list of books, with a footer row type and a search entry that opens the search
 * screen in add-book mode. onPrepare sets the empty-state and hint texts and shows any books held
 * in the session's book cache. It then requests a page with fetchPageOfLong, and the result goes
 * to BookListCallback. The activity is its own item source: rows are built by viewType, and the
 * book count comes from books. Scroll callbacks record where the visible rows end, and an idle
 * scroll at the last row asks for another page unless reachedEnd is set.
 */
package com.app.mobile.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;

import java.lang.reflect.Field;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.ListItemView;
import org.vwork.mobile.ui.callback.ItemClickListener;
import org.vwork.mobile.ui.callback.ListItemSource;
import org.vwork.mobile.ui.callback.ListItemTypeSource;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(R.layout.list_job_set)
public class VZyRecentOperateActivity extends AVVirtualActivity implements AbsListView.OnScrollListener,
	ListItemSource, ListItemTypeSource
{


	@VViewTag(R.id.list)
	ListView bookList;
	@VViewTag(R.id.btn_search)
	private LinearLayout searchLayout;
	@VViewTag(R.id.txt_first)
	private TextView emptyText;
	@VViewTag(R.id.txt_second)
	private TextView hintText;

	int firstVisibleItem;
	VZyBookList books;
	/**
	 * offset and pageSize are sent with every page request. Once reachedEnd is true, scrolling to
	 * the bottom shows a toast instead of sending another request.
	 */
	int pageSize = 20;
	int offset = 0;
	boolean reachedEnd = false;

	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		if (!AppSession.initialized)
			recover();

		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onSetup()
	{
		super.onSetup();

		books = new VZyBookList();
	}

	@Override
	protected void onPrepare()
	{
		super.onPrepare();

		emptyText.setText("目前没有推荐的暑假作业");

		SpannableStringBuilder style = new SpannableStringBuilder("你可以通过上方的“搜索教材答案”");
		// The exclusive range 9 to 15 colours characters 9 through 14, which are the six
		// characters between the quote marks; both quote marks keep the default colour.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#0576F6")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		hintText.setText(style);

		bookList.setOnScrollListener(new BookListScrollListener(this));

		// Cached books appear at once. loadBooks below still runs, so the list shows the cache
		// first and then asks the server for a page.
		if (AppSession.getBookCache().hasBooks())
		{
			books = AppSession.getBookCache().getBooks();
			updateListVisibility();
			((BaseAdapter) bookList.getAdapter()).notifyDataSetChanged();
		}

		loadBooks();
		System.out.println("loaded ....");

	}

	final void loadBooks()
	{
		AppSession.getRequestManager().fetchPageOfLong("h", 0l, offset, pageSize, new BookListCallback(this));
	}

	final void updateListVisibility()
	{
		if(books.getCount()!= 0)
		{
			bookList.setVisibility(View.VISIBLE);
		}
		else
		{
			bookList.setVisibility(View.GONE);
		}
	}

	@Override
	public ListItemView createItemView(View v, final int position, int viewType)
	{
		// Type 0 builds a book row and any other type builds the footer, matching the split in
		// getItemViewType.
		return viewType==0?new BookItemView():new LoadMoreFooter();
	}

	@Override
	public int getItemCount(View v)
	{
		return books.getCount();
	}

	@Override
	public void onClick(View view)
	{
		if (view == searchLayout)
		{
			startActivity(createIntent(VZySearchListActivity.class,
					createParams(VZySearchListActivity.IS_ADD_BOOK_MODE_KEY, true)));
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// firstVisibleItem holds the index just past the last visible row. For example, with 20
		// books, a first visible row of 14 and 6 rows on screen, it is 20, so an idle stop there
		// loads more.
		if (firstVisibleItem == books.getCount() && scrollState == SCROLL_STATE_IDLE)
		{
			if(!reachedEnd){
			loadBooks();
			}else{
				this.showToast("已到底了");
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Stores first plus visible count instead of the first visible index, because
		// onScrollStateChanged compares that sum with the book count.
		this.firstVisibleItem = firstVisibleItem + visibleItemCount;

	}

	@Override
	public int getItemViewType(View v, int position)
	{
		// Positions below the book count are book rows; any position at or past it is the footer.
		return position < books.getCount() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount(View v)
	{
		return 2;
	}

	@VLayoutTag(R.layout.concern_item)
	public class BookItemView extends ListItemView implements ItemClickListener
	{
		@VViewTag(R.id.txt_name)
		private TextView nameText;
		@VViewTag(R.id.img_head)
		private ImageView coverImage;
		@VViewTag(R.id.txt_grade)
		private TextView gradeText;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_press)
		private TextView pressText;

		@Override
		public void onBind(final int position)
		{
			VZyBook book = books.get(position);

			nameText.setText(book.getName());
			// Grades and subjects are matched by id through a full scan. If nothing matches, the
			// text is not set and keeps whatever the view already showed; if ids repeat, the last
			// match wins.
			for (VZyGrade g : AppSession.getGrades())
			{
				if (g.getId() == book.getGradeId())
				{
					gradeText.setText(g.getName());
				}
			}

			for (VZySubject s : AppSession.getSubjects())
			{
				if (s.getId() == book.getSubjectId())
				{
					subjectText.setText(s.getName());
				}
			}
			VZySubjectColorUtil.applySubjectColor(book.getSubjectId(), subjectText);
			// A volumes id with no entry in the volumes map shows an empty volume name.
			VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
			pressText.setText(volumes != null ? volumes.getName() : "");

			// With no thumbnail and no cover photo the URL is null, and the placeholder drawable
			// is set directly instead of being loaded.
			String coverUrl = getCoverUrl(position);
			if (coverUrl != null){
				MyBitmapUtils.display(getContext(), coverImage, coverUrl, R.drawable.img_answer, R.drawable.img_answer);
			}
			else
				coverImage.setImageResource(R.drawable.img_answer);
		}

		@Override
		public void onItemClick(final int position, View v)
		{
			System.out.println("xxx");
			VZyBook book = books.get(position);
			book.getId();
			VZyBook b = new VZyBook();
			b.setId(book.getId());
			// The whole book object, not just its id, goes to VZyBookInfoActivity under bookKey.
			VParams vp = createParams(VZyBookInfoActivity.bookKey, book);

			startActivity(createIntent(VZyBookInfoActivity.class, vp));
		}
	}

	/**
	 * Prefers the thumbnail over the full cover photo and prefixes either one with the session's
	 * image base URL; it returns null when the book has neither.
	 */
	private String getCoverUrl(int position)
	{
		VZyBook book = books.get(position);
		String coverUrl = null;
		if (book.hasCoverPhotoThumbnail())
		{
			coverUrl = AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
		}
		else if (book.hasCoverPhoto())
		{
			coverUrl = AppSession.imageBaseUrl + book.getCoverPhoto();
		}

		return coverUrl;
	}

	@VLayoutTag(R.layout.zy_list_last_item)
	public class LoadMoreFooter extends ListItemView
	{

	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		try
		{
			// After detaching, the support Fragment's private child fragment manager field is
			// cleared by reflection. If that field cannot be found or set, recover() runs instead.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		}
		catch (NoSuchFieldException e)
		{
			recover();
		}
		catch (IllegalAccessException e)
		{
			recover();
		}
	}
}
