/*
 * Lists the books in AppSession's owned-books map, showing each book's cover, name, subject,
 * grade, volume name and concern count under a count header. initData copies the map's values into
 * bookList before the base setup, and the list framework asks this activity for the item count and
 * for a BookItemHolder per row. Tapping a row opens VZyBookInfoActivity for that book. Tapping a
 * row's add-catalog area resolves a catalog and a book for that book's chapter through findCatalog
 * and findBookWithCatalog, then passes them to ForbiddenUploadUtil.tryUpload.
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

/**
 * 审核通过的教材
 *
 */
@VLayoutTag(initParent = true, value = R.layout.uploaded_task_list)
public class VZyUploadedBookTaskActivity extends VZyTitle2Activity implements
        ListItemProvider {

    @VViewTag(R.id.list_book)
    private ListView bookListView;

    @VViewTag(R.id.book_size_tv)
    private TextView bookSizeText;

    @VViewTag(R.id.book_size_ll)
    private LinearLayout bookSizeLayout;

    /**
     * Filled once in initData in the owned-books map's iteration order; rows index into it by
     * position, so it must match what getItemCount reports.
     */
    VZyBookList bookList;

	private LoadImageUtil imageLoader;


    @Override
    protected void initData() {
        // Built before super.initData() so the list exists before the base setup runs; a null
        // owned-books map leaves it empty rather than failing.
        bookList = new VZyBookList();
        if (AppSession.getOwnedBooks() != null) {
            for (Map.Entry<Long, VZyBook> entry : AppSession.getOwnedBooks()
                    .entrySet()) {
                bookList.add(entry.getValue());
            }
        }

        super.initData();
        // Created here and released in finish, so finish relies on initData having run first.
        imageLoader = new LoadImageUtil();
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("\u5ba1\u6838\u901a\u8fc7\u7684\u6559\u6750");

        // The header reads the owned-books map again rather than bookList, and then the adapter is
        // told to redraw the rows.
        refreshBookSize();

        ((BaseAdapter) bookListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Shows the header with the number of owned books, or hides it completely when there are none;
     * it expects the owned-books map to be non-null.
     */
    public void refreshBookSize() {
        if (AppSession.getOwnedBooks().size() > 0) {
            bookSizeLayout.setVisibility(View.VISIBLE);
            bookSizeText
                    .setText("\u5171\u627e\u5230" + AppSession.getOwnedBooks().size() + "\u672c\u4e66");
        } else {
            bookSizeLayout.setVisibility(View.GONE);
        }
    }

    private Handler handler = new Handler();

    /**
     * Looks through the session's uploading catalogs for one with the same book id and chapter id,
     * and the first match in map order wins. Otherwise it falls back to the book's own catalog
     * info, or to null when the book has none. Example: chapterId 0 and a catalog for this book
     * whose chapter id is 0 returns that catalog.
     */
    private VZyCatalog findCatalog(long chapterId, VZyBook book) {
        Map<Long, VZyCatalog> catalogs = AppSession.getUploadingCatalogs();
        for (Map.Entry<Long, VZyCatalog> entry : catalogs.entrySet()) {
            VZyCatalog catalog = entry.getValue();
            // Logs at error level for every catalog scanned, not only for the match, so each click
            // can emit one line per uploading catalog.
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
     * Prefers the session's copy of the same book that carries catalog info for this chapter; if
     * none matches, it returns the book passed in, so the result is never null for a non-null
     * book.
     */
    private VZyBook findBookWithCatalog(long chapterId, VZyBook book) {
        Map<Long, VZyBook> books = AppSession.getBooksWithCatalog();
        for (Map.Entry<Long, VZyBook> entry : books.entrySet()) {
            VZyBook ebook = entry.getValue();
            LogUtils.e(ebook.toString() + "*************************************************************************************" + chapterId);
            if (ebook.getId() == book.getId()
                    && ebook.hasCatalogInfo()
                    && ebook.getCatalogInfo().getChapterId()
                    == chapterId)
                return ebook;
        }

        return book;
    }


    @Override
    public ItemHolder onCreateItemHolder(View v, int viewType, int viewPosition) {
        return new BookItemHolder();
    }

    @Override
    public int getItemCount(View view) {
        return  bookList.getCount();
    }

    //获取年级名字
    private String getGradeName(int bookPosition){
        // Scans the session's grades for the row's grade id; when no grade matches, a fixed
        // fallback text is returned instead of null.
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
        // Releases the loader created in initData before the activity finishes.
        imageLoader.release();
        super.finish();
    }

    @VLayoutTag(R.layout.uploaded_task_list_item)
    public class BookItemHolder extends ItemHolder implements ItemClickListener {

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


        @VViewTag(R.id.bottom_ll)
        private LinearLayout bottomLayout;

        @VViewTag(R.id.add_catalog_ll)
        private LinearLayout addCatalogLayout;


        @Override
        public void onBind(final int position) {
            // The row reads bookList by position on each bind; this final copy is what the click
            // listener below captures.
            final VZyBook book = bookList.get(position);
            bookNameText.setText(book.getName());
            String url =null;
            // The thumbnail is preferred, and without one the full cover path is used; either is
            // appended to AppSession.imageBaseUrl. The same drawable is passed for both fallback
            // image arguments.
            if (book.hasCoverPhotoThumbnail())
                url = AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
            else
                url = AppSession.imageBaseUrl
                        + book.getCoverPhoto();
            MyBitmapUtils.display(getContext(), coverImage,url, R.drawable.img_answer, R.drawable.img_answer);

            //科目
            for(VZySubject e : AppSession.getSubjects()){
                if(e.getId() == book.getSubjectId()){
                    subjectText.setText(e.getName());
                }
            }
            VZySubjectColorUtil.applyColor(book.getSubjectId(),subjectText);
            //年级
            gradeText.setText(getGradeName(position));

            // Empty if the book's volumes id has no entry in the volumes map.
            VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
            pressText.setText(volumes != null ? volumes.getName() : "");


            // Both containers are made visible on every bind, so every row on this screen offers
            // the add-catalog action.
            bottomLayout.setVisibility(View.VISIBLE);
            addCatalogLayout.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind and replaces the previous one, so a recycled
            // row always acts on the book it currently shows.
            addCatalogLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Chapter id stays 0 when the book has no catalog info or its catalog info has
                    // no chapter id; that 0 is then used for both lookups and put into the params.
                    long chapterId = 0;
                    if (book.hasCatalogInfo()
                            && book.getCatalogInfo().hasChapterId()) {
                        chapterId = book.getCatalogInfo().getChapterId();
                    }
                    VZyCatalog catalog = findCatalog(chapterId, book);
                    VZyBook ebook = findBookWithCatalog(chapterId, book);
                    VParams params = VZyUploadedBookTaskActivity.this.createParams(VZyAddBookAnswerWorkActivity.BOOK, ebook)
                            .set(VZyAddBookAnswerWorkActivity.CATALOG, catalog)
                            .set(VZyAddBookAnswerWorkActivity.CHAPTER_ID, chapterId);
                    // Hands the params to ForbiddenUploadUtil with the argument 1, the same call
                    // the approved-answers list makes on a row tap.
                    ForbiddenUploadUtil.tryUpload(VZyUploadedBookTaskActivity.this, 1, params);
                }
            });

            // Shows the concern count, or 0 when the book has none.
            likeNumText.setText(book.hasConcernNum()?(""+book.getConcernNum()):(0+""));

        }


        @Override
        public void onItemClick(int clickPosition, View view) {
            VZyBook book =bookList.get(clickPosition);
            long bookId = book.getId();

            final VZyBook tmpBook = new VZyBook();
            tmpBook.setId(bookId);
            VParams params = null;
            // The book info screen receives the row's book object itself under bookKey.
            params = VZyUploadedBookTaskActivity.this.createParams(
                    VZyBookInfoActivity.bookKey, book);
            VZyUploadedBookTaskActivity.this.startActivity(VZyUploadedBookTaskActivity.this.createIntent(
                    VZyBookInfoActivity.class, params));

        }

        @VViewTag(R.id.like_num_tv)
        private TextView likeNumText;

    }

}
