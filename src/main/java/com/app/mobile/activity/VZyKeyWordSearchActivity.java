/*
 * Activity screen that searches books by keyword and narrows results by grade, volume, subject and
 * version filters, paging results through a pull-to-refresh list. initParams reads launch
 * parameters into the filter indexes and the shared query object `book`, and initViews then builds
 * labels and the list from those values. Each filter index points into an AppSession list or into
 * volumesList, and updateBookIds copies the chosen ids into `book` before a reload. The pull-down
 * refresh, the keyword search and every filter change reset the page to 0 and call requestBooks,
 * while pull-up advances the page. A notification named "9024" closes the screen.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.BookListAdapter;
import com.v.zy.mobile.dialog.VZySelectItemDialog;
import com.v.zy.mobile.listener.ListDataSource;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyVolumes;
import com.v.zy.model.VZyVolumesList;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.VListItem;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.VItemClickListener;
import org.vwork.mobile.ui.listener.VListItemSource;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 关键字查询  key word search
 */
@VLayoutTag(initParent = true, value = com.v.zy.R.layout.search_keyword)
@VNotificationTag("9024")
public class VZyKeyWordSearchActivity extends VZyTitleSearchActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ListDataSource, VListItemSource, NotificationListener {
    /**
     * Optional preloaded result list; when it is null, initViews starts from an empty list and
     * sends no request.
     */
    public static final VParamKey<VZyBookList> BOOK_LIST_PARAM = new VParamKey<>(null);
    /**
     * Map read by initParams under the keys BOOK, KEYWORD, LAST_INDEX, TITLE, RODe, LOAD, GRADE
     * and SUBJECT.
     */
    public static final VParamKey<HashMap<String, Object>> EXTRA_PARAMS_PARAM = new VParamKey<>(null);
    /**
     * Read into initialGradeIndex only when the extra map has no RODe key.
     */
    public static final VParamKey<Integer> DEFAULT_INDEX_PARAM = new VParamKey<>(0);

    /**
     * Query object shared by every search path: name, page, page size and the four filter ids are
     * written here, and requestBooks sends the whole object.
     */
    private VZyBook book;

    /**
     * initViews shows this layout when scanSeriesId is set and hides it otherwise;
     * searchTextLayout gets the opposite visibility.
     */
    @VViewTag(com.v.zy.R.id.search_key_word_et_rl)
    private RelativeLayout searchEditLayout;

    @VViewTag(com.v.zy.R.id.search_key_word_tv_rl)
    private RelativeLayout searchTextLayout;

    @VViewTag(com.v.zy.R.id.title_name)
    private TextView titleText;
    BookListAdapter bookAdapter;

    @VViewTag(com.v.zy.R.id.txt_grade)
    private TextView gradeText;

    @VViewTag(com.v.zy.R.id.btn_subject)
    private LinearLayout subjectButton;

    @VViewTag(com.v.zy.R.id.txt_subject)
    private TextView subjectText;

    @VViewTag(com.v.zy.R.id.btn_type)
    private LinearLayout typeButton;

    @VViewTag(com.v.zy.R.id.txt_type)
    private TextView typeText;

    /**
     * Uses the same view id as noBookLayoutAlt; initViews hides it when no list was preloaded,
     * while updateEmptyState toggles the other field.
     */
    @VViewTag(com.v.zy.R.id.layout_no_book)
    private RelativeLayout noBookLayout;

    @VViewTag(com.v.zy.R.id.txt_volumes)
    private TextView volumesText;

    @VViewTag(com.v.zy.R.id.layout_two_list)
    private LinearLayout twoListLayout;

    @VViewTag(com.v.zy.R.id.list_pre)
    private ListView gradeListView;

    @VViewTag(com.v.zy.R.id.list_next)
    private ListView volumesListView;

    @VViewTag(com.v.zy.R.id.edit_key_word)
    private EditText keywordEdit;

    @VViewTag(com.v.zy.R.id.btn_grade)
    private LinearLayout gradeButton;

