/*
 * Shows the books held in AppSession's reviewing map as a list, filling each row's cover, subject,
 * grade, volume name and like count from session lookup tables. Tapping a row takes the book's
 * chapter id, looks for a matching catalog among the uploading catalogs and a matching book among
 * the uploading books, and passes both with type 4 to ForbiddenUploadUtil. A "9054" notification
 * rebuilds the list from the reviewing map, starts a CatalogBookLoader and refreshes the count
 * label. The image loader created in initData is released in finish.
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
import org.vwork.mobile.ui.listener.ItemViewListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.uploaded_task_list)
@VNotificationTag("9054")
public class VZyUploadingCataLogTaskActivity extends VZyTitle2Activity
        implements ListItemProvider, NotificationListener {

    VZyBookList books;

    @VViewTag(R.id.list_book)
    ListView bookListView;

    @VViewTag(R.id.book_size_tv)
    private TextView bookSizeText;
    @VViewTag(R.id.book_size_ll)
    private LinearLayout bookSizeLayout;

    private LoadImageUtil imageLoader;

    Handler handler = new Handler();

    @Override
    protected void initData() {
        books = new VZyBookList();
        // A null reviewing map leaves books empty here instead of throwing.
        if(AppSession.getReviewingBooks() != null){
            for(Map.Entry<Long, VZyBook> entry : AppSession.getReviewingBooks().entrySet()){
                books.add(entry.getValue());
            }
        }
        // books is filled before super.initData so that the adapter built there counts the final
        // list.
        super.initData();

        imageLoader = new LoadImageUtil();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("审核中的答案");
        updateBookCount();
        ((BaseAdapter)bookListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Counts the reviewing map itself, which holds one entry per row that initData adds.
     */
    private void updateBookCount(){

        if (AppSession.getReviewingBooks().size() > 0) {
            bookSizeLayout.setVisibility(View.VISIBLE);
            bookSizeText.setText("共找到"+AppSession.getReviewingBooks().size()+"本书");
        } else {
            bookSizeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * First searches the session's uploading catalogs for one with this book's id and chapter id
     * i. When none matches, it falls back to the book's own catalog info, and it returns null if
     * the book has none. For example, with i = 0 and no uploading catalog for the book, a book
     * that carries catalog info gets that info back.
     */
    private VZyCatalog findCatalog(long i, VZyBook book){

        for(Map.Entry<Long, VZyCatalog> entry : AppSession.getUploadingCatalogs().entrySet()){
            VZyCatalog catalog1 = entry.getValue();
            // Logs every catalog examined, not only the match, at error level.
            LogUtils.e(catalog1.toString()+"*************************************************************************************"+i);
            if(catalog1.getBookId() == book.getId() && catalog1.getChapterId() == i){
                return catalog1;
            }
        }

        if(book.hasCatalogInfo()){
            return book.getCatalogInfo();
        } else {
            return null;
        }
    }

    /**
     * Returns the uploading-map book with the same id whose catalog info has chapter id i. With no
     * such book the passed book comes back unchanged, so the result is never null when book is
     * not.
     */
    private VZyBook findBookWithChapter(long i, VZyBook book){
        for(Map.Entry<Long, VZyBook> entry : AppSession.getUploadingBooks().entrySet()){
            VZyBook catalog1 = entry.getValue();
            LogUtils.e(catalog1.toString()+"*************************************************************************************"+i);
            if(catalog1.getId() == book.getId() && catalog1.hasCatalogInfo() && catalog1.getCatalogInfo().getChapterId() == i){
                return catalog1;
            }
        }
        return book;
    }

    @Override
    public void onNotification(String notifyname, Object data) {
        // Only the tag declared in @VNotificationTag triggers the rebuild.
        if (notifyname.equals("9054")) {
            books = new VZyBookList();
            for(Map.Entry<Long, VZyBook> entry : AppSession.getReviewingBooks().entrySet()){
                books.add(entry.getValue());
            }
            new CatalogBookLoader(this).start();
            updateBookCount();
        }
    }

    @VLayoutTag(R.layout.uploaded_task_list_item)
    public class CatalogTaskItemHolder extends ItemHolder
            implements ItemViewListener {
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
        @VViewTag(R.id.like_num_tv)
        private TextView likeNumText;

        @Override
        public void bindData(int position) {
            // position indexes books, whose getCount also sizes the list.
            VZyBook book = books.get(position);
            bookNameText.setText(book.hasName() ? book.getName() : "");

            String url = "";
            // 如果有小图则用小图，否则用大图
            if (book.hasCoverPhotoThumbnail()) {
                url = AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
            } else {
                url = AppSession.imageBaseUrl + book.getCoverPhoto();
            }
            MyBitmapUtils.display(getContext(), headImage, url, R.drawable.img_answer, R.drawable.img_answer);

            // The loop has no break, so if several subjects share the id the last one's name is
            // shown; with no match the text keeps whatever it already held.
            for (VZySubject subject : AppSession.getSubjects()) {
                if (subject.getId() == book.getSubjectId()) {
                    subjectText.setText(subject.getName());
                }
            }

            //根据学科设置颜色
            VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);

            // getGradeName falls back to its default label when the book's grade id is not in the
            // session grade list.
            gradeText.setText(getGradeName(position));

            // A book whose volumes id is not in the session map shows an empty volume name.
            VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
            pressText.setText(volumes != null ? volumes.getName() : "");


            // 点赞数
            likeNumText.setText(book.hasConcernNum() ? book.getConcernNum()+ ""
                    : 0 + "");
        }

        @Override
        public void onItemClick(int position, View subView) {
            // Stays 0 unless the book carries catalog info with a chapter id, and that 0 is then
            // the chapter id searched for by both lookups below.
            long catalogId = 0;

            VZyBook book = books.get(position);
            long bookId = book.getId();
            VZyBook tBook = new VZyBook();
            tBook.setId(bookId);

            if (book.hasCatalogInfo() && book.getCatalogInfo().hasChapterId()) {
                catalogId = book.getCatalogInfo().getChapterId();
            }

            // Both lookups use the same chapter id, so the catalog and the book passed on refer to
            // the same chapter whenever the session holds them.
            VZyCatalog catalog = findCatalog(catalogId, book);
            VZyBook value = findBookWithChapter(catalogId,book);
            LogUtils.e("catalog" + value);

            // TYPE is 4 here, whereas the unsubmitted-answers screen passes 2. The same fallback
            // chapter name is used both when the book has no catalog info and when that info lacks
            // a chapter name.
            VParams params = createParams(VZyAddBookAnswerWorkActivity.BOOK,
                    value).set(VZyAddBookAnswerWorkActivity.CATALOG, catalog).set(VZyAddBookAnswerWorkActivity.TYPE,
                    4).set(VZyAddBookAnswerWorkActivity.CHAPTER_ID,
                    catalogId).set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME,
                    book.hasCatalogInfo() ? book.getCatalogInfo().hasChapterName() ? book.getCatalogInfo().getChapterName() : "全部" : "全部");
            
            ForbiddenUploadUtil.startIfAllowed(VZyUploadingCataLogTaskActivity.this, 1, params);
        }
    }

    /**
     * Linear search of the session grades: the first matching id wins, and the default label stays
     * when none matches.
     */
    private String getGradeName(int position) {
        VZyGradeList grades = AppSession.getGrades();
        String gradeName = "全部年级";
        long gradeId = books.get(position).getGradeId();
        for (VZyGrade g : grades) {
            if (g.getId() == gradeId) {
                gradeName = g.getName();
                break;
            }
        }
        return gradeName;
    }

    @Override
    public ItemHolder onCreateItemHolder(View convertView,
                                         int viewType, int position) {
        return new CatalogTaskItemHolder();
    }

    @Override
    public int getItemCount(View v) {
        return books.getCount();
    }

    @Override
    public void finish() {
        // Releases the loader created in initData, so initData must have run before finish.
        imageLoader.release();
        super.finish();
    }
}
