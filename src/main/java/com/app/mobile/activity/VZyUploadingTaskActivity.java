/*
 * Lists answer books not yet sent for review by pairing each uploading catalog in AppSession with
 * the uploading book keyed by that catalog's id, then attaching the catalog to the book. Rows on a
 * SwipeListView show cover, subject, grade, volume and like count. Each row also has a delete
 * checkbox tracked in selectedPositions, and two action areas handled by UploadClickListener and
 * UpdateCatalogClickListener. The delete button passes a flag to the list's touch listener and
 * swaps its own label, while toggleEditMode reads the touch listener back. A "9055" notification
 * rebuilds books and starts an UnsubmittedBookLoader.
 */
package com.app.mobile.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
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
import java.util.Map;

import org.vwork.mobile.ui.ItemHolder;
import org.vwork.mobile.ui.listener.ItemViewListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.uploading_book_task_list)
@VNotificationTag("9055")
public class VZyUploadingTaskActivity extends VZyTitle2Activity
        implements ListItemProvider, NotificationListener {

    VZyBookList books;

    @VViewTag(R.id.list_book)
    SwipeListView swipeList;

    @VViewTag(R.id.btn_delete)
    Button deleteButton;

    @VViewTag(R.id.btn_confirm_delete)
    Button confirmDeleteButton;

    @VViewTag(R.id.book_size_tv)
    private TextView bookSizeText;
    @VViewTag(R.id.book_size_ll)
    private LinearLayout bookSizeLayout;

    private LoadImageUtil imageLoader;

    Handler handler = new Handler();
    /**
     * Starts true; toggleEditMode overwrites it from the touch listener's state when initViews
     * runs.
     */
    boolean editMode = true;

    /**
     * Positions into books ticked through the row checkboxes; bindData reads it to restore each
     * checkbox, and confirmDelete shows its size.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    @Override
    protected void initData() {
        books = new VZyBookList();

        for(Map.Entry<Long, VZyCatalog> entry : AppSession.getUploadingCatalogs().entrySet()){
            VZyCatalog catalog = entry.getValue();
            // The book is looked up by the catalog's own id, not by its book id. The session book
            // object itself receives the catalog, so the map entry and the list entry are the same
            // instance.
            VZyBook book1 = AppSession.getUploadingBooks().get(
                    catalog.getId());
            book1.setCatalogInfo(catalog);
            books.add(book1);
        }
        // books is complete before super.initData builds the adapter.
        super.initData();

        imageLoader = new LoadImageUtil();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == deleteButton) {
            // The flag is true exactly when the label still reads the string compared here, and
            // the label is swapped right after, so successive taps alternate the flag.
            swipeList.getTouchListener().a(
                    deleteButton.getText().equals("删除") ? true : false);
            deleteButton.setText(deleteButton.getText().equals("删除") ? "取消"
                    : "删除");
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
        new AlertDialog.Builder(this).setTitle("确认").setMessage("你确定要删除这" + count + "本未完成的答案吗？")
                .setPositiveButton("是", new DeleteAnswerConfirmListener(this))
                .setNegativeButton("否", null)
                .show();
    }

    /**
     * Sets edit mode from the touch listener's state instead of flipping the field, so the button
     * label, the confirm button's visibility and editMode all follow that state. Selections are
     * cleared on every call, whether editing starts or stops.
     */
    final void toggleEditMode() {

        // This local shadows the field, which is assigned explicitly through this below.
        boolean editMode = swipeList.getTouchListener().g();

        deleteButton.setText(editMode ? "取消" : "删除");
        if (editMode) {
            this.editMode = true;
            confirmDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.editMode = false;
            confirmDeleteButton.setVisibility(View.GONE);
        }
        selectedPositions.clear();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("未提交审核的答案");
        toggleEditMode();
        updateBookCount();
        // The delete button is made visible here whether or not any rows exist.
        deleteButton.setVisibility(View.VISIBLE);
        // post queues the runnable on the button's message queue, so it runs after initViews
        // returns rather than during it.
        deleteButton.post(new InitialScrollRunnable(this));
        swipeList.setSwipeListViewListener(new SwipeListener(this));
    }

    private void updateBookCount(){

        // Counts uploading catalogs, which matches the row count because initData adds one row per
        // catalog.
        if (AppSession.getUploadingCatalogs().size() > 0) {
            bookSizeLayout.setVisibility(View.VISIBLE);
            bookSizeText.setText("共找到"+AppSession.getUploadingCatalogs().size()+"本书");
        } else {
            bookSizeLayout.setVisibility(View.GONE);
        }
    }

    @VLayoutTag(R.layout.uploading_task_list_delete_item)
    public class UnsubmittedTaskItemHolder extends ItemHolder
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
        @VViewTag(R.id.check_delete)
        private CheckBox deleteCheckBox;
        @VViewTag(R.id.bottom_ll)
        private LinearLayout bottomLayout;
        @VViewTag(R.id.two_ll)
        private LinearLayout twoLayout;
        @VViewTag(R.id.update_catalog_ll)
        private LinearLayout updateCatalogLayout;
        @VViewTag(R.id.upload_ll)
        private LinearLayout uploadLayout;
        @VViewTag(R.id.book_itme_ll)
        private LinearLayout bookItemLayout;
        @VViewTag(R.id.like_num_tv)
        private TextView likeNumText;
        @Override
        @TargetApi(16)
        public void bindData(int position) {
            VZyBook book = books.get(position);
            // Clears the item background on every bind.
            bookItemLayout.setBackgroundDrawable(null);
            // Counts the pipe-separated parts of the catalog thumbnail string, giving 0 when it is
            // unset or empty; for example "a|b|c" gives 3. The pipe is escaped because split takes
            // a regular expression, in which a bare pipe matches the empty string.
            int index = book.hasCatalogThumbnail() ? book.getCatalogThumbnail().equals("") ? 0 : book.getCatalogThumbnail().split("\\|").length : 0;


            bookNameText.setText(book.hasName() ? book.getName() : "");

            String url = "";
            // 如果有小图则用小图，否则用大图
            if (book.hasCoverPhotoThumbnail()) {
                url = AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
            } else {
                url = AppSession.imageBaseUrl + book.getCoverPhoto();
            }
            MyBitmapUtils.display(getContext(), headImage, url, R.drawable.img_answer, R.drawable.img_answer);


            // Subject, grade and volume texts are written only when the matching field is set, so
            // an unset field leaves whatever the view already showed.
            if (book.hasSubjectId()) {
                for (VZySubject subject : AppSession.getSubjects()) {
                    if (subject.getId() == book.getSubjectId()) {
                        subjectText.setText(subject.getName());
                    }
                }
                //根据学科设置颜色
                VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);
            }

            if (book.hasGradeId()) {
                gradeText.setText(getGradeName(position));
            }

            if (book.hasVolumesId()) {
                VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
                pressText.setText(volumes != null ? volumes.getName() : "");

            }

            // Sets the checkbox from selectedPositions on every bind, so its state comes from the
            // data and not from the view.
            if (selectedPositions.contains(position)) {
                deleteCheckBox.setChecked(true);
            } else {
                deleteCheckBox.setChecked(false);
            }

            // bookCopy refers to the same object as book, not a copy, and both listeners receive
            // that reference.
            VZyBook bookCopy = book;
            //处理按钮
            bottomLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.VISIBLE);
            uploadLayout.setVisibility(View.VISIBLE);
            uploadLayout.setOnClickListener(new UploadClickListener(this, bookCopy));
            updateCatalogLayout.setVisibility(View.VISIBLE);
            updateCatalogLayout.setOnClickListener(new UpdateCatalogClickListener(this, bookCopy));

            // 点赞数
            likeNumText.setText(book.hasConcernNum() ? book.getConcernNum()+ ""
                    : 0 + "");
        }

        @Override
        public void onItemClick(int position, View subView) {
            // The checkbox's current state decides whether the position is added to or removed
            // from the selection.
            if (subView == deleteCheckBox) {
                if (deleteCheckBox.isChecked()) {
                    selectedPositions.add(position);
                    deleteCheckBox.setChecked(true);
                } else {
                    // The cast selects remove(Object): with selections [5, 2] and position 2 it
                    // removes the value 2, whereas remove(int) would try index 2 and throw.
                    selectedPositions.remove((Integer) position);
                    deleteCheckBox.setChecked(false);
                }
            }else {
                // Stays 0 unless the book has catalog info with a chapter id; initData attaches a
                // catalog to each listed book, so here the value comes from that catalog's chapter
                // id when it has one.
                long catalogId = 0;
                VZyBook book = books.get(position);

                if (book.hasCatalogInfo() && book.getCatalogInfo().hasChapterId()) {
                    catalogId = book.getCatalogInfo().getChapterId();
                }

                VZyCatalog catalog = findCatalog(catalogId, book);
                VZyBook value = findBookWithChapter(catalogId,book);

                // TYPE is 2 here, against 4 on the reviewing screen. The chapter name falls back
                // to the same label when the catalog info or its chapter name is missing.
                VParams params = createParams(VZyAddBookAnswerWorkActivity.BOOK,
                        value).set(VZyAddBookAnswerWorkActivity.CATALOG, catalog).set(VZyAddBookAnswerWorkActivity.TYPE,
                        2).set(VZyAddBookAnswerWorkActivity.CHAPTER_ID,
                        catalogId).set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME,
                        book.hasCatalogInfo() ? book.getCatalogInfo().hasChapterName() ? book.getCatalogInfo().getChapterName() : "全部" : "全部");

                ForbiddenUploadUtil.startIfAllowed(VZyUploadingTaskActivity.this, 1, params);
            }

        }
    }

    /**
     * The first grade with a matching id wins, and the default label stays when none matches.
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
        return new UnsubmittedTaskItemHolder();
    }

    @Override
    public int getItemCount(View v) {
        return books.getCount();
    }

    @Override
    public void onNotification(String notifyname, Object data) {
        // Only the tag declared in @VNotificationTag triggers the rebuild.
        if (notifyname.equals("9055")) {
            // Rebuilt the same way as initData, with the same null-book and shared-catalog
            // caveats.
            books = new VZyBookList();

            for(Map.Entry<Long, VZyCatalog> entry : AppSession.getUploadingCatalogs().entrySet()){
                VZyCatalog catalog = entry.getValue();
                VZyBook book1 = AppSession.getUploadingBooks().get(
                        catalog.getId());
                book1.setCatalogInfo(catalog);
                books.add(book1);
            }
            new UnsubmittedBookLoader(this).start();
            updateBookCount();
        }
    }

    /**
     * Looks for an uploading catalog matching the book id and chapter id i, then falls back to the
     * book's own catalog info, and returns null when the book has none.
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
     * Returns the uploading-map book with the same id whose catalog info has chapter id i, or the
     * passed book when none matches. Rows are built from this same map, so a match may be the very
     * object that was passed in.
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
    public void finish() {
        // Releases the loader created in initData before the activity finishes, so initData must
        // have run first.
        imageLoader.release();
        super.finish();
    }
}