    @VViewTag(com.v.zy.R.id.btn_add_book_2)
    private Button addBookButton;
    @VViewTag(com.v.zy.R.id.pull_list)
    PullToRefreshListView pullList;
    @VViewTag(com.v.zy.R.id.lay_search_result)
    private LinearLayout searchResultLayout;
    @VViewTag(com.v.zy.R.id.lay_add_book)
    private RelativeLayout addBookLayout;
    @VViewTag(com.v.zy.R.id.layout_no_book)
    private RelativeLayout noBookLayoutAlt;

    /**
     * Passed as the sort parameter when the add-book screen is opened.
     */
    private int initialGradeIndex;
    /**
     * The four indexes point into volumesList and the AppSession grade, subject and version lists;
     * -1 makes updateBookIds send -1 for that id.
     */
    private int volumesIndex = 0;
    private int gradeIndex = 0;
    private int subjectIndex = 0;
    private int versionIndex = 0;
    private Handler handler = new Handler();
    VZyBookList books = new VZyBookList();
    private boolean loading = false;
    int lastIndex = 0;
    int totalCount;
    private String title = "";
    private String keyword = null;
    /**
     * Kept in step with the grade/volume picker's visibility by setListVisible.
     */
    private boolean listShown = false;
    private boolean loadFlag = false;
    /**
     * Taken from the RODe key; when non-empty, add-book opens the scan-series screen and the edit
     * layout is shown.
     */
    private String scanSeriesId = null;

    /**
     * Subset of AppSession.getVolumes() matching the current grade's type, rebuilt by
     * updateVolumes; volumesIndex indexes into it.
     */
    private VZyVolumesList volumesList = new VZyVolumesList();
    /**
     * Each request asks for 20 rows; page counts from 0.
     */
    private int pageSize = 20;
    int page = 0;
    /**
     * True for a pull-up request, false for a pull-down, search or filter reload.
     */
    boolean loadingMore = false;

    /**
     * Order matters: updateVolumes first runs with gradeIndex 0 and runs again only when GRADE
     * gives an index other than -1, because it reads the grade at gradeIndex.
     */
    @Override
    protected void initParams() {
        super.initParams();
        this.books = this.getParam(BOOK_LIST_PARAM);
        if (this.books != null)
            getWindow().setSoftInputMode(34);
        HashMap<String, Object> params = this.getParam(EXTRA_PARAMS_PARAM);
        if (params.containsKey("BOOK"))
            this.book = (VZyBook) params.get("BOOK");
        if (params.containsKey("KEYWORD"))
            this.keyword = (String) params.get("KEYWORD");
        if (params.containsKey("LAST_INDEX"))
            this.lastIndex = (Integer) params.get("LAST_INDEX");
        if (params.containsKey("TITLE"))
            this.title = (String) params.get("TITLE");
        // RODe and DEFAULT_INDEX_PARAM are exclusive: with RODe present, initialGradeIndex stays
        // 0.
        if (params.containsKey("RODe"))
            this.scanSeriesId = (String) params.get("RODe");
        else
            initialGradeIndex = this.getParam(DEFAULT_INDEX_PARAM).intValue();
        if (params.containsKey("LOAD"))
            this.loadFlag = (Boolean) params.get("LOAD");

        updateVolumes();
        if (params.containsKey("GRADE")) {
            this.gradeIndex = (Integer) params.get("GRADE");
            if (this.gradeIndex != -1)
                updateVolumes();
        }
        if (params.containsKey("SUBJECT"))
            this.subjectIndex = (Integer) params.get("SUBJECT");
    }

    /**
     * Mode BOTH enables pull-down, which reloads page 0, and pull-up, which fetches the next page.
     */
    @Override
    protected void initViews() {
        super.initViews();

        pullList.getRefreshableView().setDivider(null);
        bookAdapter = new BookListAdapter(this, false);
        pullList.setMode(PullToRefreshBase.Mode.BOTH);
        pullList.setAdapter(bookAdapter);
        pullList.setOnRefreshListener(this);
        pullList.setOnItemClickListener(this);

        // A fresh query object is made when no BOOK param was given; in both cases page and page
        // size are reset.
        if (book == null) {
            book = new VZyBook();
            book.setName(TextUtils.isEmpty(title) ? title : "");
        }
        book.setPage(page);
        book.setNumPerPage(pageSize);
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);

