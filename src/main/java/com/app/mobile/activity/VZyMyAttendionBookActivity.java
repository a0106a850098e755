/*
 * Lists the books in AppSession's concerned-books map, copied into a local list and sorted with
 * ApplyTimeComparator, in a swipe list. The delete button switches the swipe list's touch listener
 * on or off, checkboxes record selected row positions, and the confirm button asks for
 * confirmation before AttentionBookConfirmListener acts on the selection. Notification 9026
 * rebuilds and re-sorts the local list, posts an adapter refresh and updates the count line.
 * Tapping a row outside its checkbox opens VZyBookInfoActivity for that book.
 */
package com.app.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.LoadImageUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle2Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.vwork.mobile.ui.AdapterItem;
import org.vwork.mobile.ui.listener.AdapterListener;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

/**
 * 我的关注
 *
 */
@VLayoutTag(value = R.layout.uploading_book_task_list, initParent = true)
@VNotificationTag({"9026"})
public class VZyMyAttendionBookActivity extends VZyTitle2Activity
        implements AdapterListener, NotificationListener {

    @VViewTag(R.id.list_book)
    SwipeListView bookList;
    @VViewTag(R.id.book_size_tv)
    private TextView bookSizeText;

    @VViewTag(R.id.btn_delete)
    Button deleteButton;
    @VViewTag(R.id.btn_confirm_delete)
    Button confirmDeleteButton;
    @VViewTag(R.id.book_size_ll)
    private LinearLayout bookSizeLayout;
    // Created in initData and released in finish.
    private LoadImageUtil imageLoader;
    // Created with the activity, so runnables posted from onNotify run on that thread's looper.
    private Handler handler = new Handler();
    // Overwritten by refreshEditMode during initViews.
    boolean deleteMode = true;
    // Holds row positions into books, not book ids, so entries only match rows while books keeps
    // its order; refreshEditMode empties it.
    ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
    ArrayList<VZyBook> books = new ArrayList<VZyBook>();
    // Used only by ApplyTimeComparator to turn apply-time strings into dates.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initData() {
        super.initData();

        // Copies the map's values so that sorting reorders the local list and not the session's
        // map.
        books = new ArrayList<VZyBook>(AppSession.getConcernedBooks().values());
        Comparator comp = new ApplyTimeComparator();
        // The comparator orders later apply times first; pairs that cannot be compared count as
        // equal.
        Collections.sort(books, comp);
        imageLoader = new LoadImageUtil();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == deleteButton) {
            // Passes true when the label reads "删除" and false otherwise, then swaps the label;
            // "删除" becomes "取消" and back on the next tap.
            bookList.getTouchListener()
                    .a(deleteButton.getText().equals("删除"));

            deleteButton
                    .setText((deleteButton.getText().equals("删除") ? "取消"
                            : "删除"));
        } else if (view == confirmDeleteButton) {
            confirmDelete();
        }
    }

    private void confirmDelete() {
        // With nothing checked, the tap is ignored and no dialog is shown.
        int count = selectedPositions.size();
        if (count == 0) {
            return;
        }

        // Choosing "否" has no listener and only closes the dialog; the count in the message is the
        // number of checked rows.
        new AlertDialog.Builder(this)
                .setTitle("确认")
                .setMessage("你确定要删除这" + count + "本书吗？")
                .setPositiveButton("是", new AttentionBookConfirmListener(this))
                .setNegativeButton("否", null).show();
    }

    final void refreshEditMode() {
        // The boolean from the touch listener's g() sets the button label, deleteMode and whether
        // the confirm button shows.
        boolean isDelete = bookList
                .getTouchListener().g();
        deleteButton.setText(isDelete ? "取消" : "删除");

        if (isDelete) {
            deleteMode = true;
            confirmDeleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteMode = false;
            confirmDeleteButton.setVisibility(View.GONE);
        }

        // Every mode refresh drops the selection, and the adapter redraw unchecks all checkboxes
        // to match.
        selectedPositions.clear();
        ((BaseAdapter) bookList.getAdapter()).notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("我的关注");

        refreshEditMode();
        updateBookCount();

        deleteButton.setVisibility(View.VISIBLE);
        // post queues the runnable on the button's message queue, so it runs after initViews
        // returns rather than inside it.
        deleteButton.post(new AttentionOffsetUpdater(this));
        bookList.setSwipeListViewListener(new AttentionBookListener(this));
    }

    public void updateBookCount() {
        // The count comes from the session map rather than the local books list; both hold the
        // same books right after a rebuild.
        if (AppSession.getConcernedBooks().size() > 0) {
            bookSizeLayout.setVisibility(View.VISIBLE);
            bookSizeText.setText("共关注" + AppSession.getConcernedBooks().size() + "本书");
        } else {
            bookSizeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public AdapterItem createViewHolder(View target,
                                             int position, int type) {
        // One row type, so every position gets a ConcernBookItem.
        return new ConcernBookItem();
    }

    @Override
    public int getItemCount(View target) {
        return books.size();
    }

    @Override
    public void onNotify(String key, Object value) {
        if (key.equals("9026")) {
            // Same rebuild and sort as initData, so the list order stays consistent after an
            // update.
            books = new ArrayList<VZyBook>(AppSession.getConcernedBooks().values());
            Comparator comp = new ApplyTimeComparator();
            Collections.sort(books, comp);
            // The adapter notification is posted instead of called directly, so it runs on the
            // handler's looper after this method returns.
            handler.post(new AttentionAdapterRefresher(this));
            updateBookCount();
        }
    }

    @Override
    public void finish() {
        // Releases the image loader only if initData created one.
        if (imageLoader != null)
            imageLoader.release();
        super.finish();
    }


    // Row holder: fills name, grade, subject, publisher, cover and concern count from books, and
    // restores the checkbox from selectedPositions.
    @VLayoutTag(R.layout.my_concern_item)
    public class ConcernBookItem extends AdapterItem implements
            ItemClickListener {
        // 图片部分
        @VViewTag(R.id.img_head)
        private ImageView coverImage;
        @VViewTag(R.id.txt_grade)
        private TextView gradeText;//年级
        @VViewTag(R.id.txt_subject)
        private TextView subjectText;//科目
        @VViewTag(R.id.txt_press)
        private TextView pressText;//出版社
        @VViewTag(R.id.txt_book_name)
        private TextView bookNameText;

        @VViewTag(R.id.check_delete)
        private CheckBox checkBox;
        @VViewTag(R.id.like_num_tv)
        private TextView likeNumText;

        @Override
        public void bind(int position) {
            //书名
            bookNameText.setText(books.get(position).getName());

            //年级
            for (VZyGrade grade : AppSession.getGrades()) {
                // Scans every grade; if several share the id, the last match sets the text, and
                // with no match the text is not set here.
                if (grade.getId() == books.get(position).getGradeId()) {
                    gradeText.setText(grade.getName());
                }
            }
            //科目
            for (VZySubject subject : AppSession.getSubjects()) {
                if (subject.getId() == books.get(position).getSubjectId()) {
                    subjectText.setText(subject.getName());
                }
            }

            /* 科目的颜色 */
            VZySubjectColorUtil.setSubjectColor(books.get(position).getSubjectId(), subjectText);

            //出版社
            String publishing = "";
            // The publisher name is looked up by volumesId boxed as a Long; a missing map or entry
            // shows an empty string.
            if (AppSession.getVolumesMap() != null) {
                VZyVolumes volumes = AppSession.getVolumesMap().get(Long.valueOf(books.get(position).getVolumesId()));
                if (volumes != null) {
                    publishing = volumes.getName();
                }
            }
            pressText.setText(publishing);

            //加载图片
            String coverUrl = getCoverUrl(position);
            // With no cover URL, the placeholder is set directly; otherwise the same drawable is
            // passed for both the loading and failure images.
            if (coverUrl != null) {
                MyBitmapUtils.display(getContext(),
                        coverImage, coverUrl, R.drawable.img_answer, R.drawable.img_answer);
            } else {
                coverImage.setImageResource(R.drawable.img_answer);
            }


            //关注数和选择框
            likeNumText.setText(books.get(position).hasConcernNum() ? "" + books.get(position).getConcernNum() : "0");
            // The checkbox state is set again on every bind because holders are reused and would
            // otherwise keep another row's check.
            if (selectedPositions.contains(position)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        @Override
        public void onItemClick(final int position, View target) {
            if (target == checkBox) {
                if (checkBox.isChecked()) {
                    selectedPositions.add(position);
                    checkBox.setChecked(true);
                } else {
                    // The cast makes this remove(Object), removing the value; for position 3 it
                    // removes the entry 3 instead of the element at index 3.
                    selectedPositions.remove((Integer) position);
                    checkBox.setChecked(false);
                }
            } else {
                final VZyBook item = books.get(position);
                VZyBook book = new VZyBook();
                book.setId(item.getId());
                // The full book from the list is passed under bookKey to the info screen.
                VParams params = createParams(VZyBookInfoActivity.bookKey, item);
                startActivity(createIntent(VZyBookInfoActivity.class,
                        params));
            }
        }
    }

    private String getCoverUrl(int position) {
        VZyBook item = books.get(position);
        String coverUrl = null;
        // The thumbnail is preferred over the full cover; with neither, null is returned and the
        // caller shows the placeholder.
        if (item.hasCoverPhotoThumbnail()) {
            coverUrl = AppSession.imageBaseUrl
                    + item.getCoverPhotoThumbnail();
        } else if (item.hasCoverPhoto()) {
            coverUrl = AppSession.imageBaseUrl
                    + item.getCoverPhoto();
        }
        return coverUrl;
    }


    // Casts both items to VZyApplyBook and compares their parsed apply times in reverse, so a
    // later time sorts first. Any exception, from the cast or the parse, leaves flag at 0 and the
    // pair counts as equal.
    public class ApplyTimeComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            int flag = 0;
            try {
                VZyApplyBook task1 = (VZyApplyBook) o1;
                VZyApplyBook task2 = (VZyApplyBook) o2;
                Date now1 = format.parse(task1.getApplyTime());
                flag = format.parse(task2.getApplyTime()).compareTo(now1);
            } catch (Exception e) {

            }
            return flag;
        }
    }
}