        if (TextUtils.isEmpty(scanSeriesId)) {
            searchTextLayout.setVisibility(View.VISIBLE);
            searchEditLayout.setVisibility(View.GONE);
        } else {
            searchTextLayout.setVisibility(View.GONE);
            searchEditLayout.setVisibility(View.VISIBLE);
        }

        // The version label is filled whenever versionIndex isn't -1, even when no list was
        // preloaded.
        if (versionIndex != -1)
            typeText.setText(AppSession.getBookVersions().get(versionIndex).getName());

        // With a preloaded list, the labels and filter ids are filled from the indexes and the
        // empty state is chosen from the list size; otherwise the result area is shown over an
        // empty list.
        if (books != null) {
            if (gradeIndex != -1)
                gradeText.setText(AppSession.getGrades().get(gradeIndex).getName());

            if (subjectIndex != -1)
                subjectText.setText(AppSession.getSubjects().get(subjectIndex).getName());
            updateBookIds();
            updateEmptyState();
        } else {
            books = new VZyBookList();
            searchResultLayout.setVisibility(View.VISIBLE);
            noBookLayout.setVisibility(View.GONE);
        }
        bookAdapter.setData(books.getValues());
        bookAdapter.notifyDataSetChanged();


        // Restores the passed keyword and puts the cursor after its last character.
        if (!TextUtils.isEmpty(keyword)) {
            keywordEdit.setText(keyword);
            keywordEdit.setSelection(keyword.length());
        }
    }

    /**
     * Exactly one of the no-book layout and the result layout is visible: results when the list
     * has at least one book.
     */
    final void updateEmptyState() {
        if (books.getCount() > 0) {
            noBookLayoutAlt.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        } else {
            noBookLayoutAlt.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each id stays -1 when its index is -1; for example, gradeIndex 2 sets book's grade id to
     * AppSession.getGrades().get(2).getId(). Callers run this after changing an index and before
     * onPullDownToRefresh so the request carries the new filters.
     */
    private void updateBookIds() {
        long gradeId = -1, subjectId = -1, bookVersionId = -1, volumesId = -1;
        if (gradeIndex != -1)
            gradeId = AppSession.getGrades().get(gradeIndex).getId();
        if (subjectIndex != -1)
            subjectId = AppSession.getSubjects().get(subjectIndex).getId();
        if (versionIndex != -1)
            bookVersionId = Long.valueOf(AppSession.getBookVersions().get(versionIndex).getId()).longValue();
        if (volumesIndex != -1)
            volumesId = volumesList.get(volumesIndex).getId();
        book.setGradeId(gradeId);
        book.setSubjectId(subjectId);
        book.setBookVersionId(bookVersionId);
        book.setVolumesId(volumesId);
    }

    /**
     * Add-book needs a login; otherwise the login screen opens. The dialog type 2 or 12 matches
     * the itemType branches handled in onItemSelected.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == addBookLayout || v == addBookButton) {
            if (AppSession.isLoggedIn()) {
                if (!TextUtils.isEmpty(scanSeriesId))
                    this.openActivity(VZyScanSeriesActivity.class);
                else
                    this.startActivity(this.createIntent(VZyAddBookScreenNewActivity.class, this.createParams(VZyAddBookScreenNewActivity.sortParam, Integer.valueOf(initialGradeIndex))));
            } else {
                this.openActivity(VZyOtherLoginActivity.class);
            }
        } else if (v == gradeButton) {
            setListVisible(!listShown);
        } else if (v == subjectButton) {
            if (listShown)
                setListVisible(false);
            VZySelectItemDialog dialog = new VZySelectItemDialog(this, 2);
            this.displayDialog(dialog);
        } else if (v == typeButton) {
            if (listShown)
                setListVisible(false);
            VZySelectItemDialog dialog = new VZySelectItemDialog(this, 12);
            this.displayDialog(dialog);
        }
    }

    /**
     * searchKeyword reads the query from the edit box itself, closing the picker first.
     */
    @Override
    protected void performSearch(String text) {
        if (listShown)
            setListVisible(false);
        searchKeyword();
    }

    /**
     * The trimmed text must be one or more ASCII letters, digits or characters in the
     * U+4E00–U+9FA5 ideograph range; "数学2" passes, while "math book" fails because of the space.
     * An empty box shows a prompt toast instead.
     */
    private void searchKeyword() {
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword))
            showToast("请输入关键词");
        else if (!keyword.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+"))
            showToast("只能输入汉字字母或数字!");
        else {
            this.keyword = keyword;
            keywordEdit.setSelection(this.keyword.length());
            doSearch(this.keyword);
        }
    }

    /**
     * Reuses the pull-down path, which does not read its argument, so null is passed.
     */
    private void doSearch(String bookName) {
        book.setName(bookName);
        onPullDownToRefresh(null);
    }


    /**
     * Serves both picker lists: grades come from AppSession and volumes from volumesList; any
     * other view has no rows.
     */
    @Override
    public int getItemCount(View view) {
        if (view == gradeListView)
            return AppSession.getGrades().getCount();
        if (view == volumesListView)
            return volumesList.getCount();
        return 0;
    }

    /**
     * Picks the row holder for each picker list; other views get null.
     */
    @Override
    public VListItem createItemView(View view, int position, int type) {
        if (view == gradeListView)
            return new GradeViewHolder();
        else if (view == volumesListView)
            return new VolumeViewHolder();
        return null;
    }

    /**
     * The position is offset by one because the pull-to-refresh ListView's first row is its
     * header.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VZyBook book = books.get(position - 1);
        this.startActivity(this.createIntent(VZyBookInfoActivity.class, this.createParams(VZyBookInfoActivity.bookKey, book).set(VZyBookInfoActivity.sourceKey, "hehe")));

    }

    /**
     * Starts over at page 0 so the next response is a fresh first page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadingMore = false;
        page = 0;
        book.setPage(page);
        requestBooks();
    }

    /**
     * Requests the page after the last one; after two pull-ups from a refresh, page is 2.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadingMore = true;
        page++;
        book.setPage(page);
        requestBooks();
    }

    /**
     * The list is cleared before filling so repeated calls never pile up volumes. Grade type 3
     * keeps type-3 volumes, type 4 keeps type-4 volumes, and any other grade keeps volumes that
     * have a type below 3, such as 0, 1 or 2.
     */
    private void updateVolumes() {
        if (AppSession.getGrades().get(gradeIndex).getType() == 3) {
            volumesList.getValues().clear();

            for (VZyVolumes item : AppSession.getVolumes())
                if (item.getType() == 3)
                    volumesList.getValues().add(item);
        } else if (AppSession.getGrades().get(gradeIndex).getType() == 4) {
            volumesList.getValues().clear();

            for (VZyVolumes item : AppSession.getVolumes())
                if (item.getType() == 4)
                    volumesList.getValues().add(item);
        } else {
            volumesList.getValues().clear();

            for (VZyVolumes item : AppSession.getVolumes())
                if (item.hasType() && item.getType() < 3)
                    volumesList.getValues().add(item);
        }
    }

    /**
     * A -1 index is reset to 0 before the lookup, so both labels always name a list entry.
     */
    private void updateSelectedLabels() {
        if (gradeIndex == -1)
            gradeIndex = 0;
        if (volumesIndex == -1)
            volumesIndex = 0;
        gradeText.setText(AppSession.getGrades().get(gradeIndex).getName());
        volumesText.setText(volumesList.get(volumesIndex).getName());
    }

    /**
     * Sends the current query; the user id is -1 when nobody is logged in.
     */
    private void requestBooks() {
        AppSession.getRequestManager().bindBookDevice("h", book, AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L,
                ClientInfo.getInstance().getClientId(), new KeyWordSearchTaskListener(this, this));
    }

    /**
     * Left picker pane; the selected grade row is white with its sign shown, and the other rows
     * use the eeeeee background.
     */
    @VLayoutTag(com.v.zy.R.layout.local_province_item)
    private class GradeViewHolder extends VListItem implements VItemClickListener {
        @VViewTag(com.v.zy.R.id.txt_name)
        private TextView nameText;
        @VViewTag(com.v.zy.R.id.layout_full)
        private RelativeLayout layoutFull;
        @VViewTag(com.v.zy.R.id.txt_sign)
        private TextView signText;

        @Override
        public void bindData(int position) {
            nameText.setText(AppSession.getGrades().get(position).getName());

            if (position == gradeIndex)
                setSelectedState(true);
            else
                setSelectedState(false);
        }

        public void setSelectedState(boolean flag) {
            if (flag) {
                layoutFull.setBackgroundResource(com.v.zy.R.drawable.white);
                signText.setVisibility(View.VISIBLE);
            } else {
                layoutFull.setBackgroundResource(com.v.zy.R.drawable.eeeeee);
                signText.setVisibility(View.GONE);
            }
        }

        /**
         * A new grade rebuilds volumesList and resets volumesIndex to 0, since the old index may
         * not exist in the new list; no request is sent until a volume is picked.
         */
        @Override
        public void onItemClick(int position, View view) {
            if (gradeIndex != position) {
                gradeIndex = position;
                updateVolumes();
                volumesIndex = 0;
                ((BaseAdapter) gradeListView.getAdapter()).notifyDataSetChanged();
                ((BaseAdapter) volumesListView.getAdapter()).notifyDataSetChanged();
            }

        }

    }

    /**
     * Right picker pane, with the colours of the grade pane swapped: the selected row uses eeeeee
     * and the others white.
     */
    @VLayoutTag(com.v.zy.R.layout.local_local_item)
    private class VolumeViewHolder extends VListItem implements VItemClickListener {
        @VViewTag(com.v.zy.R.id.txt_name)
        private TextView nameText;
        @VViewTag(com.v.zy.R.id.layout_full)
        private RelativeLayout layoutFull;
        @VViewTag(com.v.zy.R.id.txt_sign)
        private TextView signText;
        @Override
        public void bindData(int position) {
            nameText.setText(volumesList.get(position).getName());

            if (position == volumesIndex)
                setSelectedState(true);
            else
                setSelectedState(false);
        }

        public void setSelectedState(boolean flag) {
            if (flag) {
                layoutFull.setBackgroundResource(com.v.zy.R.drawable.eeeeee);
                signText.setVisibility(View.VISIBLE);

            } else {
                layoutFull.setBackgroundResource(com.v.zy.R.drawable.white);
                signText.setVisibility(View.GONE);
            }
        }

        /**
         * Picking a volume, even the current one, closes the picker, refreshes both labels and the
         * filter ids, then reloads page 0.
         */
        @Override
        public void onItemClick(int position, View view) {
            if (volumesIndex != position) {
                volumesIndex = position;
                ((BaseAdapter) volumesListView.getAdapter()).notifyDataSetChanged();
            }

            setListVisible(false);
            updateSelectedLabels();
            updateBookIds();

            onPullDownToRefresh(null);
        }
    }

    /**
     * "9024" is the name this activity registers in its VNotificationTag.
     */
    @Override
    public void onNotify(String name, Object content) {
        if (name.equals("9024")) {
            finish();
        }
    }

    /**
     * When shown, both adapters are redrawn so the highlighted rows match the current indexes.
     */
    private void setListVisible(boolean isVisible) {
        if (isVisible) {
            listShown = true;
            twoListLayout.setVisibility(View.VISIBLE);
            ((BaseAdapter) gradeListView.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) volumesListView.getAdapter()).notifyDataSetChanged();
        } else {
            listShown = false;
            twoListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * itemType 0 sets the grade, 2 the subject and 12 the version; each updates its label and the
     * filter ids, then reloads page 0.
     */
    @Override
    public void onItemSelected(int index, int itemType) {
        if (itemType == 0) {
            this.gradeIndex = index;
            gradeText.setText(AppSession.getGrades().get(index).getName());
            updateBookIds();
            onPullDownToRefresh(null);
        } else if (itemType == 2) {
            subjectIndex = index;
            subjectText.setText(AppSession.getSubjects().get(index).getName());
            updateBookIds();
            onPullDownToRefresh(null);
        } else if (itemType == 12) {
            versionIndex = index;
            typeText.setText(AppSession.getBookVersions().get(index).getName());
            updateBookIds();
            onPullDownToRefresh(null);
        }
    }
}
